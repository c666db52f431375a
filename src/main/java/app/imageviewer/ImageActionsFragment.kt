package app.imageviewer

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.files.getUriForFile
import app.home.ClipboardCancelListener
import com.bumptech.glide.Glide
import com.example.savefromNew.R
import java.io.File

/**
 * One page of ImagesActivity: the image from "argument_uri" with its share and delete buttons.
 * Opened as a sharing preview ("argument_sharing"), the page shows the image only.
 */
class ImageActionsFragment : Fragment(R.layout.fragment_image) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val image = requireArguments().getString("argument_uri").orEmpty()
        // Glide.with(this) ties the load to the fragment's lifecycle, so it is cancelled when the
        // page is destroyed.
        Glide.with(this).load(image).into(ViewCompat.requireViewById<ImageView>(view, R.id.iv_image))

        // Sharing previews hide the whole action row, delete included.
        ViewCompat.requireViewById<View>(view, R.id.ll_image_actions).isVisible =
            !requireArguments().getBoolean("argument_sharing")
        // Deletes the image on the viewer's current page
        ViewCompat.requireViewById<View>(view, R.id.iv_delete).setOnClickListener(ClipboardCancelListener(this))
        ViewCompat.requireViewById<View>(view, R.id.iv_share).setOnClickListener {
            val uri = Uri.parse(image)
            // A plain path goes through the FileProvider; content and file uris are sent as they are
            val stream = if (uri.scheme == null) File(image).getUriForFile(requireContext()) else uri
            // The read grant lets the chosen app open the FileProvider uri.
            val send = Intent(Intent.ACTION_SEND)
                .setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, stream)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // A null title leaves the chooser's heading to the system.
            startActivity(Intent.createChooser(send, null))
        }
    }
}
