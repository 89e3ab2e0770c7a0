/*
 * Runs as a foreground service that shows an ongoing, minimum-priority notification for as long as
 * it is alive. On API 26 and later, the lazy builder calls createChannel, so the channel is
 * registered before the builder takes its id. onCreate builds the notification and enters the
 * foreground. After that, each start request can replace the command list from its extras and log
 * each command.
 */
package com.calmedor.videomaker.service

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger

import androidx.core.app.NotificationCompat

import com.calmedor.videomaker.R

import unnamed.Mlog

class FFmpegService : Service() {

    init {
        // takes a message from the global pool; the message itself is not kept
        Message.obtain()
    }

    /**
     * Built lazily on its first use in onCreate. On API 26+ the channel "FFmpegService" is created
     * first and its id is handed to the builder. On older versions the same string is passed, but
     * no channel is created.
     */
    private val notificationBuilder by
    lazy {
        NotificationCompat.Builder(this,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    createChannel("FFmpegService", "Notification Name")
                else "FFmpegService")
    }

    private val mNotificationManager by
    lazy { getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

    private var notification: Notification? = null

    /**
     * Starts empty. Each start whose extras have a "key_cmd" string array replaces it. Extras
     * without that array reset it to empty.
     */
    private var commands: Array<String> = arrayOf()

    override fun onCreate() {
        super.onCreate()
        notificationBuilder.apply {
            priority = NotificationCompat.PRIORITY_MIN
            setSmallIcon(R.mipmap.ic_launcher)
            setOngoing(true)
            setAutoCancel(true)
            setContentTitle(getString(R.string.title_slideshow))
            setCategory(Notification.CATEGORY_SERVICE)
        }
        val notification = notificationBuilder.build()
        this.notification = notification
        // Id 101 is the foreground notification. Because this runs in onCreate, the service is in
        // the foreground before its first onStartCommand.
        startForeground(101, notification)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @TargetApi(Build.VERSION_CODES.O)
    fun createChannel(channelId: String, channelName: String): String {
        val chan =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE)
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan)
        return channelId
    }

    /**
     * Returning null means clients cannot bind; the service can only be started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val bundle: Bundle? = intent?.extras
        bundle?.let {
            val messageOut = bundle["key_messenger"] as? Messenger
            commands = bundle.getStringArray("key_cmd") ?: arrayOf()
            bundle.getBoolean("key_is_progress")
            bundle.getLong("key_duration")
            bundle.getString("key_output")
        }
        commands.forEach { Mlog.i(it) }
        Thread(Runnable {
        }).start()
        // START_STICKY lets the system recreate the service after it is killed. The restart may
        // bring a null intent. The safe calls then skip the extras, and the existing commands are
        // logged again.
        return START_STICKY
    }
}
