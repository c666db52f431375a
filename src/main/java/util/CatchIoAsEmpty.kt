package util

import androidx.datastore.preferences.core.Preferences
import app.util.orEmpty
import kotlinx.coroutines.flow.Flow

/** The name MainActivity reads preferences with: app.util's [orEmpty]. */
fun Flow<Preferences>.catchIoAsEmpty(): Flow<Preferences> = orEmpty()
