/*
 * Forwards a click on an audio grid cell to its view holder's `itemListener`, passing the cell's
 * item and a bundle with `action_show_menu` and `item_position`. The action code fixed at
 * construction chooses the menu flag. The logic matches the list-row listener and differs only in
 * the holder and item types.
 */
package app.files.audio;

import android.view.View;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class AudioGridClickListener implements View.OnClickListener
{
    /**
     * Code 0 puts true under `action_show_menu`; every other code puts false.
     */
    public final int action;
    public final AudioGridViewHolder owner;
    public final AudioGridViewObject item;

    public AudioGridClickListener(AudioGridViewHolder owner, AudioGridViewObject item, int action)
    {
        this.action = action;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.action) {
            case 0:
            {
                // Both arguments are checked for null first, so a missing owner or item fails
                // before any listener call.
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.item, "$item");
                Function2 function2 = this.owner.itemListener;
                // A holder without a listener ignores the click.
                if (function2 != null) {
                    // The position comes from the holder at click time.
                    function2.invoke(this.item, BundleKt.bundleOf(new Pair("action_show_menu", Boolean.TRUE), new Pair("item_position", this.owner.itemPosition())));
                    return;
                }
                return;
            }
            default:
            {
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.item, "$item");
                Function2 function2 = this.owner.itemListener;
                if (function2 != null) {
                    function2.invoke(this.item, BundleKt.bundleOf(new Pair("action_show_menu", Boolean.FALSE), new Pair("item_position", this.owner.itemPosition())));
                    return;
                }
                return;
            }
        }
    }
}
