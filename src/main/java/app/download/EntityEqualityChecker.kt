/*
 * Two download entities are equal when status and lastModified both agree, so a change only in
 * size progress still counts as equal; two nulls are equal.
 */
package app.download

import app.downloads.DownloadEntity

object EntityEqualityChecker {
    operator fun invoke(downloadEntity: DownloadEntity?, downloadEntity2: DownloadEntity?): Boolean {
        return downloadEntity?.status == downloadEntity2?.status &&
                downloadEntity?.lastModified == downloadEntity2?.lastModified
    }
}
