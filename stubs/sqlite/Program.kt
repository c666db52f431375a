/*
 * Stand-in for Room's SupportSQLiteStatement, under the name that the app's copy of that library's
 * code in app/db/DeferredCallback.java uses. Own code with only the members that copy uses; the app
 * never reaches it.
 */
package sqlite

interface Program {
    fun bindNull(index: Int)
    fun bindLong(index: Int, value: Long)
    fun bindDouble(index: Int, value: Double)
    fun bindString(index: Int, value: String)
    fun bindBlob(index: Int, value: ByteArray)
}
