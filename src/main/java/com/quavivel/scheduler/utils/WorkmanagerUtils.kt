package com.quavivel.scheduler.utils

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit

/**
 * id tags the request and is the duplicate check key; result is the JSON payload; delay is in
 * milliseconds.
 */
class WorkmanagerUtils(val context: Context, val id: String, val result: String, val delay: Long) {

    fun schedule() {
        val data = workDataOf("routine" to result)

        val workRequest = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
            .setInputData(data)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .addTag(id)
            .build()


        WorkManager.getInstance(context).apply {
            val worker = getWorkInfosByTag(id)
            // get() blocks until the lookup completes; work under this tag that is still to run
            // skips enqueueing, while finished or cancelled work lets the reminder be set again.
            if (worker.get().all { it.state.isFinished }) {
                enqueue(workRequest)
            }
        }

    }

    /**
     * Same as schedule, but sends the payload as "task" to TaskNotificationWorker.
     */
    fun scheduleTask() {
        val data = workDataOf("task" to result)

        val workRequest = OneTimeWorkRequest.Builder(TaskNotificationWorker::class.java)
            .setInputData(data)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .addTag(id)
            .build()


        WorkManager.getInstance(context).apply {
            val worker = getWorkInfosByTag(id)
            if (worker.get().isEmpty()) {
                enqueue(workRequest)
            }
        }

    }
}
