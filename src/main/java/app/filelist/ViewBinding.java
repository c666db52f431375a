package app.filelist;

import android.widget.ImageView;

import app.binding.GridFileItemBinding;

public final class ViewBinding {
    /**
     * Checks imageView against str, sets its visibility to i and returns the holder's binding.
     */
    public static GridFileItemBinding bindView(ImageView imageView , String str , int i , GridFileViewHolder item) {
        h3.f_2.d(imageView, str);
        imageView.setVisibility(i);
        return item.getBinding();
    }

}
