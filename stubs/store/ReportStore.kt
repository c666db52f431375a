/*
 * Stand-in for Crashlytics' report store, a library internal with no public counterpart that the
 * first commit's copy of that library's code in app/db/DeferredCallback.java names. Own code with only
 * the members that copy uses; the app never reaches it.
 */
package store

import report.ReportJson

object ReportStore {
    @JvmField
    val REPORT_JSON = ReportJson()
}
