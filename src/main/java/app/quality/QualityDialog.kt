package app.quality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.util.wrapArguments
import com.example.savefromNew.R
import com.example.savefromNew.browser.quality.QualityPresenter
import moxy.MvpBottomSheetDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

/**
 * Bottom sheet for choosing the quality of the found downloads (high, low or audio only). The groups
 * to choose from come in the arguments under "argument_download_objects".
 */
class QualityDialog : MvpBottomSheetDialogFragment(), QualityView {

    /**
     * Koin builds the presenter with the fragment's arguments as parameters, and Moxy keeps it
     * across view recreation.
     */
    val presenter: QualityPresenter by moxyPresenter {
        get { wrapArguments() }
    }

    /**
     * Rebuilt on every read and needs the view. The order high, low, audio gives each button's
     * index, and that index is the kind its listener gets.
     */
    private val qualityButtons: List<RadioButton>
        get() = listOf(R.id.rb_quality_high, R.id.rb_quality_low, R.id.rb_audio)
            .map { ViewCompat.requireViewById<RadioButton>(requireView(), it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_dialog_quality, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        qualityButtons.forEachIndexed { kind, button ->
            button.setOnClickListener(QualityClickListener(this, kind))
        }
        // Kind 3 comes after the quality indices 0 to 2 and marks the download button.
        ViewCompat.requireViewById<View>(view, R.id.btn_download).setOnClickListener(QualityClickListener(this, 3))
    }

    /** Only audio can be downloaded: the video choices are hidden and audio is checked. */
    override fun hideVideo() {
        // The destructuring relies on the same high, low, audio order as qualityButtons.
        val (high, low, audio) = qualityButtons
        high.isVisible = false
        low.isVisible = false
        audio.isChecked = true
    }

    override fun uncheckQuality() {
        qualityButtons.forEach { it.isChecked = false }
    }

    override fun checkQuality(itemId: Int) {
        ViewCompat.requireViewById<RadioButton>(requireView(), itemId).isChecked = true
    }

    /** Asks whether to download without Wi-Fi; the positive button submits, the negative closes. */
    override fun showWiFiTipsDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.quality_wifi_tips_title)
            .setMessage(R.string.quality_wifi_tips_message)
            .setPositiveButton(R.string.quality_wifi_tips_ok, QualityDialogListener(this, 0))
            .setNegativeButton(R.string.quality_wifi_tips_cancel, QualityDialogListener(this, 1))
            .show()
    }

    override fun exit() {
        dismiss()
    }

    companion object {
        /** The companion as the click listeners read it. */
        @JvmField
        val companion: Companion = this
    }
}
