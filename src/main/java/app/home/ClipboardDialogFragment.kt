/*
 * Dialog that shows a URL handed in through its arguments and offers paste and cancel buttons; the
 * paste listener receives this dialog and the URL, the cancel listener only the dialog.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.FragmentDialogHomeClipboardBinding

class ClipboardDialogFragment : DialogFragment(R.layout.fragment_dialog_home_clipboard) {

    companion object {

        private const val URL_EXTRA = "argument_url"

        fun newInstance(url: String): ClipboardDialogFragment =
            ClipboardDialogFragment().apply {
                // Kept in the arguments, the URL survives fragment recreation.
                arguments = bundleOf(URL_EXTRA to url)
            }
    }

    private val binding: FragmentDialogHomeClipboardBinding by viewBinding(FragmentDialogHomeClipboardBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The style must be set before super.onCreate, before the dialog itself is built.
        setStyle(STYLE_NO_TITLE, R.style.ClipboardDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val url = arguments?.getString(URL_EXTRA)

        // Without a URL the text stays unset and paste has no listener; cancel is still wired.
        if (url != null) {
            binding.tvClipboardDialogUrl.text = url

            binding.btnClipboardDialogPaste.setOnClickListener(ClipboardPasteListener(this, url))
        }

        binding.btnClipboardDialogCancel.setOnClickListener(ClipboardCancelListener(this))
    }

}
