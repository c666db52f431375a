/*
 * Stand-in for datatransport's CCT LogResponse, under the name that the app's copy of that
 * library's code in app/db/FragmentObserver.kt uses. Own code with only the members that copy uses;
 * the app never reaches it.
 */
package model

import org.json.JSONObject
import java.io.Reader

abstract class LogResponse {
    companion object {
        /** Reads {"nextRequestWaitMillis": n}; a missing value is 0. */
        @JvmStatic
        fun fromJson(reader: Reader): LogResponse =
            LogResponseImpl(JSONObject(reader.readText()).optLong("nextRequestWaitMillis", 0L))
    }
}
