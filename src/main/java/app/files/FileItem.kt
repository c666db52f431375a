/*
 * Holds one file or folder entry and lets it pass through a Parcel by writing and reading its six
 * fields in the same order.
 */
package app.files

import android.os.Parcel
import android.os.Parcelable

data class FileItem (
    var name: String,
    @JvmField var path: String,
    val extension: String,
    val date: Long,
    val size: Long = 0L,
    val duration: Long = 0L
) : Parcelable {
    /**
     * Reads fields in the exact order writeToParcel writes them. The !! makes a missing string
     * throw rather than produce a null name, path or extension.
     */
    private constructor(parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(name)
            writeString(path)
            writeString(extension)
            writeLong(date)
            writeLong(size)
            writeLong(duration)
        }
    }

    companion object CREATOR : Parcelable.Creator<FileItem> {
        override fun createFromParcel(parcel: Parcel): FileItem = FileItem(parcel)

        override fun newArray(size: Int): Array<FileItem?> = arrayOfNulls(size)
    }
}
