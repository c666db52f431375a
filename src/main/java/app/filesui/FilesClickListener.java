/*
 * Click handler for the downloads screen whose behavior depends on an int fixed at construction: 0
 * switches the host activity to its browser tab, and any other value tells the presenter to leave
 * selection mode.
 */
package app.filesui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.savefromNew.R;
import com.example.savefromNew.main.MainActivity;


public final class FilesClickListener implements View.OnClickListener {
    public final int action;
    public final DownloadsFragment owner;

    public FilesClickListener(DownloadsFragment downloadsFragment, int i) {
        this.action = i;
        this.owner = downloadsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity;
        if (this.action != 0) {
            DownloadsFragment downloadsFragment = this.owner;
            downloadsFragment.getPresenter().exitSelectionMode();
            return;
        }
        Fragment fragment = this.owner;
        FragmentActivity activity = fragment.getActivity();
        // getActivity returns null while the fragment is detached, and null fails instanceof, so a
        // detached fragment or a different host activity makes the click do nothing.
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        } else {
            mainActivity = null;
        }
        if (mainActivity != null) {
            mainActivity.navigateToTab(R.id.navigation_browser);
        }
    }
}
