/*
 * Supplies a CoroutineScope for work that runs off the main thread.
 */
package app.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object CoroutineScopeProvider : (Scope, DefinitionParameters) -> CoroutineScope {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CoroutineScope {
        // Each call makes a new scope. SupervisorJob keeps one failed child from cancelling its
        // siblings or the scope, and Dispatchers.IO suits blocking I/O.
        return CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }
}
