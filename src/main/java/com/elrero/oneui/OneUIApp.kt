/*
 * Sets up the app process: onCreate initializes Firebase, publishes the instance through the
 * companion object, plants a Timber tree and registers a silent, minimum-importance notification
 * channel.
 */
package com.elrero.oneui

import timber.log.Timber
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.injection.BaseApplication
import app.util2.StackTraceFormatter
import livedata.SingleLiveEvent
import com.google.firebase.FirebaseApp

class OneUIApp : BaseApplication() {

    val readTimeEvent = SingleLiveEvent<Int>()

    private fun createFocusChannel() {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // NotificationChannel needs API 26, so on older releases no channel is registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "10001",
                "Focus",
                NotificationManager.IMPORTANCE_MIN
            ).apply {
                // Badge and sound are both turned off so that posts on this channel stay quiet.
                setShowBadge(false)
                setSound(null, null)
            }
            manager.createNotificationChannel(channel)
        }
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        INSTANCE = this

        Timber.plant(StackTraceFormatter())

        createFocusChannel()
    }

    companion object {
        /**
         * Set in onCreate; reading it or calling getInstance before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var INSTANCE: OneUIApp

        fun getInstance() = INSTANCE
    }

}
