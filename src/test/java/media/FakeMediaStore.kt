package media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/** The device's MediaStore for tests: rows inserted through the content resolver, kept per table. */
class FakeMediaStore : ContentProvider() {
    private val tables = HashMap<String, MutableList<ContentValues>>()
    private var nextId = 1L
    /** Rows added quietly, as the media scanner does in the background, notify no observer. */
    var quiet = false

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null

    /**
     * Tables are keyed by the first three path segments, e.g. external/images/media, so an item
     * URI with an id as a fourth segment shares its collection's table.
     */
    private fun table(uri: Uri) = tables.getOrPut(uri.pathSegments.take(3).joinToString("/")) { ArrayList() }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Values are copied and given an _id; ids count up from 1 across all tables.
        val row = ContentValues(values).apply { put("_id", nextId++) }
        table(uri).add(row)
        // A quiet insert skips notifyChange; delete notifies regardless of quiet.
        if (!quiet) context!!.contentResolver.notifyChange(uri, null)
        return ContentUris.withAppendedId(uri, row.getAsLong("_id"))
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
        // An item URI returns only its id; selection, args and order are ignored.
        val rows = table(uri).filter { uri.pathSegments.size < 4 || it.getAsLong("_id") == ContentUris.parseId(uri) }
        // With no projection, the first row's keys are the columns; an empty table still gets an
        // "_id" column.
        val columns = projection ?: rows.firstOrNull()?.keySet()?.toTypedArray() ?: arrayOf("_id")
        return MatrixCursor(columns).apply { rows.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    /**
     * Updates change nothing and report 0 rows.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val t = table(uri)
        // && binds tighter than ||: a row goes if the item URI names its id, or if its _data is
        // among args.
        val gone = t.filter { uri.pathSegments.size >= 4 && it.getAsLong("_id") == ContentUris.parseId(uri) || args?.contains(it.getAsString("_data")) == true }
        t.removeAll(gone)
        if (gone.isNotEmpty()) context!!.contentResolver.notifyChange(uri, null)
        return gone.size
    }

    companion object {
        /**
         * Registered under MediaStore.AUTHORITY, so resolver calls on media URIs land here.
         */
        fun install(): FakeMediaStore = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
    }
}

/** Writes a small file under external storage and adds its MediaStore row. */
fun FakeMediaStore.add(table: Uri, relPath: String, bytes: Int = 16, date: Long = 1_600_000_000, duration: Long = 65_000): File {
    val file = File(Environment.getExternalStorageDirectory(), relPath)
    file.parentFile!!.mkdirs()
    file.writeBytes(ByteArray(bytes))
    // Every table gets the same columns, audio ones included.
    context!!.contentResolver.insert(table, ContentValues().apply {
        put(MediaStore.MediaColumns.DATA, file.path)
        put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
        put(MediaStore.MediaColumns.DATE_MODIFIED, date)
        put(MediaStore.MediaColumns.SIZE, bytes.toLong())
        // DURATION is in milliseconds: 65_000 is 1:05.
        put(MediaStore.MediaColumns.DURATION, duration)
        put(MediaStore.Audio.Media.ALBUM_ID, 1L)
        put(MediaStore.Audio.Media.ARTIST, "artist")
        put(MediaStore.MediaColumns.TITLE, file.nameWithoutExtension)
        put(MediaStore.MediaColumns.MIME_TYPE, "application/octet-stream")
    })
    return file
}
