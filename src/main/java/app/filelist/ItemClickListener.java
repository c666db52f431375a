/*
 * Sends a tap on a linear file row to the row holder's callback, together with the row's item and
 * a Bundle describing the tap. The type chosen at construction picks the bundle. Type 0 asks for
 * the item's menu, and any other value reports a plain tap. The position is read from the holder
 * at the moment of the click. Nothing is sent when the holder has no listener set.
 */
package app.filelist;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final LinearFileViewHolder owner;

    public final AllFilesLinearViewObject item;
    /**
     * Only 0 is singled out, so any other value, such as 1 or -5, takes the default branch with
     * action_show_menu false.
     */
    public final int type;

    public ItemClickListener(LinearFileViewHolder owner, AllFilesLinearViewObject item, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                LinearFileViewHolder holder = this.owner;
                AllFilesLinearViewObject item = this.item;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function2<Object, Bundle, Unit> listener = holder.listener;
                if (listener != null) {
                    listener.invoke(item, BundleKt.bundleOf(new Pair<>("action_show_menu", Boolean.TRUE), new Pair<>("item_position", holder.getPosition())));
                    return;
                }
                return;
            default:
                LinearFileViewHolder holder2 = owner;
                AllFilesLinearViewObject item2 = this.item;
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
