/*
 * Binds one grid entry to its cell: title, description, selection look, preview and click
 * handlers. bind runs two independent branches in turn. The selection branch chooses between the
 * menu and check icons and tints the cell and its bottom strip. The media branch then either loads
 * a cropped, rounded preview of the file path into ivBg with white text, or shows the placeholder
 * icon with theme text colors. Each branch sets the visibility of both of its alternative views,
 * so a recycled cell never shows both icons or both image views.
 */
package app.filelist

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.base.DelegateViewHolder
import app.extensions.getColorCompat
import app.extensions.setBackgroundTint
import app.extensions.setImageViewTint
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.example.savefromNew.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class GridFileViewHolder(parent: ViewGroup) : DelegateViewHolder(parent) {
    val binding by viewBinding(GridBindingInflater)
    override fun bind(item: Any) {
        // The cast throws ClassCastException for any other type, so this holder relies on the
        // adapter routing only grid entries here.
        item as AllFilesGridViewObject

        with(binding) {
            title.text = item.name
            description.text = item.description
            // These three conditions cover every case: checked in select mode, unchecked in select
            // mode, and normal mode, where isChecked is ignored.
            if (item.isChecked && item.isSelectMode) {
                ivMenu.visibility = View.GONE
                ivMenuChecked.visibility = View.VISIBLE
                ivMenuChecked.setImageResource(R.drawable.ic_files_select_item)
                holder.itemView.setBackgroundTint(R.color.downloads_item_green)
                // For media, the bottom strip gets the green variant under the white text set
                // below; plain files leave the strip transparent.
                if (item.isVideoOrImage) clBottomInfo.setBackgroundTint(R.color.downloads_item_green_a)
                else clBottomInfo.setBackgroundTint(android.R.color.transparent)
            } else if (!item.isChecked && item.isSelectMode) {
                ivMenu.visibility = View.GONE
                ivMenuChecked.visibility = View.VISIBLE
                ivMenuChecked.setImageResource(R.drawable.ic_files_select_item_empty)
                holder.itemView.setBackgroundTint(R.color.downloads_item_grey)
                // Unchecked cells in select mode tint the bottom strip with the entry's own color,
                // whether or not the entry is media.
                clBottomInfo.setBackgroundTint(item.backgroundTintColor)
            } else if (!item.isSelectMode) {
                ivMenu.visibility = View.VISIBLE
                ivMenuChecked.visibility = View.GONE
                ivMenu.setImageResource(R.drawable.ic_files_overflow_horizontal)
                holder.itemView.setBackgroundTint(item.backgroundTintColor)
                // Over a media preview, the menu icon is white and the strip is tinted; plain
                // files use the primary text color and a clear strip.
                if (item.isVideoOrImage) {
                    ivMenu.setImageViewTint(R.color.app_white)
                    clBottomInfo.setBackgroundTint(item.backgroundTintColor)
                } else {
                    ivMenu.setImageViewTint(R.color.app_text_primary)
                    clBottomInfo.setBackgroundTint(android.R.color.transparent)
                }
            }
            if (item.isVideoOrImage) {
                // Crops the bitmap to fill the view, then rounds its corners by the app corner
                // radius with a zero margin.
                val rounding =
                    MultiTransformation<Bitmap>(
                        CenterCrop(),
                        RoundedCornersTransformation(context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius), 0)
                    )
                title.setTextColor(Color.WHITE)
                description.setTextColor(Color.WHITE)
                ivType.visibility = View.GONE
                ivBg.visibility = View.VISIBLE

                // Glide loads the file at item.path asynchronously, applies the crop-then-round
                // transform and delivers the result into ivBg.
                Glide.with(context).load(item.path)
                    .apply(RequestOptions.bitmapTransform(rounding))
                    .into(ivBg)
            } else {
                title.setTextColor(context.getColorCompat(R.color.app_text_primary))
                description.setTextColor(context.getColorCompat(R.color.files_item_text_desc))

                ivBg.visibility = View.GONE
                // Plain files show item.placeholder as a drawable resource in place of a preview.
                ivType.apply {
                    visibility = View.VISIBLE
                    setImageResource(item.placeholder)
                }
            }

            // 0: menu button, 1: whole item
            ivMenu.setOnClickListener(MenuClickListener(this@GridFileViewHolder, item, 0))
            // Listeners are rebuilt on every bind so that a recycled holder reports its current
            // item, not the one it showed before.
            holder.itemView.setOnClickListener(MenuClickListener(this@GridFileViewHolder, item, 1))
            holder.itemView.setOnLongClickListener(
                ItemLongClickListener(this@GridFileViewHolder, item)
            )
        }
    }
}
