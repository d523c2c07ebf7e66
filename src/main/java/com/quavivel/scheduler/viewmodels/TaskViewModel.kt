/*
 * Gives screens one TaskRepository and forwards each task insert, lookup by date, removal, status
 * update and all-dates query to it, passing LiveData results and message callbacks straight
 * through.
 */
package com.quavivel.scheduler.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quavivel.scheduler.models.Task
import com.quavivel.scheduler.repos.TaskRepository

class TaskViewModel : ViewModel() {
    val repository = TaskRepository()

    fun insertNewTask(task: Task, callback: (message: String) -> Unit) {
        repository.insertNewTask(task, callback)
    }

    fun getTaskByDate(userId: String, date: Long): LiveData<List<Task>> {
        return repository.getTaskByDate(userId, date)
    }

    /**
     * Removal and status update take only a taskId, while lookups are keyed by userId.
     */
    fun removeTaskById(taskId: String, callback: (message: String) -> Unit) {
        repository.removeTaskById(taskId, callback)
    }

    fun updateTaskStatus(taskId: String, status: String, callback: (message: String) -> Unit) {
        repository.updateTaskStatus(taskId, status, callback)
    }

    fun getAllTaskDate(userId: String): LiveData<List<Task>> {
        return repository.getAllTaskDate(userId)
    }
}
