/*
 * Fills a grid cell from a DocumentGridViewObject: the name, the date, a type icon chosen from the
 * extension, click and long-click listeners, and a look that depends on selection. There are three
 * selection states: checked in select mode, unchecked in select mode, and outside select mode.
 * Together they cover every flag combination. Each state sets the cell tint, the foreground icon
 * and the bottom strip tint, so a recycled cell never keeps the previous item's look.
 */
package app.files2

import android.view.ViewGroup
import base.BaseViewHolder
import app.base.GridClickListener
import com.example.savefromNew.R
import com.example.savefromNew.databinding.ItemGridLayoutFilesBinding
import extensions.isAudioFile
import extensions.isFolder
import extensions.isImageFile
import extensions.isVideoFile
import extensions.setBackgroundTint
import app.filelist.ItemLongClickListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GridFileViewHolder(
    parent: ViewGroup,
) : BaseViewHolder(parent) {

    private val binding by bindingLazy(ItemGridLayoutFilesBinding::inflate)

    /**
     * The cast is unchecked, so any item type other than DocumentGridViewObject throws
     * ClassCastException here.
     */
    override fun bind(item: Any) {
        (item as DocumentGridViewObject).also { fileItem ->
            binding.title.text = fileItem.name
            // The date is in epoch milliseconds and is shown as day.month.year; for example, 0
            // shows as 01.01.1970 in a UTC zone. A new formatter is built on every bind.
            binding.description.text = SimpleDateFormat(
                "dd.MM.yyyy",
                Locale.getDefault(),
            ).format(Date(fileItem.date))
            // The checks run in order, so an extension matched by an earlier test takes that icon.
            // Among the rest only "pdf" has its own icon, and the comparison is case-sensitive, so
            // "PDF" falls to the generic document icon.
            binding.menuCheckedImage.setImageResource(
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
            // The foreground icon and the whole cell get the same listener type and item,
            // differing only in the trailing 0 or 1.
            binding.foregroundImage.setOnClickListener(GridClickListener(this, fileItem, 0))
            holder.itemView.setOnClickListener(GridClickListener(this, fileItem, 1))
            holder.itemView.setOnLongClickListener(ItemLongClickListener(this, fileItem))
            // A checked item outside select mode skips this branch and falls to the last one, so
            // it looks unselected.
            if (fileItem.isChecked && fileItem.isSelectMode) {
                holder.itemView.setBackgroundTint(R.color.downloads_item_green)
                binding.foregroundImage.setImageResource(R.drawable.ic_files_select_item)
                binding.clBottomInfo.setBackgroundTint(R.color.downloads_item_green_a)
            } else if (!fileItem.isChecked
                && fileItem.isSelectMode
            ) {
                holder.itemView.setBackgroundTint(R.color.downloads_item_grey)
                binding.foregroundImage.setImageResource(R.drawable.ic_files_select_item_empty)
                binding.clBottomInfo.setBackgroundTint(R.color.files_item_grid_bg)
            } else if (!fileItem.isSelectMode) {
                holder.itemView.setBackgroundTint(R.color.downloads_item_grey)
                binding.foregroundImage.setImageResource(R.drawable.ic_files_overflow_horizontal)
                binding.clBottomInfo.setBackgroundTint(R.color.files_item_grid_bg)
            }
        }
    }
}
