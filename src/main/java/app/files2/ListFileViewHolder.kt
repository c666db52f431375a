/*
 * Fills a list row from a DocumentLinearViewObject: the name, the date followed by the formatted
 * size, a type icon from the extension, click and long-click listeners, and menu icons and tint
 * set by selection state. In select mode the menu button is hidden and a check icon shows filled
 * or empty. Outside select mode the menu returns and the row takes the item's own
 * backgroundTintColor. Each branch sets the visibility of both icons, so a recycled row never
 * shows another item's state.
 */
package app.files2

import android.text.format.Formatter
import android.view.ViewGroup
import androidx.core.view.isVisible
import base.BaseViewHolder
import app.base.ListClickListener
import com.example.savefromNew.R
import com.example.savefromNew.databinding.ItemLinearLayoutFilesBinding
import extensions.isAudioFile
import extensions.isFolder
import extensions.isImageFile
import extensions.isVideoFile
import extensions.setBackgroundTint
import app.filelist.ItemLongClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ListFileViewHolder(
    parent: ViewGroup,
) : BaseViewHolder(parent) {

    private val binding by bindingLazy(ItemLinearLayoutFilesBinding::inflate)

    /**
     * The cast is unchecked, so any item type other than DocumentLinearViewObject throws
     * ClassCastException here.
     */
    override fun bind(item: Any) {
        (item as DocumentLinearViewObject).also { fileItem ->
            binding.title.text = fileItem.name
            // The date, in epoch milliseconds, is joined to the size by " - ". formatFileSize
            // picks the unit and number format from this context's locale.
            binding.description.text =
                SimpleDateFormat(
                    "dd.MM.yyyy",
                    Locale.getDefault(),
                ).format(Date(fileItem.date)) + " - " + Formatter.formatFileSize(
                    context,
                    fileItem.size,
                )
            // The icon order matches the grid cell: audio, video, image and folder come first,
            // then a case-sensitive "pdf" check, and everything else gets the generic document
            // icon.
            binding.typeImage.setImageResource(
                if (isAudioFile(fileItem.extension)) {
                    R.drawable.ic_files_type_audio
                } else if (isVideoFile(fileItem.extension)) {
                    R.drawable.ic_files_type_video
                } else if (isImageFile(fileItem.extension)) {
                    R.drawable.ic_files_type_image
                } else if (isFolder(fileItem.extension)) {
                    R.drawable.ic_files_folder
                } else {
                    when (fileItem.extension) {
                        "pdf" -> R.drawable.ic_files_type_pdf
                        else -> R.drawable.ic_document_files
                    }
                }
            )
            // The menu button and the whole row share one listener type and item, differing only
            // in the trailing 0 or 1.
            binding.ivMenu.setOnClickListener(ListClickListener(this, fileItem, 0))
            holder.itemView.setOnClickListener(ListClickListener(this, fileItem, 1))
            holder.itemView.setOnLongClickListener(ItemLongClickListener(this, fileItem))
            // A checked item outside select mode fails this test and falls to the last branch, so
            // it shows as unselected.
            if (fileItem.isChecked && fileItem.isSelectMode) {
                binding.ivMenu.isVisible = false
                binding.ivMenuChecked.isVisible = true
                binding.ivMenuChecked.setImageResource(R.drawable.ic_files_select_item)
                holder.itemView.setBackgroundTint(R.color.downloads_item_green)
            } else if (!fileItem.isChecked
                && fileItem.isSelectMode
            ) {
                binding.ivMenu.isVisible = false
                binding.ivMenuChecked.isVisible = true
                binding.ivMenuChecked.setImageResource(R.drawable.ic_files_select_item_empty)
                holder.itemView.setBackgroundTint(R.color.downloads_item_grey)
            } else if (!fileItem.isSelectMode) {
                binding.ivMenu.isVisible = true
                binding.ivMenuChecked.isVisible = false
                // Unlike the grid cell's fixed grey, the row here uses the item's own
                // backgroundTintColor. It is passed to setBackgroundTint the same way as the
                // resource colors in the branches above.
                holder.itemView.setBackgroundTint(fileItem.backgroundTintColor)
            }
        }
    }
}
