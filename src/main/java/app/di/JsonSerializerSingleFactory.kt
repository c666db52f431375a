/*
 * Builds a Json instance set up for tolerant decoding; the definition parameters are unused.
 */
package app.di

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.Json
import app.definition.DefinitionParameters
import app.di.lookup.Scope

data object JsonSerializerSingleFactory : Lambda<Any>(2), Function2<Scope, DefinitionParameters, Any> {
  override fun invoke(scope: Scope, args: DefinitionParameters): Any = Json {
    // Input keys without a matching property are skipped instead of causing a decoding error.
    ignoreUnknownKeys = true
    // Accepts non-strict JSON such as unquoted strings and keys.
    isLenient = true
  }
}
