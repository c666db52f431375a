package app.images

import android.content.Context

import app.preferences.PreferencesManager

/**
 * Holds the context and preferences used to load image file metadata.
 */
class GetImagesUseCase(
    val context: Context,
    val preferencesManager: PreferencesManager
)
