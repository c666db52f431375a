/*
 * Shows each incoming Firebase message that has a notification payload as a system notification
 * with its title and body. On API 26+ it registers a default-importance channel. It optionally
 * downloads the payload's image to use as the large icon. It posts under a random ID so that
 * messages stack rather than replace each other.
 */
package com.example.savefromNew.common.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import com.example.savefromNew.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Random

class FCMService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {


        // Messages without a notification payload are dropped, which also keeps the later !!
        // accesses from failing.
        message.notification ?: return
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "VDP news"
            val description = "FCM notification"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // This channel ID must match the one passed to the builder below.
            val channel = NotificationChannel("com.example.filemanager", name, importance)
            channel.description = description
            notificationManager.createNotificationChannel(channel)
        }

        val notificationBuilder = NotificationBuilder(this, "com.example.filemanager")

        if (message.notification!!.imageUrl != null) {
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL)
            notificationBuilder.setWhen(System.currentTimeMillis())
            notificationBuilder.setSmallIcon(R.drawable.ic_notification)
            val imageUri = message.notification!!.imageUrl.toString()
            val myBitmap: Bitmap?
            myBitmap = try {
                val url = URL(imageUri)
                val connection = url.openConnection() as HttpURLConnection
                connection.doInput = true
                connection.connect()
                val input = connection.inputStream
                BitmapFactory.decodeStream(input)
                    .also { input.close(); connection.disconnect() }

            } catch (e: IOException) {
                null
            }
            notificationBuilder.setLargeIcon(myBitmap)
            notificationBuilder.setContentTitle(message.notification!!.title)
            notificationBuilder.setContentText(message.notification!!.body)
            notificationBuilder.setContentInfo("Content info")

        } else {
            // Identical to the image branch except that no large icon is set.
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL)
            notificationBuilder.setWhen(System.currentTimeMillis())
            notificationBuilder.setSmallIcon(R.drawable.ic_notification)
            notificationBuilder.setContentTitle(message.notification!!.title)
            notificationBuilder.setContentText(message.notification!!.body)
            notificationBuilder.setContentInfo("Content info")

        }

        // A random int per message gives distinct IDs, so earlier notifications are not
        // overwritten, though a collision is possible but unlikely.
        val notificationId = Random().nextInt()
        notificationManager.notify(notificationId, notificationBuilder.build())

    }
}
