/*
 * Stand-in for datatransport's PriorityMapping under the name that copy gives it, a library internal with no public counterpart that the first commit's copy of that
 * library's code in app/db/CursorMapper.java names. Own code with only the members that copy uses; the app
 * never reaches it.
 */
package priority

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.util.PriorityMapping as RuntimePriorityMapping

object PriorityMapping {
    @JvmStatic
    fun fromValue(value: Int): Priority = RuntimePriorityMapping.valueOf(value)
}
