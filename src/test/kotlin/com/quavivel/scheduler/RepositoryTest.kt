/*
 * Exercises RoutineRepository, UserRepository and TaskRepository directly, without screens,
 * reading each result only after idle has let the store's callbacks and listeners run. Keys and
 * ids come from email(), so each run writes to documents of its own in the shared store.
 */
package com.quavivel.scheduler

import com.quavivel.scheduler.models.Routine
import androidx.lifecycle.Observer
import com.quavivel.scheduler.models.Task
import com.quavivel.scheduler.models.Users
import com.quavivel.scheduler.repos.UserRepository
import com.quavivel.scheduler.repos.RoutineRepository
import com.quavivel.scheduler.repos.TaskRepository
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The repositories over the store, as the screens use them: what a listening LiveData sees, and the
 * answers of failed writes.
 */
class RepositoryTest : AppTest() {
    @Test
    fun dayListFollowsInsertsAndUpdatesInStartOrder() {
        val repo = RoutineRepository()
        // For example "u1a2b3c": a random routine key.
        val key = email().take(7)
        val day = repo.getRoutineByDay(key, "Monday")
        var names = emptyList<String?>()
        // The list stays observed for the whole test, so it follows each write.
        day.observeForever { list -> names = list.map { it.courseName } }
        repo.insertNewRoutine(Routine(day = "Monday", startTime = 2000L, courseName = "B", routineKey = key)) {}
        // The classes are inserted out of order, B at 2000 and A at 1000, and the list comes back
        // sorted as A, B.
        repo.insertNewRoutine(Routine(day = "Monday", startTime = 1000L, courseName = "A", routineKey = key)) {}
        idle()
        assertEquals(listOf("A", "B"), names)
        // The stored copy has a routineId, which the update needs to address its document.
        val first = day.value!!.first()
        var answer = ""
        // Moving A to 3000 puts it after B's 2000.
        repo.updateRoutine(key, "Monday", first.routineId!!, first.copy(startTime = 3000L)) { answer = it }
        idle()
        assertEquals("Success", answer)
        assertEquals(listOf("B", "A"), names)
    }

    @Test
    fun userExistsOnlyOnceStored() {
        val repo = UserRepository()
        val answers = ArrayList<Boolean>()
        val id = email()
        repo.isUserExists(id) { answers += it }
        repo.insertNewUser(Users(userId = id, userName = "S")) {}
        repo.isUserExists(id) { answers += it }
        idle()
        // Both lookups are queued before idle; the first is made before the insert and finds no
        // user.
        assertEquals(listOf(false, true), answers)
    }

    @Test
    fun tasksOfADayAreTheUsersOwnAndAMissingTaskIsNotUpdated() {
        val repo = TaskRepository()
        val me = email()
        repo.insertNewTask(Task(startDate = 10L, startTime = 2L, status = "pending", userId = me)) {}
        repo.insertNewTask(Task(startDate = 10L, startTime = 1L, status = "pending", userId = me)) {}
        repo.insertNewTask(Task(startDate = 10L, startTime = 1L, status = "pending", userId = "other")) {}
        repo.insertNewTask(Task(startDate = 11L, startTime = 1L, status = "pending", userId = me)) {}
        val tasks = repo.getTaskByDate(me, 10L)
        val watch = Observer<List<Task>> {}
        tasks.observeForever(watch)
        idle()
        // Only this user's tasks on date 10 come back, sorted by startTime; the other user's task
        // and the date-11 task are left out.
        assertEquals(listOf(1L, 2L), tasks.value!!.map { it.startTime })
        // no longer observed: the store's listener is gone
        tasks.removeObserver(watch)
        repo.insertNewTask(Task(startDate = 10L, startTime = 3L, status = "pending", userId = me)) {}
        idle()
        // With no observer left, the insert at startTime 3 does not reach the list, which keeps
        // two items.
        assertEquals(2, tasks.value!!.size)
        var answer = ""
        repo.updateTaskStatus("no-such-task", "completed") { answer = it }
        idle()
        // Updating a task id that is not stored answers "Failed".
        assertEquals("Failed", answer)
    }
}
