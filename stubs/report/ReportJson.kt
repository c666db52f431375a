/*
 * Stand-in for Crashlytics' report JSON transform, a library internal with no public counterpart that the
 * first commit's copy of that library's code in app/db/DeferredCallback.java names. Own code with only
 * the members that copy uses; the app never reaches it.
 */
package report

class ReportJson
