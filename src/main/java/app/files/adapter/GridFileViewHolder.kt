/*
 * Binds one file entry into a grid cell. Media entries load the file at path through Glide as a
 * cropped, round-cornered background, with white text over a tinted bottom bar. Other entries show
 * the placeholder icon on a transparent bar in the theme colors. A click reports the entry and its
 * position to the listener.
 */
package app.files.adapter

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base.BaseViewHolder
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.MultiTransformation
import app.util.setBackgroundTint
import com.bumptech.glide.Glide
import com.example.savefromNew.R
import com.example.savefromNew.databinding.ItemGridLayoutFilesBinding

class GridFileViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent) {
    private object GridBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemGridLayoutFilesBinding {
        override fun invoke(li: LayoutInflater, vg: ViewGroup?, ap: Boolean): ItemGridLayoutFilesBinding =
            ItemGridLayoutFilesBinding.inflate(li, vg, ap)
    }

    /**
     * The inflater singleton is handed to the base class helper, and binding delegates to the
     * property that helper returns.
     */
    private val bindingProperty = viewBinding(GridBindingInflater)
    val binding: ItemGridLayoutFilesBinding by bindingProperty

    override fun bind(viewObject: Any) {
        // The cast matches the class the delegates register for GridHolderFactory; any other
        // object throws ClassCastException.
        val item = viewObject as FileMoveToGridViewObject
        binding.title.text = item.name
        binding.description.text = item.description
        binding.ivMenu.visibility = View.GONE
        // Both branches set the same colors, tint and visibilities, because a recycled cell keeps
        // whatever the previous entry left on it.
        if (item.isVideoOrImage){
            val radius = parent.resources.getDimensionPixelOffset(R.dimen.app_corner_radius)
            // CenterCrop runs first, so the corners are rounded on the already cropped bitmap,
            // with zero margin.
            val layeredValue = MultiTransformation<Bitmap>(CenterCrop(), RoundedCornersTransformation(radius, 0))
            binding.title.setTextColor(Color.WHITE)
            binding.description.setTextColor(Color.WHITE)
            binding.clBottomInfo.setBackgroundTint(R.color.files_item_grid_bg)
            binding.ivType.visibility = View.GONE
            binding.ivBg.visibility = View.VISIBLE
            Glide.with(parent)
                .load(item.path)
                .apply(RequestOptions.bitmapTransform(layeredValue))
                .into(binding.ivBg)
        } else {
            binding.title.setTextColor(context.getColor(R.color.app_text_primary))
            binding.description.setTextColor(context.getColor(R.color.files_item_text_desc))
            binding.clBottomInfo.setBackgroundTint(android.R.color.transparent)
            binding.ivBg.visibility = View.GONE
            binding.ivType.visibility = View.VISIBLE
            binding.ivType.setImageResource(item.placeholder)

        }

        // position is read when the click happens, not when bind runs.
        binding.root.setOnClickListener { listener?.invoke(item, bundleOf("item_position" to position)) }

    }

}
