/*
 * Binds one list entry to its row: title, description, selection look, thumbnail and click
 * handlers. Selection state picks the menu or check icon and the row tint; unlike the grid cell,
 * the row changes no text colors and has no bottom strip. The thumbnail view always ends up with
 * the placeholder, either as the final image for plain files or while a media preview loads.
 */
package app.filelist

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.base.DelegateViewHolder
import app.extensions.setBackgroundTint
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.example.savefromNew.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class LinearFileViewHolder(parent: ViewGroup) : DelegateViewHolder(parent) {
    val binding by viewBinding(LinearBindingInflater)
    override fun bind(item: Any) {
        // The cast throws ClassCastException for anything other than a linear entry.
        item as AllFilesLinearViewObject

        binding.apply {
            title.text = item.name
            description.text = item.description
            // Checked select-mode rows are tinted green and unchecked ones grey; normal rows fall
            // back to the entry's own tint color.
            if (item.isChecked && item.isSelectMode) {
                ivMenu.visibility = View.GONE
                ivMenuChecked.visibility = View.VISIBLE
                ivMenuChecked.setImageResource(R.drawable.ic_files_select_item)
                holder.itemView.setBackgroundTint(R.color.downloads_item_green)
            } else if (!item.isChecked && item.isSelectMode) {
                ivMenu.visibility = View.GONE
                ivMenuChecked.visibility = View.VISIBLE
                ivMenuChecked.setImageResource(R.drawable.ic_files_select_item_empty)
                holder.itemView.setBackgroundTint(R.color.downloads_item_grey)
            } else if (!item.isSelectMode) {
                ivMenu.visibility = View.VISIBLE
                ivMenuChecked.visibility = View.GONE
                holder.itemView.setBackgroundTint(item.backgroundTintColor)
            }

            // The placeholder shows while the thumbnail loads or if loading fails.
            // A recycled row first drops a load still pending for its previous item.
            Glide.with(context).clear(typeImage)
            if (item.isVideoOrImage) {
                val rounding =
                    MultiTransformation<Bitmap>(
                        CenterCrop(),
                        RoundedCornersTransformation(context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius), 0)
                    )
                // Media rows load item.path with the same crop-then-round transform as the grid
                // cell.
                Glide.with(context).load(item.path)
                    .placeholder(item.placeholder)
                    .apply(RequestOptions.bitmapTransform(rounding))
                    .into(typeImage)
            } else typeImage.setImageResource(item.placeholder)

            // 0: menu button, 1: whole item
            ivMenu.setOnClickListener(ItemClickListener(this@LinearFileViewHolder, item, 0))
            // Listeners are rebuilt on every bind so that a recycled row reports its current item.
            holder.itemView.setOnClickListener(ItemClickListener(this@LinearFileViewHolder, item, 1))
            holder.itemView.setOnLongClickListener(
                ItemLongClickListener(this@LinearFileViewHolder, item)
            )
        }
    }
}
