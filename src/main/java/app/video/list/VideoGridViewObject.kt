/*
 * Data for one grid cell; GridVideoHolder reads duration as milliseconds and ignores
 * backgroundTintColor.
 */
package app.video.list

import androidx.annotation.ColorRes

data class VideoGridViewObject(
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
