/*
 * Builds the Retrofit-backed SavefromService, taking the HTTP client and Json instance from the
 * scope and the base URL from the backend.url system property, with a fixed default when that
 * property is unset.
 */
package app.di

import app.di.lookup.Scope
import app.definition.DefinitionParameters
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import network.SavefromService
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiServiceDefinition : Function2<Scope, DefinitionParameters, SavefromService> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SavefromService {

       return Retrofit.Builder()
            .baseUrl(System.getProperty("backend.url", "https://backend.example/"))
            .client(scope.get())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(scope.get<Json>().asConverterFactory("application/json".toMediaType()))
            .build()
            .create(SavefromService::class.java)
    }
}
