/*
 * Turns a Retrofit response body into a value of type T by passing it, with its deserialization
 * strategy, to the Serializer.
 */
package app.serialization

import kotlinx.serialization.DeserializationStrategy
import okhttp3.ResponseBody
import retrofit2.Converter

class ResponseBodyConverter<T>(
    private val loader: DeserializationStrategy<T>,
    private val serializer: Serializer,
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        return serializer.fromBody(loader, value)
    }
}
