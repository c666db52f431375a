package app.filelist;

import android.view.View;

/**
 * type 0 sends action_show_menu true for the linear item; any other type sends false.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final LinearFileViewHolder owner;

    public final LinearFileItem item;
    public final int type;

    public ItemClickListener(LinearFileViewHolder owner, LinearFileItem item, int type) {
        this.type = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                LinearFileViewHolder holder = this.owner;
                LinearFileItem item = this.item;
                h3.f_2.e(holder, "this$0");
                h3.f_2.e(item, "$item");
                ge.p_2 listener = holder.listener;
                // With no listener set, the click is dropped.
                if (listener != null) {
                    listener.v(item, pd.d_2.a(new vd.g_2[]{new vd.g_2<>("action_show_menu", Boolean.TRUE), new vd.g_2<>("item_position", holder.getPosition())}));
                    return;
                }
                return;
            default:
                LinearFileViewHolder holder2 = owner;
                LinearFileItem item2 = this.item;
                h3.f_2.e(holder2, "this$0");
                h3.f_2.e(item2, "$item");
                ge.p_2 listener2 = holder2.listener;
                if (listener2 != null) {
                    listener2.v(item2, pd.d_2.a(new vd.g_2[]{new vd.g_2<>("action_show_menu", Boolean.FALSE), new vd.g_2<>("item_position", holder2.getPosition())}));
                    return;
                }
                return;
        }
    }
}
