/*
 * Handles two kinds of click on the PDF viewer screen, chosen by the action code passed in. Code 0
 * behaves like the back button. Any other code opens a dialog about editing, with a buy button and
 * a cancel button, whose message is the edit description shown as a bulleted list.
 */
package app.media.cursor;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.view.View;

import app.downloads.ui.DownloadsDialogClickListener;

import com.example.savefromNew.R;
import com.example.savefromNew.pdf.PdfViewerActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;


import kotlin.text.StringsKt;

public final class PdfViewerClickListener implements View.OnClickListener
{
    /**
     * Code 0 means go back; any other value shows the edit dialog.
     */
    public final int action;
    public final PdfViewerActivity activity;

    public PdfViewerClickListener(PdfViewerActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.action) {
            case 0:
            {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.onBackPressed();
                return;
            }
            default:
            {
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // The buy button hands off to `DownloadsDialogClickListener` for this activity. A
                // null listener on cancel just dismisses the dialog.
                AlertDialog.Builder negativeButton = new AlertDialog.Builder(this.activity).setTitle(R.string.pdf_edit_title).setPositiveButton(R.string.buy, new DownloadsDialogClickListener(this.activity)).setNegativeButton(R.string.app_cancel, null);
                String string = this.activity.getString(R.string.pdf_edit_desc);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pdf_edit_desc)");
                // The description is split on every newline with no limit, so "a\nb" gives two
                // lines and empty lines are kept as empty bullets.
                List lines = StringsKt.split(string, new String[]{"\n"}, false, 0);
                // The bullet gap is 10 dp turned into pixels: at density 2.0 it is 20 px.
                float gapWidth = this.activity.getResources().getDisplayMetrics().density * 10.0f;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                int size = lines.size();
                int index = 0;
                // Each line of the description becomes a bulleted paragraph
                while (index < size) {
                    String line = (String) lines.get(index);
                    index++;
                    SpannableString spannableString = new SpannableString(line);
                    // Flag 33 is `SPAN_EXCLUSIVE_EXCLUSIVE`, so the bullet covers exactly this
                    // line's text.
                    spannableString.setSpan(new BulletSpan((int) gapWidth), 0, line.length(), 33);
                    spannableStringBuilder.append(spannableString);
                    // A newline goes between lines but not after the last one, which keeps a blank
                    // line off the end of the message.
                    if (index < lines.size()) {
                        spannableStringBuilder.append("\n");
                    }
                }
                negativeButton.setMessage(spannableStringBuilder).create().show();
                return;
            }
        }
    }

}
