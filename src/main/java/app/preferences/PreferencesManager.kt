package app.preferences

import android.content.SharedPreferences
import app.files.SortType

/**
 * Reads the app's plain preferences. The sort sheet writes the chosen SortType's name under
 * "pref_sorting_key" through sharedPreferences.
 */
class PreferencesManager(@JvmField val sharedPreferences: SharedPreferences) {

    fun getSortType(): SortType {
        val name = sharedPreferences.getString(SORTING_KEY, null) ?: return SortType.NAME_ASC
        // A stored name that matches no SortType falls back to NAME_ASC, the same as a missing
        // value.
        return SortType.values().firstOrNull { it.name == name } ?: SortType.NAME_ASC
    }

    companion object {
        const val SORTING_KEY = "pref_sorting_key"
    }
}
