/*
 * Clears the notifications shown through the service's notifier, then takes the download service
 * out of the foreground.
 */
package com.example.savefromNew.common.service.downloads

class ServiceStopper(private val service: DownloadsService) {
    suspend operator fun invoke() {
        service
            .getNotifier()
            .notificationHelper
            .notificationManager
            .cancelAll()
        // Passing true also removes the service's own foreground notification.
        service.stopForeground(true)
    }

}
