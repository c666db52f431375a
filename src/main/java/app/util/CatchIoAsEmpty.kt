package app.util

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** Preferences read with I/O failures turned into empty preferences (see orEmpty). */
fun Flow<Preferences>.catchIoAsEmpty(): Flow<Preferences> = orEmpty()
