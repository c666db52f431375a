/*
 * Click listener for a list item's menu that turns a click into a call to the host's onItemClick,
 * passing the item and a bundle whose view_action int says what to do. Kind 0 derives the action
 * from the item's type, kind 1 always sends 1, and any other kind sends 0. If the host has no
 * callback set, the click does nothing.
 */
package ui.menu;

import android.view.View;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;

import androidx.core.os.BundleKt;

import kotlin.jvm.internal.Intrinsics;

import list.ItemListOwner;

public final class ItemMenuClickListener implements View.OnClickListener {
    public final int kind;

    public ItemMenuClickListener(ItemMenuHost host, ListItem item, int kind) {
        this.kind = kind;
        this.host = host;
        this.item = item;
    }

    /**
     * Two-argument form with the parameters in swapped order; it always builds the type-based kind
     * 0 listener.
     */
    public ItemMenuClickListener(ListItem item, ItemMenuHost host) {
        this.kind = 0;
        this.item = item;
        this.host = host;
    }

    public final ItemMenuHost host;
    public final ListItem item;
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ListItem item = this.item;
                ItemListOwner host = this.host;
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(host, "this$0");
                int viewAction;
                // The mapping uses enum ordinals, so reordering the type's constants changes it:
                // ordinal 6 gives 0, ordinals 0, 3 and 4 give 2, and every other ordinal gives -1;
                // for example, ordinal 4 sends view_action 2.
                switch (item.type.ordinal()) {
                    case 6:
                        viewAction = 0;
                        break;
                    
                    case 3:
                    case 4:
                        viewAction = 2;
                        break;
                    
                    case 0:
                        viewAction = 2;
                        break;
                    
                    default:
                        viewAction = -1;
                        break;
                }
                // The callback is read at click time, so one set after the listener was built is
                // still used; -1 is sent as well, not filtered out.
                Function2 function2 = host.onItemClick;
                if (function2 != null) {
                    function2.invoke(item, BundleKt.bundleOf(new Pair<>("view_action", viewAction)));
                    return;
                }
                return;
            }
            case 1: {
                ItemListOwner host2 = this.host;
                ListItem item2 = this.item;
                Intrinsics.checkNotNullParameter(host2, "this$0");
                Intrinsics.checkNotNullParameter(item2, "$item");
                Function2 function22 = host2.onItemClick;
                if (function22 != null) {
                    function22.invoke(item2, BundleKt.bundleOf(new Pair<>("view_action", 1)));
                    return;
                }
                return;
            }
            default: {
                ItemListOwner host3 = this.host;
                ListItem item3 = this.item;
                Intrinsics.checkNotNullParameter(host3, "this$0");
                Intrinsics.checkNotNullParameter(item3, "$item");
                Function2 function23 = host3.onItemClick;
                if (function23 != null) {
                    function23.invoke(item3, BundleKt.bundleOf(new Pair<>("view_action", 0)));
                    return;
                }
                return;
            }
        }
    }
}
