package app.files.audio

import android.os.Bundle
import app.base.BaseAdapter

class GridViewHolderRegistry(
    block: (data: Any, payloads: Bundle?) -> Unit
): BaseAdapter(block) {
    init {
        // Each data class is mapped to the holder that binds it; items in a list are dispatched by
        // their runtime class.
        register<AudioItem>(AudioItem::class) { parent ->
            AudioViewHolder(parent)
        }
        register<AudioGridViewObject>(AudioGridViewObject::class) { parent ->
            AudioGridViewHolder(parent)
        }
    }
}
