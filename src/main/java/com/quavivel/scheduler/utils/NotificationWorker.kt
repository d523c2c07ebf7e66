/*
 * A WorkManager job that turns a JSON-encoded Routine from its input data into a class reminder
 * notification. doWork decodes the routine and formats its start and end times as 12-hour clock
 * strings. It then sets the routine's preference flag to false and passes the text and a
 * PendingIntent that opens MainActivity to sendNotification, which makes sure the channel exists
 * before posting.
 */
package com.quavivel.scheduler.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.quavivel.scheduler.MainActivity
import com.quavivel.scheduler.R
import com.quavivel.scheduler.models.Routine
import com.google.gson.Gson

class NotificationWorker(val context: Context, workerParameters: WorkerParameters): Worker(
    context,
    workerParameters
) {
    override fun doWork(): Result {
        // The caller must put the Routine JSON under the key routine, and both startTime and
        // endTime must be non-null, or the !! calls throw.
        val routineData = inputData.getString("routine")
        val routine = Gson().fromJson(routineData, Routine::class.java)
        // With an English locale, a start of 14:30 local time formats as 02:30 PM.
        val startDateAndTime = getFormattedDateTime(routine.startTime!!, "hh:mm a")
        val endDateAndTime = getFormattedDateTime(routine.endTime!!, "hh:mm a")

        val intent = Intent(context, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE)
        try {
            // Writes false under the routine's id in the Scheduler preferences, so any code that
            // reads that key sees false once this reminder has fired.
            PrefUtils(context).editor.putBoolean(routine.routineId, false).apply()
        } catch (e: PendingIntent.CanceledException) {
            e.printStackTrace()
        }
        sendNotification(routine.courseName, startDateAndTime, endDateAndTime, pendingIntent)
        return Result.success()
    }



    private fun sendNotification(courseName: String?, startDateAndTime: String, endDateAndTime: String, pendingIntent: PendingIntent) {
        // This channel id must match the one registered below, or on Android O and later the
        // notification is not shown.
        val builder = NotificationCompat.Builder(context, "Class Notification")
            .setVibrate(longArrayOf(500, 500, 1000,1000, 500))
            .setSmallIcon(R.drawable.routine_icon)
            .setContentTitle("Class Alert!!!")
            .setContentText("You have a $courseName class from $startDateAndTime to $endDateAndTime")
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "Class Notification",
                "Class Notification Channel",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "This channel sends daily class reminding notifications"
            }

            // register the channel with notification manager
            notificationManager.createNotificationChannel(channel)
        }

        // The fixed id 1 makes each new class reminder replace the previous one rather than stack
        // with it.
        notificationManager.notify(1, builder.build())
    }

}
