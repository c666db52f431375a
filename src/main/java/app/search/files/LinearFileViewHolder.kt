/*
 * Shows one SearchLinearItem as a list row: images and videos load their own file into the type
 * icon with rounded, cropped corners, while other files load their placeholder there. Click
 * listeners for the menu icon and the row are set on every bind.
 */
package app.search.files

import android.graphics.Bitmap
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.LinearItemClickListener
import com.example.savefromNew.databinding.ItemLinearLayoutFilesBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.example.savefromNew.R

class LinearFileViewHolder(parent: ViewGroup) : BaseViewHolder(parent) {

    private val binding by ViewBindingDelegate(ItemLinearLayoutFilesBinding::inflate)

    override fun bind(data: Any) {
        // Throws ClassCastException for any other item type.
        val item = data as SearchLinearItem

        binding.title.text = item.name
        binding.description.text = item.description

        if (item.isVideoOrImage) {
            // Rounded-corner thumbnail for images and videos
            val options = MultiTransformation<Bitmap>(CenterCrop(), RoundedCornersTransformation(context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius), 0))

            // Unlike the grid cell, only the image source changes here, and text colors stay as
            // laid out.
            Glide.with(context).load(item.path).apply(RequestOptions.bitmapTransform(options)).into(binding.typeImage)
        } else {
            Glide.with(context).load(item.placeholder).centerCrop().into(binding.typeImage)
        }

        // A menu tap passes 0 and a row tap passes 1 to the listener.
        binding.menuImage.setOnClickListener(LinearItemClickListener(this, item, 0))
        viewHolder.itemView.setOnClickListener(LinearItemClickListener(this, item, 1))
    }
}
