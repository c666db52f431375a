/*
 * Shows a bottom-sheet menu for one player track, with share, speed, remove-from-queue and
 * background-listening rows. Each row's click goes to a Moxy presenter resolved from Koin. The
 * presenter calls back through PlayerMenuView to tick the checkbox, hide rows, open the sharing or
 * speed dialog, report a queue removal or dismiss the sheet. newInstance stores the track details
 * as fragment arguments.
 */
package app.playermenu

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.downloads.progress.NavigationHelper
import app.player.speed.SpeedDialogFragment
import app.sharing.SharingDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.FragmentDialogBottomPlayerBinding
import com.example.savefromNew.player.menu.PlayerMenuPresenter
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class PlayerMenuDialogFragment : MvpBottomSheetDialogFragment(), PlayerMenuView {
    private val binding by viewBinding(
        FragmentDialogBottomPlayerBinding::bind,
    )
    /**
     * moxyPresenter keeps one presenter across configuration changes, and the Koin parameters come
     * from ValueSupplier wrapping this fragment.
     */
    private val presenter by moxyPresenter {
        get<PlayerMenuPresenter>(
            parameters = { ValueSupplier(this@PlayerMenuDialogFragment).invoke() as ParametersHolder },
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The listener receives the created dialog itself, so it acts on the shown sheet.
            setOnShowListener(PlayerMenuDialogShowListener(this))
        }
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetTransparentDialogTheme
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        binding.llShare.setOnClickListener {
            presenter.onShareClicked()
        }
        binding.llSpeed.setOnClickListener {
            presenter.onSpeedClicked()
        }
        binding.llRemoveFromQueue.setOnClickListener {
            presenter.onRemoveFromQueueClicked()
        }
        binding.llBackgroundListening.setOnClickListener {
            presenter.onBackgroundListeningClicked()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Only below API 29 and only while the fragment is resumed is fullscreen turned off
        // through NavigationHelper before the normal dismiss runs.
        if (Build.VERSION.SDK_INT < 29 && isResumed) {
            NavigationHelper.setFullscreen(this, false)
        }
        super.onDismiss(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is inflated from the fragment's own layoutInflater rather than the inflater
        // parameter, and the viewBinding delegate later binds to this view.
        return layoutInflater.inflate(R.layout.fragment_dialog_bottom_player, container, false)
    }

    override fun setBackgroundListeningChecked(checked: Boolean) {
        binding.checkboxBackgroundListening.isChecked = checked
    }

    override fun dismissMenu() {
        dismiss()
    }

    override fun updateVisibility(
        background: Boolean,
        isPlaylistTab: Boolean,
        isPlaying: Boolean,
    ) {
        // Speed is hidden when background is true. Removal shows only on the playlist tab for a
        // track that is not playing and not in background; for example, false, true, false shows
        // it, but isPlaying true hides it.
        binding.llSpeed.visibility = if (background) View.GONE else View.VISIBLE
        binding.llRemoveFromQueue.visibility =
            if (background || !isPlaylistTab || isPlaying) View.GONE else View.VISIBLE
    }

    override fun notifyRemoveFromQueue(position: Int) {
        // The position is posted as a fragment result on the parent's manager under fixed request
        // and bundle keys, so a receiver must register the same literal keys.
        parentFragmentManager.setFragmentResult(
            "request_key_remove_track_from_queue",
            bundleOf("bundle_key_position" to position),
        )
    }

    override fun showInfoDialog(path: String) {
        // Both dialogs are shown on the parent fragment manager with no tag.
        SharingDialogFragment.newInstance(path)
            .show(parentFragmentManager, null)
    }

    override fun showSpeedDialog() {
        SpeedDialogFragment().show(parentFragmentManager, null)
    }

    companion object Factory {
        fun newInstance(
            fileName: String,
            filePath: String,
            fileExtension: String,
            position: Int,
            isPlaylistTab: Boolean,
            isPlaying: Boolean,
        ): PlayerMenuDialogFragment {
            val dialog = PlayerMenuDialogFragment()
            // The argument keys are plain strings, so any reader of these arguments must match
            // them exactly.
            dialog.arguments =
                bundleOf(
                    "argument_name" to fileName,
                    "argument_path" to filePath,
                    "argument_extension" to fileExtension,
                    "argument_position" to position,
                    "argument_added_to_playlist" to isPlaylistTab,
                    "argument_currently_playing" to isPlaying,
                )
            return dialog
        }
    }
}
