/*
 * Picks the holder by the item's class: list rows for VideoLinearViewObject, grid cells for
 * VideoGridViewObject.
 */
package app.video.list

import android.os.Bundle
import app.base.ItemListAdapter

class VideoAdapter(onClick: (Any, Bundle) -> Unit) : ItemListAdapter(onClick) {
    init {
        register(VideoLinearViewObject::class) { group -> LinearVideoHolder(group) }
        register(VideoGridViewObject::class) { group -> GridVideoHolder(group) }
    }
}
