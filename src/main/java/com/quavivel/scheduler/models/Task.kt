/*
 * Holds a task's start date, times, description, status and user id, all nullable and defaulting
 * to null.
 */
package com.quavivel.scheduler.models

data class Task(
    var taskId: String? = null, var startDate: Long? = null, var startTime: Long? = null,
    var endTime: Long? = null, var taskDes: String? = null, var status: String? = null,
    var userId: String? = null
)
