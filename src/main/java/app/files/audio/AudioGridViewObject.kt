/*
 * Holds the values one grid cell shows for an audio file. The grid holder reads duration as
 * milliseconds and uses isChecked only while isSelectMode is set.
 */
package app.files.audio

data class AudioGridViewObject(var name: String,
                               val path: String,
                               var extension: String,
                               var date: Long,
                               var size: Long,
                               var duration: Long,
                               val backgroundTintColor: Int,
                               var isChecked: Boolean,
                               val isSelectMode: Boolean)
