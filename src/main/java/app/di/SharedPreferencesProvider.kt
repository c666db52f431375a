/*
 * Opens the app's SharedPreferences file.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import app.definition.DefinitionParameters
import app.di.lookup.Scope

internal object SharedPreferencesProvider : (Scope, DefinitionParameters) -> SharedPreferences {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SharedPreferences {
        val context: Context = scope.get()
        // The file name is the package name with dots turned into underscores, so app.sample
        // becomes app_sample. MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(context.packageName.replace('.', '_'), Context.MODE_PRIVATE)
    }
}
