/*
 * Forwards a row list unchanged to checkNeedDownloadFlow, returning its pending-or-null choice.
 */
package app.download

import app.downloads.DownloadEntity
import kotlinx.coroutines.flow.Flow

fun subscribeDbCoroutine(items: List<DownloadEntity>): Flow<DownloadEntity?> {
    return checkNeedDownloadFlow(items)
}
