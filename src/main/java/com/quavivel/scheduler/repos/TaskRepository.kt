/*
 * Stores, queries, updates and deletes Task documents in one Firestore collection. Writes report
 * back through a callback with a status string. The two queries return a SnapshotLiveData fed by a
 * realtime snapshot listener, whose registration is added to that object's listeners. Tasks are
 * addressed by taskId, which insertNewTask fills from the generated document id, so removeTaskById
 * and updateTaskStatus can reach tasks created here.
 */
package com.quavivel.scheduler.repos

import android.util.Log
import androidx.lifecycle.LiveData
import com.quavivel.scheduler.models.Task
import com.quavivel.scheduler.utils.TAG
import com.quavivel.scheduler.utils.collectionTask
import com.google.firebase.firestore.FirebaseFirestore

class TaskRepository  {
    val db=FirebaseFirestore.getInstance()

    fun insertNewTask(task: Task,callback: (message: String) -> Unit){
        // The document id is generated on the client before the write, so it can be copied into
        // the task and stored inside the document itself.
        val taskRef=db.collection(collectionTask).document()
        task.taskId=taskRef.id
        taskRef.set(task)
            .addOnSuccessListener {
                callback("Success")
            }.addOnFailureListener {
                callback("Failed")
            }

    }

    fun getTaskByDate(userId: String, date: Long): LiveData<List<Task>> {
        val taskLiveData = SnapshotLiveData<List<Task>>()
        // Both filters are exact matches, so date must equal the stored startDate value exactly;
        // results arrive sorted by startTime and are delivered again on every change.
        taskLiveData.listeners += db.collection(collectionTask)
            .whereEqualTo("startDate", date)
            .whereEqualTo("userId",userId)
            .orderBy("startTime")
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    // On a listener error the LiveData keeps its previous value.
                    return@addSnapshotListener
                }
                val taskList = mutableListOf<Task>()
                snapshot!!.documents.forEach {
                    val task= it.toObject(Task::class.java)
                    // Documents that cannot be mapped to a Task are skipped rather than failing
                    // the whole list.
                    if (task != null) {
                        taskList.add(task)
                    }
                }
                Log.e(TAG, "getTask: ${taskList.size}", )
                taskLiveData.value = taskList
            }
        return taskLiveData
    }

    fun removeTaskById(taskId:String, callback: (message: String) -> Unit){
        db.collection(collectionTask).document(taskId)
            .delete()
            .addOnSuccessListener {
                callback("Success")
            }.addOnFailureListener {
                // Failure here is reported as "Fail", not "Failed" as in the other writes.
                callback("Fail")
            }
    }

    fun updateTaskStatus(taskId: String, status: String, callback: (message: String) -> Unit){
        db.collection(collectionTask).document(taskId)
            .update(mapOf("status" to status))
            .addOnSuccessListener {
                callback("Success")
            }.addOnFailureListener {
                callback("Failed")
            }
    }

    fun getAllTaskDate(userId: String): LiveData<List<Task>> {
        val taskLiveData = SnapshotLiveData<List<Task>>()
        taskLiveData.listeners += db.collection(collectionTask).orderBy("startDate")
            .whereEqualTo("userId",userId)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    return@addSnapshotListener
                }
                val taskList = mutableListOf<Task>()
                snapshot!!.documents.forEach {
                    val task= it.toObject(Task::class.java)
                    if (task != null) {
                        taskList.add(task)
                    }
                }
                Log.e(TAG, "getAllTaskDate: ${taskList.size}", )
                taskLiveData.value = taskList
            }
        return taskLiveData
    }

}
