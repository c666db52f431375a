/*
 * Turns a value into a Retrofit request body by passing the fixed content type and the value's
 * serialization strategy to the shared Serializer.
 */
package app.serialization

import kotlinx.serialization.SerializationStrategy
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter

class RequestBodyConverter<T>(
    private val contentType: MediaType,
    private val saver: SerializationStrategy<T>,
    private val serializer: Serializer,
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        return serializer.toBody(contentType, saver, value)
    }
}
