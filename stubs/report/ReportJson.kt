/*
 * Stand-in for Crashlytics' report JSON transform, under the name that the app's copy of that
 * library's code in app/db/DeferredCallback.java and app/db/CursorMapper.java uses. Own code with
 * only the members that copy uses; the app never reaches it.
 */
package report

import android.util.JsonReader
import android.util.JsonToken

class ReportJson {
    interface ObjectParser {
        fun parse(jsonReader: JsonReader): Any?
    }

    companion object {
        /** Reads one object into a map of its members. */
        @JvmStatic
        fun parseObject(reader: JsonReader): Map<String, Any?> {
            val members = LinkedHashMap<String, Any?>()
            reader.beginObject()
            while (reader.hasNext()) members[reader.nextName()] = parseElement(reader)
            reader.endObject()
            return members
        }

        /** Reads any one value: an object, an array, a string, a number, a boolean or null. */
        @JvmStatic
        fun parseElement(reader: JsonReader): Any? = when (reader.peek()) {
            JsonToken.BEGIN_OBJECT -> parseObject(reader)
            JsonToken.BEGIN_ARRAY -> ArrayList<Any?>().apply {
                reader.beginArray()
                while (reader.hasNext()) add(parseElement(reader))
                reader.endArray()
            }
            JsonToken.NUMBER -> reader.nextString().let { it.toLongOrNull() ?: it.toDouble() }
            JsonToken.BOOLEAN -> reader.nextBoolean()
            JsonToken.NULL -> reader.nextNull().let { null }
            else -> reader.nextString()
        }
    }
}
