/*
 * Turns a broadcast into a low-priority local notification whose text comes from the intent's
 * local_notif_message extra. On API 26+ it first registers the low-importance channel that the
 * builder targets. It then builds a big-text notification that opens MainActivity with action
 * retention and cancels itself when tapped.
 */
package com.example.savefromNew.common.helper

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import androidx.core.app.NotificationCompat.BigTextStyle as BigTextNotificationStyle
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder

class LocalNotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val name = "System notification"
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel("channel_id", name, importance)
            // Register the channel with the system
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        val notificationManager = NotificationManagerCompat.from(context)
        // The builder uses the same channel_id registered above, and on API 26+ a notification
        // posted to an unregistered channel is not shown.
        val notificationBuilder = NotificationBuilder(context, "channel_id")

        val actionIntent = Intent(context, MainActivity::class.java)
        actionIntent.action = "retention"
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes it on
        // each broadcast, and FLAG_IMMUTABLE is required from API 31.
        val actionPendingIntent = PendingIntent.getActivity(context, 0, actionIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        notificationBuilder
            .setContentText(intent.getStringExtra("local_notif_message"))
        val notificationStyle = BigTextNotificationStyle()
        notificationStyle.bigText(intent.getStringExtra("local_notif_message"))
        // attach the big text style to the builder
        notificationBuilder.setStyle(notificationStyle)
        notificationBuilder.setContentIntent(actionPendingIntent)
        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW)
        // A fixed ID means each new broadcast replaces the previous notification instead of adding
        // another.
        val mNotificationId = 1
        notificationManager.notify(mNotificationId, notificationBuilder.build())
    }

}
