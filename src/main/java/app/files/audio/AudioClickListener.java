/*
 * Forwards a click on an audio list row to its view holder's `itemListener`, passing the row's
 * item and a bundle with two entries: `action_show_menu` and `item_position`. The action code
 * given at construction decides whether the menu flag is true or false.
 */
package app.files.audio;

import android.view.View;

import androidx.core.os.BundleKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class AudioClickListener implements View.OnClickListener
{
    /**
     * Code 0 sends `action_show_menu` as true; any other value sends false.
     */
    public final int action;
    public final AudioViewHolder owner;
    public final AudioItem item;

    public AudioClickListener(AudioViewHolder owner, AudioItem item, int action)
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
                // These checks throw if the owner or item is null, before the listener is read.
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intrinsics.checkNotNullParameter(this.item, "$item");
                Function2 function2 = this.owner.itemListener;
                // When no listener is set on the owner, the click has no effect.
                if (function2 != null) {
                    // The position is asked of the owner when the click happens, not when this
                    // listener was built.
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
