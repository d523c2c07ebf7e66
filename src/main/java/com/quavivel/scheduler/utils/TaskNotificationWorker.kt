/*
 * A WorkManager job that decodes a JSON-encoded Task from its input data and posts a task reminder
 * notification. doWork formats the task's start and end times as 12-hour strings, builds a
 * PendingIntent that opens MainActivity, and passes these with the task description to
 * sendNotification. Unlike the class reminder, it writes no preferences. Each notification gets a
 * random id, so several task alerts can be shown at the same time.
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
import com.quavivel.scheduler.models.Task
import com.google.gson.Gson

class TaskNotificationWorker(val context: Context, workerParameters: WorkerParameters): Worker(
    context,
    workerParameters
) {

    override fun doWork(): Result {
        // The caller must put the Task JSON under the key task, and startTime and endTime must
        // both be set, or the !! calls throw.
        val taskData = inputData.getString("task")
        val task = Gson().fromJson(taskData, Task::class.java)
        val startDateAndTime = getFormattedDateTime(task.startTime!!, "hh:mm a")
        val endDateAndTime = getFormattedDateTime(task.endTime!!, "hh:mm a")

        val intent = Intent(context, MainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_IMMUTABLE)

        sendNotification(task.taskDes, startDateAndTime, endDateAndTime, pendingIntent)
        return Result.success()
    }



    private fun sendNotification(taskName: String?, startDateAndTime: String, endDateAndTime: String, pendingIntent: PendingIntent) {
        val builder = NotificationCompat.Builder(context, "Task Notification")
            .setVibrate(longArrayOf(500, 500, 1000,1000, 500))
            .setSmallIcon(R.drawable.task_icon)
            .setContentTitle("Task Alert!!!")
            .setContentText("You have a Task on $taskName from $startDateAndTime to $endDateAndTime")
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from API 26 on; registering an id that already exists
        // leaves the channel in place, so doing this on every run is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "Task Notification",
                "Task Notification Channel",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "This channel sends daily task reminding notifications"
            }

            // register the channel with notification manager
            notificationManager.createNotificationChannel(channel)
        }

        // The range is inclusive, giving 3001 possible ids, so two alerts can still share an id,
        // in which case the newer one replaces the older.
        notificationManager.notify((0..3000).random(), builder.build())
    }

}
