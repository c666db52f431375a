package app.audio.callbacks

import androidx.annotation.ColorRes
import android.os.Bundle
import app.base.BaseAdapter
import app.files.FileItem
import app.files.FilesListHolder
import app.files.audio.AudioGridViewObject
import app.files.audio.AudioItem
import app.util.CheckedStateHolder
import com.example.savefromNew.files.audio.AudioPresenter

// The names the Audio tab's fragment and result router call the presenter, the adapter, the
// shared list and the row objects by.

fun CheckedStateHolder.setCallback(listener: AudioResultListener) = setCallback(listener::onFragmentResult)

/**
 * This only replaces the item; the caller must notify the adapter for the cell to redraw.
 */
fun BaseAdapter.replaceItem(position: Int, item: Any) = setItem(position, item)

fun FilesListHolder.save(audios: List<FileItem>) = setFiles(audios)

/**
 * The listener defaults to doing nothing, so callers may leave it out.
 */
fun AudioPresenter.loadAudios(createNewList: Boolean, startedPosition: Int, listener: () -> Unit = {}) =
    loadAudios(createNewList, startedPosition, listener)

fun AudioItem(
    name: String, path: String, extension: String, date: Long, size: Long, duration: Long,
    @ColorRes background: Int, isSelected: Boolean, isSelectedMode: Boolean
) = AudioItem(name, path, extension, date, size, duration, background, isSelected, isSelectedMode)

fun AudioGridViewObject(
    name: String, path: String, extension: String, date: Long, size: Long, duration: Long,
    @ColorRes background: Int, isSelected: Boolean, isSelectedMode: Boolean
) = AudioGridViewObject(name, path, extension, date, size, duration, background, isSelected, isSelectedMode)
