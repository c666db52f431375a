/*
 * Stand-in for a SQLite database wrapper, under the name that the app's copy of that library's code
 * in app/db/FragmentObserver.kt uses. Own code with only the members that copy uses; the app never
 * reaches it.
 */
package sqlite

interface SupportDatabase {
    fun execSql(sql: String)
}
