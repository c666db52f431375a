package app.images

import android.content.Context

import app.files.FileItem
import app.preferences.PreferencesManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Holds the context and preferences used to load image file metadata.
 */
class GetImagesUseCase(
    val context: Context,
    val preferencesManager: PreferencesManager
) {
    /**
     * Emits the sorted images once per collection; the query itself is ImageListLoader's.
     */
    operator fun invoke(): Flow<List<FileItem>> = flow { ImageListLoader(this@GetImagesUseCase).load(this) }
}
