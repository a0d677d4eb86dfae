/*
 * Drives the notification LED by posting one high-priority notification whose light and accent
 * colors are set on each call. The builder is configured once in init and reused; setLedColor adds
 * the color settings, creates the channel on API 26 and newer, and posts under a fixed id, so each
 * call replaces the notification already shown. stop cancels it.
 */
package com.lanvevan.garsazo.apiManager.apiFeatures

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.lanvevan.garsazo.R

class NotificationLedApi(private val context: Context): IHardwareApi {

    /**
     * This fixed id is shared by notify and cancel, so posting again replaces the earlier
     * notification and stop removes it.
     */
    private val notificationId = 99999
    /**
     * Used both for the builder and for the channel created in setLedColor; on API 26 and newer
     * the two must match for the notification to post to this channel.
     */
    private val channelId = "sls_circuit"
    private var builder   = NotificationCompat.Builder(context, channelId)
    private val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        builder.setSmallIcon(R.drawable.app_icon)
            .setContentTitle(context.getString(R.string.app_name))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText("SLS")
                    .setBigContentTitle("SLS DEV NOTIF")
                    .setSummaryText("LED is still not operating. Work in progress.")
            )
    }

    /**
     * Only the eight exact Color constants map to a resource color; any other value, such as a
     * custom shade, returns 0, the builder's default color.
     */
    private fun resolveColor(color: Int): Int {
        val newColor = when(color) {
            Color.BLACK ->  R.color.NotificationMaterialBlack
            Color.BLUE -> R.color.NotificationMaterialBlue
            Color.CYAN -> R.color.NotificationMaterialCyan
            Color.GREEN -> R.color.NotificationMaterialGreen
            Color.MAGENTA -> R.color.NotificationMaterialMagenta
            Color.RED -> R.color.NotificationMaterialRed
            Color.WHITE -> R.color.NotificationMaterialWhite
            Color.YELLOW -> R.color.NotificationMaterialYellow
            else -> return 0
        }
        return ContextCompat.getColor(context, newColor)
    }

    override fun stop() {
        try {
            notificationManager.cancel(notificationId)
        }
        catch (e: Exception) {
            // Do nothing here
        }
    }

    // Sets notification led color
    fun setLedColor(newColor: Int) {
        // The builder is reused, so these settings persist across calls. Lights blink 1000 ms on
        // and 20 ms off in newColor, which also sets the accent color.
        builder.setLights(newColor, 1000, 20)
            .setColor(resolveColor(newColor))

        // Create NotificationChannel for API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                "Notification LED component.",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = newColor
            notificationManager.createNotificationChannel(notificationChannel)
        }

        notificationManager.notify(notificationId, builder.build())
    }

}
