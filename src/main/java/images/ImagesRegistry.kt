/*
 * Ties each image item class to its view holder through the binding callback given to
 * BaseRegistry.
 */
package images

import android.os.Bundle
import base.BaseRegistry

class ImagesRegistry(
  onBind: (Any, Bundle) -> Unit
) : BaseRegistry(onBind) {

  init {
    register(ImagesGridItem::class, ::ImagesGridViewHolder)

    register(ImagesLinearItem::class, ::ImagesLinearViewHolder)
  }

}
