/*
 * Stand-in for Room's SupportSQLiteDatabase as Room's auto-closing helper uses it, under the name
 * that the app's copy of that library's code in app/db/DeferredCallback.java and
 * app/db/CursorMapper.java uses. Own code with only the members that copy uses; the app never
 * reaches it.
 */
package sqlite

interface Database {
    fun execSQL(sql: String, args: Array<Any?>)

    fun compileStatement(sql: String): Program

    fun attachedDatabases(): List<android.util.Pair<String, String>>?
}
