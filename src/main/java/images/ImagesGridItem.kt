/*
 * Data for one image cell in the grid, with its selection and tint state.
 */
package images

data class ImagesGridItem(
  var name: String,
  val modifiedDate: Long,
  val path: String,
  val extension: String,
  val size: Long,
  val description: String,
  val placeholder: Int,
  val backgroundTintColor: Int,
  val isChecked: Boolean,
  val isSelectMode: Boolean,
)
