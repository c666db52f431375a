/*
 * These are the same fields as the grid object; the separate class is what makes VideoAdapter
 * choose the list row holder.
 */
package app.video.list

import androidx.annotation.ColorRes

data class VideoLinearViewObject(
    var name: String,
    val path: String,
    var extension: String,
    var date: Long,
    var size: Long,
    var duration: Long,
    @ColorRes val backgroundTintColor: Int,
    var isChecked: Boolean,
    val isSelectMode: Boolean
)
