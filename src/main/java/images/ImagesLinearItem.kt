/*
 * Data for one image row in the list, with its selection and tint state.
 */
package images

data class ImagesLinearItem(
  var name: String,
  val modifiedDate: Long,
  val path: String,
  val extension: String,
  val size: Long,
  val description: String,
  val placeholder: Int,
  val backgroundTintColor: Int,
  val isChecked: Boolean,
  val isSelectMode: Boolean
)
