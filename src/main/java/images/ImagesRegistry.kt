package images

import android.os.Bundle
import base.BaseRegistry

/**
 * Maps each view-object class to the holder that draws it, so a list can mix grid and linear image
 * items.
 */
class ImagesRegistry(
  onBind: (Any, Bundle) -> Unit
) : BaseRegistry(onBind) {

  init {
    factories.register(ImagesGridViewObject::class, ::ImagesGridViewHolder)

    factories.register(ImagesLinearViewObject::class, ::ImagesLinearViewHolder)
  }

}
