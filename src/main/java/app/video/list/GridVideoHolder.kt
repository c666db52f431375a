/*
 * Fills a grid cell from a VideoGridViewObject: its name, a minutes:seconds duration, a Glide
 * thumbnail loaded from the item path, click and long-click listeners, and tints and an icon that
 * depend on selection state. The selection branches cover every combination of the two flags, so
 * each bind sets the tints and icon afresh and none carry over from an earlier item.
 */
package app.video.list

import android.graphics.Bitmap
import android.view.ViewGroup
import app.base.ItemListOwner
import app.base.GridItemClickListener
import app.filelist.ItemLongClickListener
import app.util.setBackgroundTint
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.example.savefromNew.R
import com.example.savefromNew.databinding.ItemGridLayoutFilesBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.util.concurrent.TimeUnit

class GridVideoHolder(parent: ViewGroup) : ItemListOwner(parent) {
    override fun bind(item: Any) {
        // Throws ClassCastException for any other item type; VideoAdapter registers this holder
        // only for VideoGridViewObject.
        val viewObject = item as VideoGridViewObject

        // In the duration below, seconds are the remainder after whole minutes: 125000 ms gives 2
        // minutes and 125 − 120 = 5 seconds, shown as 2:05; hours are not split off, so 3725000 ms
        // shows as 62:05.
        binding.title.text = viewObject.name
        // Duration shown as minutes:seconds
        binding.description.text = java.lang.String.format(
            "%d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(viewObject.duration),
            TimeUnit.MILLISECONDS.toSeconds(viewObject.duration) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(viewObject.duration))
        )

        // The bitmap is cropped first and then rounded, so the corners are cut from the already
        // cropped image.
        val multiTransformation = MultiTransformation<Bitmap>(
            CenterCrop(),
            RoundedCornersTransformation(context.resources
                .getDimensionPixelOffset(R.dimen.app_corner_radius), 0)
        )

        Glide.with(context)
            .load(viewObject.path)
            .apply(bitmapTransform(multiTransformation))
            .into(binding.backgroundImage)

        // The overlay icon and the whole cell get listeners that differ only in their last
        // argument.
        binding.foregroundImage.setOnClickListener(
            GridItemClickListener(
                this,
                viewObject,
                0
            )
        )
        holder.itemView.setOnClickListener(GridItemClickListener(this, viewObject, 1))
        holder.itemView.setOnLongClickListener(ItemLongClickListener(this, viewObject))

        if (viewObject.isChecked && viewObject.isSelectMode) {
            holder.itemView.setBackgroundTint(R.color.downloads_item_green)
            binding.foregroundImage.setImageResource(R.drawable.ic_files_select_item)
            binding.clBottomInfo.setBackgroundTint(R.color.downloads_item_green_a)
        } else if (!viewObject.isChecked && viewObject.isSelectMode) {
            holder.itemView.setBackgroundTint(R.color.downloads_item_grey)
            binding.foregroundImage.setImageResource(R.drawable.ic_files_select_item_empty)
            binding.clBottomInfo.setBackgroundTint(R.color.files_item_grid_bg)
        } else if (!viewObject.isSelectMode) {
            // Outside select mode isChecked is ignored, and backgroundTintColor is never used by
            // this holder.
            holder.itemView.setBackgroundTint(R.color.downloads_item_grey)
            binding.foregroundImage.setImageResource(R.drawable.ic_files_overflow_horizontal)
            binding.clBottomInfo.setBackgroundTint(R.color.files_item_grid_bg)
        }
    }

    private val binding: ItemGridLayoutFilesBinding by bindView(ItemGridLayoutFilesBinding::inflate)
}
