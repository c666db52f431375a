/*
 * Stand-in for datatransport's PriorityMapping, under the name that the app's copy of that
 * library's code in app/db/CursorMapper.java uses. Own code with only the members that copy uses;
 * the app never reaches it.
 */
package priority

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.util.PriorityMapping as RuntimePriorityMapping

object PriorityMapping {
    @JvmStatic
    fun fromValue(value: Int): Priority = RuntimePriorityMapping.valueOf(value)
}
