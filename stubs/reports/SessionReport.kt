/*
 * Stand-in for Crashlytics' session report, under the name that the app's copy of that library's
 * code in app/db/DeferredCallback.java uses. Own code with only the members that copy uses; the app
 * never reaches it.
 */
package reports

class SessionReport
