/*
 * Gets or creates the badge on the files tab, sets its visibility and gives it a red background.
 * clearNumber makes it show no count.
 */
package app.downloads.progress

import androidx.core.content.ContextCompat
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity

fun MainActivity.showBadgeCoroutine(visible: Boolean) {
    binding.bottomNavigationBar.getOrCreateBadge(R.id.navigation_files).apply {
        isVisible = visible
        clearNumber()
        backgroundColor = ContextCompat.getColor(this@showBadgeCoroutine, R.color.app_red)
    }
}
