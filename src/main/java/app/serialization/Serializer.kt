/*
 * Defines the encode and decode steps the converters call, and exposes format so that serializers
 * can be looked up by type. JsonSerializer, the only subclass, goes through a string form of the
 * body in both directions.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialFormat
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.StringFormat
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

sealed class Serializer {

    abstract fun <T> fromBody(loader: DeserializationStrategy<T>, body: ResponseBody): T

    abstract fun <T> toBody(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody

    abstract val format: SerialFormat

    class JsonSerializer(private val json: StringFormat) : Serializer() {

        override fun <T> fromBody(loader: DeserializationStrategy<T>, body: ResponseBody): T {
            // string() reads the whole body into memory and closes it, so the body cannot be read
            // a second time.
            val string = body.string()
            return json.decodeFromString(loader, string)
        }

        override val format: SerialFormat
            get() = json

        override fun <T> toBody(contentType: MediaType, saver: SerializationStrategy<T>, value: T): RequestBody {
            // The charset comes from contentType; OkHttp uses UTF-8 when the type names none.
            return RequestBody.create(contentType, json.encodeToString(saver, value))
        }
    }
}
