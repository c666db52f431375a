package com.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;

/**
 * Stand-in for the PDF renderer view of pdfview-android (com.pdfview.PDFView), which is not
 * served to this build. It only keeps the file it was given, so PdfViewerActivity can run; it
 * draws nothing.
 */
public class PDFView extends FrameLayout {

    private File file;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the PDF file to show. */
    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    /** Shows the file set by fromFile; this stand-in has nothing to render. */
    public void show() {
    }

    /** The file last given to fromFile, or null. */
    public File getFile() {
        return file;
    }
}
