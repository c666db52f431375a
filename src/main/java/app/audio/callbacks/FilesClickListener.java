/*
 * Handles clicks on the audio screen, choosing the action by the kind given at construction: kind
 * 0 asks the owning fragment's presenter to reset its selection, and every other kind asks the
 * hosting MainActivity to switch to the browser tab.
 */
package app.audio.callbacks;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.savefromNew.R;
import com.example.savefromNew.main.MainActivity;

public final class FilesClickListener implements View.OnClickListener {
    public final int kind;
    public final AudioFragment owner;

    public FilesClickListener(AudioFragment audioFragment, int kind) {
        this.kind = kind;
        this.owner = audioFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AudioFragment audioFragment = this.owner;
                audioFragment.getPresenter().resetSelection();
                return;
            }
            default: {
                Fragment fragment = this.owner;
                FragmentActivity activity = fragment.getActivity();
                // getActivity() is null when the fragment is not attached, and a host activity of
                // another type fails the instanceof test; either way the click has no effect.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity != null) {
                    mainActivity.navigateToTab(R.id.navigation_browser);
                    return;
                }
                return;
            }
        }
    }
}
