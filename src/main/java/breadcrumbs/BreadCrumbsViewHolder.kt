/*
 * Binds one path string as a breadcrumb. An empty path shows the uppercased home title and hides
 * the arrow. Any other path shows its last segment with the arrow visible. A click hands the path
 * to a ClipboardPasteListener.
 */
package breadcrumbs

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.base.BaseViewHolder
import app.home.ClipboardPasteListener
import com.example.savefromNew.R
import com.example.savefromNew.databinding.RecyclerItemBreadCrumbsBinding

class BreadCrumbsViewHolder(parent: ViewGroup) : BaseViewHolder(parent) {

    val binding: RecyclerItemBreadCrumbsBinding by viewBinding(
        RecyclerItemBreadCrumbsBinding::inflate
    )

    override fun bind(item: Any) {
        val target = item as String

        if (target.isEmpty()) {
            binding.tvTitle.text = context.getString(
                R.string.navigation_home
            ).uppercase()
            binding.ivArrow.isVisible = false
        } else {
            // split always returns at least one element, and "a/b/" splits to ["a","b",""], so a
            // trailing slash gives a blank title.
            val filename = target.split("/").lastOrNull()
            binding.tvTitle.text = filename.orEmpty()
            binding.ivArrow.isVisible = true
        }
        binding.root.setOnClickListener(ClipboardPasteListener(this, target))
    }
}
