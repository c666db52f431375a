/*
 * Saves the presenter's current display type as the layout type in its data store.
 */
package app.files

import com.example.savefromNew.files.FilesPresenter

suspend fun FilesPresenter.changeLayoutType() {
    dataStore.updateLayoutType(displayType)
}
