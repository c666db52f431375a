/*
 * Stand-in for Room's SupportSQLiteDatabase as Room's auto-closing helper uses it, a library internal with no public counterpart that the
 * first commit's copy of that library's code in app/db/DeferredCallback.java and app/db/CursorMapper.java name. Own code with only
 * the members that copy uses; the app never reaches it.
 */
package sqlite

interface Database {
    fun execSQL(sql: String, args: Array<Any?>)

    fun compileStatement(sql: String): Program

    fun attachedDatabases(): List<android.util.Pair<String, String>>?
}
