/*
 * Builds an OkHttpClient with a 15-second connect timeout, a 20-second read timeout and a logging
 * interceptor that writes through DownloadLogWriter.
 */
package app.di

import app.di.lookup.Scope
import app.definition.DefinitionParameters
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

object HttpClientDefinition : Function2<Scope, DefinitionParameters, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): OkHttpClient {
        val logger = HttpLoggingInterceptor(DownloadLogWriter.INSTANCE)
        // Level NONE makes the interceptor log nothing, so raising this level turns on request
        // logging without any other change.
        logger.level = HttpLoggingInterceptor.Level.NONE
        return OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(logger)
                .build()
    }
}
