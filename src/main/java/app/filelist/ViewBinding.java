/*
 * Checks the image view is non-null, with str as the failure message, sets its visibility to i,
 * and returns the holder's binding.
 */
package app.filelist;

import android.widget.ImageView;

import com.example.savefromNew.databinding.ItemGridLayoutFilesBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ViewBinding {
    public static ItemGridLayoutFilesBinding bindView(ImageView imageView , String str , int i , GridFileViewHolder item) {
        Intrinsics.checkNotNullExpressionValue(imageView, str);
        imageView.setVisibility(i);
        return item.getBinding();
    }

}
