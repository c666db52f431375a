/*
 * Shows a file chosen by path in a dialog with a preview, its name and a description, and offers
 * cancel, share and preview actions. The path travels in the fragment arguments, and the presenter
 * is resolved from Koin with parameters from wrapArguments(). Button clicks go to the presenter,
 * which decides what happens and calls back through the SharingView methods here to fill the
 * views, open a viewer, share, save or close. The binding reads the inflated root, so view methods
 * touch it only after onCreateView has returned.
 */
package app.sharing

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.util.getDrawableCompat
import app.util.getMimeType
import app.util.wrapArguments
import app.binding.SharePreviewBinding
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.example.savefromNew.R
import com.example.savefromNew.files.images.imageviewer.ImagesActivity
import com.example.savefromNew.pdf.PdfViewerActivity
import com.example.savefromNew.sharing.SharingConfirmPresenter
import by.kirich1409.viewbindingdelegate.viewBinding
import media.MediaType
import functions.NoOpCallback
import com.bumptech.glide.load.MultiTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import moxy.MvpAppCompatDialogFragment
import moxy.ktx.moxyPresenter
import app.downloads.progress.NavigationHelper
import org.koin.android.ext.android.get

class SharingDialogFragment : MvpAppCompatDialogFragment(), SharingView {

    companion object Factory {

        /**
         * The path is stored under "argument_path"; a null path is stored as is, so the dialog can
         * be built without one.
         */
        fun newInstance(path: String?): SharingDialogFragment {
            val fragment = SharingDialogFragment()
            fragment.arguments = bundleOf(
                Pair("argument_path", path)
            )

            return fragment
        }
    }

    /**
     * Binds to the view already returned by onCreateView rather than inflating, so reading it
     * before that point or after the view is destroyed fails in requireView.
     */
    private val binding: SharePreviewBinding by viewBinding(
        { fragment: Fragment -> SharePreviewBinding.bind(fragment.requireView()) },
        NoOpCallback
    )

    /**
     * moxyPresenter creates the presenter lazily on first use and ties its lifetime to the Moxy
     * delegate, not to this view instance.
     */
    private val presenter: SharingConfirmPresenter by moxyPresenter {
        get<SharingConfirmPresenter> { wrapArguments() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment host adds the returned view itself.
        return layoutInflater.inflate(R.layout.fragment_dialog_sharing, container, false)
    }

    /**
     * Cancel closes locally without the presenter, while share and preview leave the outcome to
     * the presenter's callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cancelText.setOnClickListener { dismiss() }
        binding.sharingText.setOnClickListener { presenter.onShareClicked() }
        binding.previewButton.setOnClickListener { presenter.onPreviewClicked() }
    }

    override fun loadPreview(uri: Uri, fileType: MediaType) {
        // Pixel offset of the dimension, truncated to a whole pixel count for the corner
        // transformation.
        val radius = resources.getDimensionPixelOffset(R.dimen.app_corner_radius)
        // Image and video previews get only their top corners rounded, icons get all corners rounded
        val multiTransformation = MultiTransformation<Bitmap>(
            CenterCrop(),
            RoundedCornersTransformation(
                radius,
                0,
                RoundedCornersTransformation.CornerType.TOP
            )
        )
        // With no CornerType argument the transformation rounds all four corners.
        val multiTransformationWithoutTop = MultiTransformation<Bitmap>(
            CenterCrop(),
            RoundedCornersTransformation(
                radius,
                0
            )
        )
        // Documents and audio show a fixed icon, so only the video and image branches use the uri.
        when (fileType) {
            MediaType.VIDEO -> loadVideo(uri, multiTransformation)
            MediaType.IMAGE -> loadImage(uri, multiTransformation)
            MediaType.DOCUMENT -> loadPdf(multiTransformationWithoutTop)
            MediaType.AUDIO -> loadAudio(multiTransformationWithoutTop)
        }
    }

    override fun setName(fileName: String) {
        binding.infoText.text = fileName
    }

    /**
     * Hands the path to NavigationHelper.playFile with this fragment as host, then closes the
     * dialog.
     */
    override fun saveFile(path: String) {
        NavigationHelper.playFile(this, 0, path)
        dismiss()
    }

    /**
     * Does nothing when the fragment is detached; the viewer receives a one-item list holding the
     * uri as a string.
     */
    override fun openImageViewer(uri: Uri) {
        context?.let {
            startActivity(
                ImagesActivity.createIntent(it, listOf(uri.toString()))
            )
        }
    }

    /**
     * The viewer reads the path from the "fileKey" extra and the display name from FILE_NAME.
     */
    override fun openPdfViewer(path: String, name: String) {
        val intent = Intent(activity, PdfViewerActivity::class.java)
            .putExtra("fileKey", path)
            .putExtra(PdfViewerActivity.FILE_NAME, name)
        startActivity(intent)
    }

    /**
     * An unknown MIME type becomes an empty type string; the read grant lets the receiving app
     * open a content uri it has no permission for.
     */
    override fun shareFile(uri: Uri) {
        context?.let {
            val type = uri.getMimeType(it) ?: ""
            val shareIntent = Intent(Intent.ACTION_SEND, uri)
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_SUBJECT, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .setType(type)

            startActivity(Intent.createChooser(shareIntent, getString(R.string.share)))
        }
    }

    override fun setDescription(text: String) {
        binding.confirmText.text = text
    }

    override fun closeDialog() {
        dismiss()
    }

    /**
     * asBitmap makes Glide decode to a Bitmap so the Bitmap transformations apply; nothing loads
     * if the fragment is detached.
     */
    private fun loadImage(uri: Uri, multiTransformation: MultiTransformation<Bitmap>) {
        context?.let {
            Glide.with(it)
                .asBitmap()
                .load(uri)
                .apply(RequestOptions().transform(multiTransformation))
                .into(binding.previewImage)
        }
    }

    /**
     * For a video uri, Glide's bitmap decoding yields a still frame, shown with the same crop and
     * top rounding as images.
     */
    private fun loadVideo(uri: Uri, multiTransformation: MultiTransformation<Bitmap>) {
        context?.let {
            Glide.with(it)
                .asBitmap()
                .load(uri)
                .apply(RequestOptions().transform(multiTransformation))
                .into(binding.previewImage)
        }
    }

    /**
     * The icon goes through Glide so it gets the same crop and rounding pipeline as content
     * previews.
     */
    private fun loadPdf(multiTransformation: MultiTransformation<Bitmap>) {
        context?.let {
            val pdfIcon = it.getDrawableCompat(R.drawable.ic_pdf)
            Glide.with(it)
                .load(pdfIcon)
                .apply(RequestOptions().transform(multiTransformation))
                .into(binding.previewImage)
        }
    }

    private fun loadAudio(multiTransformation: MultiTransformation<Bitmap>) {
        context?.let {
            val audioIcon = it.getDrawableCompat(R.drawable.ic_audio)
            Glide.with(it)
                .load(audioIcon)
                .apply(RequestOptions().transform(multiTransformation))
                .into(binding.previewImage)
        }
    }
}
