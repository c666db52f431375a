package app.images

import app.files.FileItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// The name the Images presenter uses for the MediaStore image query.
typealias ImageRepository = GetImagesUseCase

/**
 * Emits the sorted images once per collection; the query itself is ImageListLoader's.
 */
operator fun GetImagesUseCase.invoke(): Flow<List<FileItem>> = flow { ImageListLoader(this@invoke).load(this) }
