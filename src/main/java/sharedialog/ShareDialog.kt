/*
 * Shows a share confirmation dialog that a Moxy presenter drives through the SharingView
 * callbacks. newInstance puts the file paths and a request key into the arguments. The presenter
 * fills the preview with setName, showText and showThumbnail, then uses one-shot callbacks to
 * share the files, open a viewer, or dismiss the dialog.
 */
package sharedialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.SharePreviewBinding
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import app.downloads.progress.NavigationHelper
import media.MediaType
import app.util.getDrawableCompat
import app.util.getMimeType
import app.util.wrapArguments
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.savefromNew.R
import com.example.savefromNew.files.images.imageviewer.ImagesActivity
import com.example.savefromNew.files.share.SharingPresenter
import com.example.savefromNew.pdf.PdfViewerActivity
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get

class ShareDialog : MvpAppCompatDialogFragment(), SharingView {

    /**
     * The moxy delegate creates this lazily, and wrapArguments(this) supplies the Koin parameters
     * from this fragment.
     */
    val presenter: SharingPresenter by moxyPresenter {
        get<SharingPresenter> { wrapArguments(this) }
    }

    /**
     * Binds to the view that onCreateView returns, so it must not be used before that view exists,
     * because requireView() throws.
     */
    private val binding by viewBinding { fragment: Fragment ->
        SharePreviewBinding.bind(fragment.requireView())
    }

    override fun showThumbnail(uri: Uri, fileType: MediaType) {
        val cornerRadius = resources.getDimensionPixelOffset(R.dimen.app_corner_radius)
        // Image and video previews are center-cropped and then get rounded top corners only, with
        // zero margin.
        val transformationRevered = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(
                cornerRadius, 0, RoundedCornersTransformation.CornerType.TOP
            )
        )
        val transformation = MultiTransformation(
            CenterCrop(), RoundedCornersTransformation(cornerRadius, 0)
        )
        // Types other than these four leave the preview unchanged, and a detached fragment with no
        // context returns without loading anything.
        when (fileType) {
            MediaType.IMAGE,
            MediaType.VIDEO -> {
                val context = context ?: return
                // asBitmap decodes the URI to a still bitmap before the transformation is applied.
                Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .apply(RequestOptions().transform(transformationRevered))
                    .into(binding.previewImage)
            }
            // Documents and audio show a bundled icon instead of the file's content, with all four
            // corners rounded.
            MediaType.DOCUMENT -> {
                val context = context ?: return
                Glide.with(context)
                    .load(getDrawableCompat(context, R.drawable.ic_document_files))
                    .apply(RequestOptions().transform(transformation))
                    .into(binding.previewImage)
            }
            MediaType.AUDIO -> {
                val context = context ?: return
                Glide.with(context)
                    .load(getDrawableCompat(context, R.drawable.ic_files_type_audio))
                    .apply(RequestOptions().transform(transformation))
                    .into(binding.previewImage)
            }
            else -> Unit
        }
    }

    override fun openImageViewer(uri: Uri) {
        // With no context the viewer is not started, but the dialog is still dismissed below.
        context?.let {
            startActivity(ImagesActivity.createIntent(it, listOf(uri.toString()), sharing = true))
            presenter.viewState.close()
        }
        dismiss()
    }

    override fun shareFiles(uris: List<Uri>, requestKey: String) {
        val context = context ?: return
        val mimeType = uris.first().getMimeType(context) ?: "*/*"
        // The chooser receives every URI in EXTRA_STREAM, and the read-permission flag lets the
        // chosen app open them.
        val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setType(mimeType)
        startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
        // The empty result is posted under requestKey as soon as the chooser launches, not when
        // the user picks a target, and the dialog stays open.
        setFragmentResult(requestKey, bundleOf())
    }

    override fun showError() {
        NavigationHelper.playFile(this)
        dismiss()
    }

    override fun close() {
        dismiss()
    }

    override fun openPdf(path: String, name: String) {
        // The viewer receives the path and the display name under the fileKey and fileName extras.
        val intent = Intent(activity, PdfViewerActivity::class.java)
            .putExtra("fileKey", path)
            .putExtra("fileName", name)
        startActivity(intent)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_dialog_sharing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The second argument selects which action the listener performs.
        binding.cancelText.setOnClickListener(ShareDialogClickListener(this, 0))
        binding.sharingText.setOnClickListener(ShareDialogClickListener(this, 1))
        binding.previewButton.setOnClickListener(ShareDialogClickListener(this, 2))
    }

    override fun setName(fileName: String) {
        binding.infoText.text = fileName
    }

    override fun showText(text: String) {
        binding.confirmText.text = text
    }

    companion object {
        private const val ARG_PATHS = "argument_paths"
        private const val ARG_REQUEST_KEY = "argument_request_key"
        /**
         * The paths are copied into an ArrayList, a type the bundle can store, and both values go
         * under the private ARG_ keys.
         */
        fun newInstance(paths: List<String>, requestKey: String): ShareDialog {
            return ShareDialog().apply {
                arguments = bundleOf(
                    ARG_PATHS to ArrayList(paths),
                    ARG_REQUEST_KEY to requestKey,
                )
            }
        }
    }
}
