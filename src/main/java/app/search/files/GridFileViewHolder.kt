/*
 * Shows one SearchGridItem in a grid cell: images and videos get their own file as a rounded,
 * cropped background with white text on a tinted bar, while other files get a placeholder icon
 * with theme colors on a transparent bar. Click listeners for the menu icon and the cell are set
 * on every bind.
 */
package app.search.files

import android.graphics.Bitmap
import android.graphics.Color
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.base.BaseViewHolder
import app.base.GridItemClickListener
import com.example.savefromNew.databinding.ItemGridLayoutFilesBinding
import app.util.getColorCompat
import app.util.setBackgroundTint
import app.util.setImageViewTint
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.example.savefromNew.R

class GridFileViewHolder(parent: ViewGroup) : BaseViewHolder(parent) {

    private val binding by ViewBindingDelegate(ItemGridLayoutFilesBinding::inflate)

    override fun bind(data: Any) {
        // Throws ClassCastException if the adapter binds any other item type here.
        val item = data as SearchGridItem

        binding.title.text = item.name
        binding.description.text = item.description

        // Each branch sets every color, tint and visibility that the other branch changes, so
        // nothing from an earlier bind of this view carries over.
        if (item.isVideoOrImage) {
            // Rounded-corner thumbnail for images and videos
            val options = MultiTransformation<Bitmap>(CenterCrop(), RoundedCornersTransformation(context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius), 0))

            binding.title.setTextColor(Color.WHITE)
            binding.description.setTextColor(Color.WHITE)
            binding.ivMenu.setImageViewTint(R.color.app_white)
            binding.clBottomInfo.setBackgroundTint(R.color.files_item_grid_bg)
            binding.ivType.isVisible = false
            binding.ivBg.isVisible = true

            // The corner radius comes from app_corner_radius, truncated to whole pixels, with no
            // margin.
            Glide.with(context).load(item.path).apply(RequestOptions.bitmapTransform(options)).into(binding.ivBg)
        } else {
            binding.title.setTextColor(context.getColorCompat(R.color.app_text_primary))
            binding.description.setTextColor(context.getColorCompat(R.color.files_item_text_desc))
            binding.ivMenu.setImageViewTint(R.color.app_text_primary)
            binding.clBottomInfo.setBackgroundTint(android.R.color.transparent)
            binding.ivBg.isVisible = false
            binding.ivType.isVisible = true

            Glide.with(binding.ivType.context).load(item.placeholder).centerCrop().into(binding.ivType)
        }

        // The menu icon passes 0 and the whole cell passes 1, so the listener gets a different
        // value for each tap.
        binding.ivMenu.setOnClickListener(GridItemClickListener(this, item, 0))
        viewHolder.itemView.setOnClickListener(GridItemClickListener(this, item, 1))
    }
}
