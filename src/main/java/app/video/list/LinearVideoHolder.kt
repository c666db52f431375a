/*
 * Fills a list row from a VideoLinearViewObject the same way the grid cell is filled: name,
 * minutes:seconds duration, a rounded Glide thumbnail, and click and long-click listeners.
 * Selection state swaps the menu icon for a check icon and picks the row tint. Outside select
 * mode, the tint comes from the item's own backgroundTintColor.
 */
package app.video.list

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.base.ItemListOwner
import app.base.LinearItemClickListener
import app.filelist.ItemLongClickListener
import app.util.setBackgroundTint
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.example.savefromNew.R
import com.example.savefromNew.databinding.ItemLinearLayoutFilesBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.util.concurrent.TimeUnit

class LinearVideoHolder(parent: ViewGroup) : ItemListOwner(parent) {
    override fun bind(item: Any) {
        // The cast fails with ClassCastException unless the item is a VideoLinearViewObject, the
        // only class VideoAdapter maps to this holder.
        val viewObject = item as VideoLinearViewObject

        // In the duration below, seconds are the remainder after whole minutes: 59999 ms gives 0
        // minutes and 59 seconds, shown as 0:59.
        binding.title.text = viewObject.name
        // Duration shown as minutes:seconds
        binding.description.text = java.lang.String.format(
            "%d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(viewObject.duration),
            TimeUnit.MILLISECONDS.toSeconds(viewObject.duration) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(viewObject.duration))
        )

        val multiTransformation = MultiTransformation<Bitmap>(
            CenterCrop(),
            RoundedCornersTransformation(context.resources
                .getDimensionPixelOffset(R.dimen.app_corner_radius), 0)
        )

        // The video-type icon shows while the thumbnail is loading.
        Glide.with(binding.typeImage.context)
            .load(viewObject.path)
            .placeholder(R.drawable.ic_files_type_video)
            .apply(bitmapTransform(multiTransformation))
            .into(binding.typeImage)

        // The menu icon and the whole row get listeners that differ only in their last argument.
        binding.ivMenu.setOnClickListener(
            LinearItemClickListener(
                this,
                viewObject,
                0
            )
        )
        holder.itemView.setOnClickListener(LinearItemClickListener(this, viewObject, 1))
        holder.itemView.setOnLongClickListener(ItemLongClickListener(this, viewObject))

        // Both select-mode branches hide ivMenu and show ivMenuChecked, and the last branch
        // reverses that, so visibility left by a previous item never carries over.
        if (viewObject.isChecked && viewObject.isSelectMode) {
            binding.ivMenu.visibility = View.GONE
            binding.ivMenuChecked.visibility = View.VISIBLE
            binding.ivMenuChecked.setImageResource(R.drawable.ic_files_select_item)
            holder.itemView.setBackgroundTint(R.color.downloads_item_green)
        } else if (!viewObject.isChecked && viewObject.isSelectMode) {
            binding.ivMenu.visibility = View.GONE
            binding.ivMenuChecked.visibility = View.VISIBLE
            binding.ivMenuChecked.setImageResource(R.drawable.ic_files_select_item_empty)
            holder.itemView.setBackgroundTint(R.color.downloads_item_grey)
        } else if (!viewObject.isSelectMode) {
            binding.ivMenu.visibility = View.VISIBLE
            binding.ivMenuChecked.visibility = View.GONE
            // Only this branch uses backgroundTintColor; isChecked is ignored outside select mode.
            holder.itemView.setBackgroundTint(viewObject.backgroundTintColor)
        }
    }

    private val binding: ItemLinearLayoutFilesBinding by bindView(ItemLinearLayoutFilesBinding::inflate)
}
