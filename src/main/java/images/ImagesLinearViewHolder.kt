/*
 * Fills a list row from an ImagesLinearItem. The selection flags choose the menu or check icon and
 * the row tint. The image at the item's path is loaded into the thumbnail with the item's
 * placeholder, center-cropped and rounded. Menu, tap and long-press listeners wrap this holder and
 * the item.
 */
package images

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import base.BaseViewHolder
import app.base.LinearItemClickListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide
import com.example.savefromNew.R
import com.example.savefromNew.databinding.ItemLinearLayoutFilesBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import app.filelist.ItemLongClickListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.MultiTransformation
import util.setBackgroundTint

class ImagesLinearViewHolder(parent: ViewGroup) : BaseViewHolder(parent) {

  val binding by viewBinding(ItemLinearLayoutFilesBinding::inflate)

  override fun bind(item: Any) {
    // This cast throws ClassCastException unless the registry routed an ImagesLinearItem here.
    item as ImagesLinearItem

    binding.title.text = item.name
    binding.description.text = item.description

    // Only the row background is tinted here: green when checked, grey when unchecked in select
    // mode, the item's own tint otherwise.
    if (item.isChecked && item.isSelectMode) {
      binding.ivMenu.visibility = View.GONE
      binding.ivMenuChecked.visibility = View.VISIBLE
      binding.ivMenuChecked.setImageResource(R.drawable.ic_files_select_item)
      holder.itemView.setBackgroundTint(R.color.downloads_item_green)
    } else if (item.isChecked.not() && item.isSelectMode) {
      binding.ivMenu.visibility = View.GONE
      binding.ivMenuChecked.visibility = View.VISIBLE
      binding.ivMenuChecked.setImageResource(R.drawable.ic_files_select_item_empty)
      holder.itemView.setBackgroundTint(R.color.downloads_item_grey)
    } else if (!item.isSelectMode) {
      binding.ivMenu.visibility = View.VISIBLE
      binding.ivMenuChecked.visibility = View.GONE
      holder.itemView.setBackgroundTint(item.backgroundTintColor)
    }

    // The crop happens before the corner rounding, so the corners keep the dimension-resource
    // radius.
    val transformation = MultiTransformation<Bitmap>(
      CenterCrop(),
      RoundedCornersTransformation(
        context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius), 0
      )
    )

    // The placeholder shows until the file at the path has been decoded.
    Glide.with(context)
      .load(item.path)
      .placeholder(item.placeholder)
      .apply(RequestOptions.bitmapTransform(transformation))
      .into(binding.typeImage)

    // Two listener instances differ only in their last argument.
    binding.ivMenu.setOnClickListener(LinearItemClickListener(this, item, 0))
    holder.itemView.setOnClickListener(LinearItemClickListener(this, item, 1))
    holder.itemView.setOnLongClickListener(ItemLongClickListener(this, item))

  }
}
