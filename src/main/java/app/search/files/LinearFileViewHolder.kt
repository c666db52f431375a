package app.search.files

import android.graphics.Bitmap
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.binding.ItemLinearLayoutFilesBinding
import com.bumptech.glide.Glide
import com.example.savefromNew.R

class LinearFileViewHolder(parent: ViewGroup) : BaseViewHolder(parent) {

    private val binding by ViewBindingDelegate(ItemLinearLayoutFilesBinding::inflate)

    override fun bind(data: Any) {
        // Throws if bound to anything but a linear item.
        val item = data as SearchLinearViewObject

        binding.title.text = item.name
        binding.description.text = item.description

        // Media files show their own thumbnail in the same image view that otherwise holds the
        // type icon.
        if (item.isVideoOrImage) {
            // Rounded-corner thumbnail for images and videos
            val options = o2.c_2<Bitmap>(x2.g_2(), ud.b_2(context.resources.getDimensionPixelOffset(R.dimen.app_corner_radius), 0))

            Glide.with(context).load(item.path).apply(g3.f_2.w(options)).into(binding.typeImage)
        } else {
            Glide.with(context).load(item.placeholder).c().into(binding.typeImage)
        }

        // The third argument tells the listener what was tapped: 0 for the menu icon, 1 for the
        // row.
        binding.menuImage.setOnClickListener(LinearItemClickListener(this, item, 0))
        viewHolder.itemView.setOnClickListener(LinearItemClickListener(this, item, 1))
    }
}
