/*
 * Registers which view holder each files-grid item type gets: AudioItem gets AudioViewHolder and
 * AudioGridViewObject gets AudioGridViewHolder, with block passed to BaseRegistry.
 */
package app.files.audio

import android.os.Bundle
import app.adapter.BaseRegistry

class GridViewHolderRegistry(
    block: (data: Any, payloads: Bundle?) -> Unit
): BaseRegistry(block) {
    init {
        registry.register<AudioItem>(AudioItem::class) { parent ->
            AudioViewHolder(parent)
        }
        registry.register<AudioGridViewObject>(AudioGridViewObject::class) { parent ->
            AudioGridViewHolder(parent)
        }
    }
}
