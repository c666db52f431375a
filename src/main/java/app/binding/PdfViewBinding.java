/*
 * Keeps views of a screen with a PDFView: the caller passes the root, two images, the PDF view and
 * a title, the constructor stores them in final fields, and getRoot returns the root. No view is
 * looked up by this class.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pdfview.PDFView;

import androidx.viewbinding.ViewBinding;

public final class PdfViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon, thumb;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView title;

  public PdfViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout,
                         @NonNull ImageView icon, @NonNull ImageView thumb, @NonNull PDFView pdfView,
                         @NonNull TextView title) {
    this.root = rootView;
    this.icon = icon;
    this.thumb = thumb;
    this.pdfView = pdfView;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
