/*
 * Sends a tap on a grid file cell to the cell holder's callback, with the cell's item and a Bundle
 * describing the tap. Type 0 sets action_show_menu true to ask for the item's menu, and any other
 * value sets it false. The position comes from the holder at the moment of the click. When the
 * holder has no listener the tap is dropped silently.
 */
package app.filelist;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final  class MenuClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the menu branch, so every other value, such as 1, falls to the default and
     * sends action_show_menu false.
     */
    public final int type;

    public final GridFileViewHolder owner;
    public final AllFilesGridViewObject item;

    public MenuClickListener(GridFileViewHolder owner, AllFilesGridViewObject item, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                GridFileViewHolder holder = this.owner;
                AllFilesGridViewObject item = this.item;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function2<Object, Bundle, Unit> listener = holder.listener;
                if (listener != null) {
                    listener.invoke(item, BundleKt.bundleOf(new Pair<>("action_show_menu", Boolean.TRUE), new Pair<>("item_position", holder.getPosition())));
                    return;
                }
                return;
            default:
                GridFileViewHolder holder2 = this.owner;
                AllFilesGridViewObject item2 = this.item;
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                Intrinsics.checkNotNullParameter(item2, "$item");
                Function2<Object, Bundle, Unit> listener2 = holder2.listener;
                if (listener2 != null) {
                    listener2.invoke(item2, BundleKt.bundleOf(new Pair<>("action_show_menu", Boolean.FALSE), new Pair<>("item_position", holder2.getPosition())));
                    return;
                }
                return;
        }
    }
}
