/*
 * Shows the settings dialog and prepares the enabled-features text that its support button passes
 * to ClipboardPasteListener. onViewCreated reads the preferences once, converts them with
 * EnabledFeaturesFlow and writes the result into a Ref.ObjectRef that the listener shares. A click
 * therefore sees whatever value has arrived by then, or an empty string before that.
 */
package app.settings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.home.ClipboardPasteListener
import app.util.catchIoAsEmpty
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.FragmentDialogSettingBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject

class SettingsDialogFragment : DialogFragment(R.layout.fragment_dialog_setting) {

    private val binding: FragmentDialogSettingBinding by viewBinding(FragmentDialogSettingBinding::bind)

    private val viewModel: SettingsStore by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clears the window background so only the layout's own drawing shows as the dialog.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val enabledFeatures: Ref.ObjectRef<String> = Ref.ObjectRef()
        enabledFeatures.element = ""

        // take(1) stops after the first snapshot, and the collection runs in lifecycleScope, so it
        // is cancelled with the fragment.
        viewModel
            .dataStore
            .data
            .catchIoAsEmpty()
            .take(1)
            .let(::EnabledFeaturesFlow)
            .onEach { ef: String ->
                if (ef.isNotEmpty()) {
                    val newLine = ", "
                    // A non-empty value gets a leading ", ", so "a, b" is stored as ", a, b". An
                    // empty value leaves the initial empty string.
                    enabledFeatures.element = "$newLine$ef"
                }
            }
            .launchIn(lifecycleScope)

        binding.llSendToSupport.setOnClickListener(ClipboardPasteListener(this, enabledFeatures))
    }

    companion object
}
