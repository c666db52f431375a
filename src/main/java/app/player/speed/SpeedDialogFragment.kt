/*
 * Shows a cancelable dialog that lists seven playback speeds. Moxy obtains the
 * PlayerSpeedPresenter from Koin and drives the dialog through SpeedDialogView. Each speed row
 * gets a SpeedClickListener carrying its row index, and the presenter marks the current speed
 * through setSpeed and closes the dialog through close.
 */
package app.player.speed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.downloads.progress.NavigationHelper
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.FragmentDialogSpeedBinding
import com.example.savefromNew.player.speed.PlayerSpeedPresenter
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class SpeedDialogFragment : MvpAppCompatDialogFragment(), SpeedDialogView {

    /**
     * Bound to the view that onCreateView inflates, so it is read only from onViewCreated onward.
     */
    val binding: FragmentDialogSpeedBinding by viewBinding(FragmentDialogSpeedBinding::bind)
    val presenter: PlayerSpeedPresenter by moxyPresenter { get<PlayerSpeedPresenter>() }

    override fun close() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCancelable(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return layoutInflater.inflate(R.layout.fragment_dialog_speed, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Below API 29, and only while the fragment is resumed, the fullscreen flag is reset
        // before the normal dismissal runs.
        if (Build.VERSION.SDK_INT < 29 && isResumed) {
            NavigationHelper.setFullscreen(this, false)
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The indexes follow the row order, from 0 for tvSpeed025 up to 6 for tvSpeed2. The
        // listener receives only the fragment and that index.
        binding.tvSpeed025.setOnClickListener(SpeedClickListener(this, 0))
        binding.tvSpeed05.setOnClickListener(SpeedClickListener(this, 1))
        binding.tvSpeed075.setOnClickListener(SpeedClickListener(this, 2))
        binding.tvSpeed1.setOnClickListener(SpeedClickListener(this, 3))
        binding.tvSpeed125.setOnClickListener(SpeedClickListener(this, 4))
        binding.tvSpeed15.setOnClickListener(SpeedClickListener(this, 5))
        binding.tvSpeed2.setOnClickListener(SpeedClickListener(this, 6))
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetTransparentDialogTheme
    }

    // Shows the check mark next to the current speed
    override fun setSpeed(speed: Double) {
        // Speeds are compared exactly, so only the seven listed values show a mark. For example,
        // 1.1 leaves every mark as the layout set it, and no other mark is hidden here.
        if (speed == 0.25) {
            val ivSpeed025 = binding.ivSpeed025
            ivSpeed025.visibility = View.VISIBLE
        } else if (speed == 0.5) {
            val ivSpeed05 = binding.ivSpeed05
            ivSpeed05.visibility = View.VISIBLE
        } else if (speed == 0.75) {
            val ivSpeed075 = binding.ivSpeed075
            ivSpeed075.visibility = View.VISIBLE
        } else if (speed == 1.0) {
            val ivSpeed1 = binding.ivSpeed1
            ivSpeed1.visibility = View.VISIBLE
        } else if (speed == 1.25) {
            val ivSpeed125 = binding.ivSpeed125
            ivSpeed125.visibility = View.VISIBLE
        } else if (speed == 1.5) {
            val ivSpeed15 = binding.ivSpeed15
            ivSpeed15.visibility = View.VISIBLE
        } else if (speed == 2.0) {
            val ivSpeed2 = binding.ivSpeed2
            ivSpeed2.visibility = View.VISIBLE
        }
    }
}
