/*
 * Binds one file entry into a row. Media entries load the file at path into the type image through
 * Glide, cropped and rounded, and show the placeholder until the load finishes. Other entries
 * clear that view and set the placeholder resource directly. Clicks report the entry and its
 * position to the listener.
 */
package app.files.adapter

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base.BaseViewHolder
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.Glide
import com.example.savefromNew.R
import com.example.savefromNew.databinding.ItemLinearLayoutFilesBinding

class LinearFileViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent) {

    private object LinearBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemLinearLayoutFilesBinding {
        override fun invoke(li: LayoutInflater, vg: ViewGroup?, ap: Boolean): ItemLinearLayoutFilesBinding =
            ItemLinearLayoutFilesBinding.inflate(li, vg, ap)
    }

    private val bindingProperty = viewBinding(LinearBindingInflater)
    val binding: ItemLinearLayoutFilesBinding by bindingProperty

    override fun bind(viewObject: Any) {
        // The cast matches the class registered for LinearHolderFactory; any other object throws
        // ClassCastException.
        val item = viewObject as FileMoveToLinearViewObject
        binding.title.text = item.name
        binding.description.text = item.description
        binding.ivMenu.visibility = View.GONE
        if (item.isVideoOrImage){
            // This is the same transformation as the grid cell: crop to the view, then round the
            // corners by the dimension's pixel size with no margin.
            val radius = parent.resources.getDimensionPixelOffset(R.dimen.app_corner_radius)
            val layeredValue = MultiTransformation<Bitmap>(CenterCrop(), RoundedCornersTransformation(radius, 0))
            val typeImage = binding.typeImage
            Glide.with(typeImage.context)
                .load(item.path)
                .placeholder(item.placeholder)
                .apply(RequestOptions.bitmapTransform(layeredValue))
                .into(typeImage)
        }else {
            // Setting the resource directly replaces any image a previous media item loaded into
            // this view.
            // Clearing first stops a load still pending for that item from landing afterwards.
            Glide.with(binding.typeImage).clear(binding.typeImage)
            binding.typeImage.setImageResource(item.placeholder)
        }
        // The bundle carries the holder position under item_position, read at click time.
        binding.root.setOnClickListener { listener?.invoke(item, bundleOf("item_position" to position)) }

    }

}
