/*
 * Connects kotlinx.serialization to Retrofit. For each request or response type Retrofit asks
 * about, it looks up a serializer in the Serializer's format module and wraps it in the matching
 * converter. Every request body gets the one media type given to the factory.
 */
package app.serialization

import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

class SerializationConverterFactory(
    private val mediaType: MediaType,
    private val serializer: Serializer,
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody> {
        // serializer(type) throws when the module has no serializer for the type, so this factory
        // never declines a type by returning null.
        val saver = serializer.format.serializersModule.serializer(type)
        return RequestBodyConverter(mediaType, saver, serializer)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *> {
        val loader = serializer.format.serializersModule.serializer(type)
        return ResponseBodyConverter(loader, serializer)
    }
}
