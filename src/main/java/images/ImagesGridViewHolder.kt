/*
 * Fills a grid cell from an ImagesGridItem. The selection flags choose the menu or check icon and
 * the cell tints. The image file at the item's path is then loaded into the background view,
 * center-cropped with rounded corners. The menu icon, a tap on the cell and a long press each get
 * their own listener that wraps this holder and the item.
 */
package images

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import base.BaseViewHolder
import app.base.GridItemClickListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide
import com.example.savefromNew.R
import com.example.savefromNew.databinding.ItemGridLayoutFilesBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import app.filelist.ItemLongClickListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.MultiTransformation
import util.setBackgroundTint
import util.setImageViewTint

class ImagesGridViewHolder(parent: ViewGroup) : BaseViewHolder(parent) {

  val binding by viewBinding(ItemGridLayoutFilesBinding::inflate)

  override fun bind(item: Any) {
    // This cast fails with ClassCastException for any other type; the registry pairs this holder
    // only with ImagesGridItem.
    item as ImagesGridItem

    binding.title.text = item.name
    binding.description.text = item.description

    // Checked in select mode gives the filled check and green tints. Unchecked in select mode
    // gives the empty check and a grey cell. Outside select mode the white overflow menu is shown.
    // Each branch sets both icons' visibility, because a reused cell would otherwise keep its last
    // state.
    if (item.isChecked && item.isSelectMode) {
      binding.ivMenu.visibility = View.GONE
      binding.ivMenuChecked.visibility = View.VISIBLE
      binding.ivMenuChecked.setImageResource(R.drawable.ic_files_select_item)
      holder.itemView.setBackgroundTint(R.color.downloads_item_green)
      binding.clBottomInfo.setBackgroundTint(R.color.downloads_item_green_a)
    } else if (item.isChecked.not() && item.isSelectMode) {
      binding.ivMenu.visibility = View.GONE
      binding.ivMenuChecked.visibility = View.VISIBLE
      binding.ivMenuChecked.setImageResource(R.drawable.ic_files_select_item_empty)
      holder.itemView.setBackgroundTint(R.color.downloads_item_grey)
      binding.clBottomInfo.setBackgroundTint(item.backgroundTintColor)
    } else if (!item.isSelectMode) {
      binding.ivMenu.visibility = View.VISIBLE
      binding.ivMenuChecked.visibility = View.GONE
      binding.ivMenu.setImageViewTint(R.color.app_white)
      binding.ivMenu.setImageResource(R.drawable.ic_files_overflow_horizontal)
      binding.clBottomInfo.setBackgroundTint(item.backgroundTintColor)
      holder.itemView.setBackgroundTint(item.backgroundTintColor)
    }

    // CenterCrop runs before rounding, so the corners are cut on the cropped bitmap at the
    // dimension-resource radius.
    val transformation = MultiTransformation<Bitmap>(
      CenterCrop(),
      RoundedCornersTransformation(
        context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius), 0
      )
    )

    // The text is forced to white because it is drawn over the loaded photo.
    binding.title.setTextColor(Color.WHITE)
    binding.description.setTextColor(Color.WHITE)

    binding.ivType.visibility = View.GONE
    binding.ivBg.visibility = View.VISIBLE

    Glide.with(context)
      .load(item.path)
      .apply(RequestOptions.bitmapTransform(transformation))
      .into(binding.ivBg)

    // The menu and the whole cell get separate listener instances that differ only in the last
    // argument.
    binding.ivMenu.setOnClickListener(GridItemClickListener(this, item, 0))
    holder.itemView.setOnClickListener(GridItemClickListener(this, item, 1))
    holder.itemView.setOnLongClickListener(ItemLongClickListener(this, item))

  }
}
