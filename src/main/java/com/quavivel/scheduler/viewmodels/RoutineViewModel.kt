/*
 * Gives screens one RoutineRepository and passes each routine, auto-text, import and
 * modification-time request straight to it, returning its LiveData or handing the callback through
 * unchanged. It also keeps two pieces of screen state: routineKey and a shared day LiveData
 * returned by goToDay.
 */
package com.quavivel.scheduler.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavivel.scheduler.models.Routine
import com.quavivel.scheduler.repos.RoutineRepository

class RoutineViewModel : ViewModel() {
    /**
     * Created once per view model, so every call here reaches the same repository instance.
     */
    val repository = RoutineRepository()

    /**
     * The signed-in user's routine key; null until the host activity sets it.
     */
    var routineKey: String? = null

    // One instance for the activity's lifetime, so a day set on one screen is seen by another.
    private val dayLiveData = MutableLiveData<String>()

    /**
     * Exposes the mutable instance itself rather than a read-only LiveData, so callers can both
     * set and observe the day.
     */
    fun goToDay(): MutableLiveData<String> = dayLiveData

    fun insertNewRoutine(routine: Routine, callback: (String) -> Unit) {
        repository.insertNewRoutine(routine, callback)
    }

    fun getRoutineByDay(routineKey: String, day: String): LiveData<List<Routine>> {
        return repository.getRoutineByDay(routineKey, day)
    }

    fun getAllRoutine(routineKey: String): LiveData<List<Routine>> {
        return repository.getAllRoutine(routineKey)
    }

    fun updateRoutine(routineKey: String, day: String, routineId: String, routine: Routine, callback: (String) -> Unit) {
        repository.updateRoutine(routineKey, day, routineId, routine, callback)
    }

    fun insertAutoText(count: String, doc: String, value: String, callback: (String) -> Unit) {
        repository.insertAutoText(count, doc, value, callback)
    }

    fun getAutoText(doc: String, callback: (List<Any>) -> Unit) {
        repository.getAutoText(doc, callback)
    }

    /**
     * Takes no routineKey, unlike updateRoutine and getRoutineById; only day and routineId reach
     * the repository.
     */
    fun removeRoutineById(day: String, routineId: String, callback: (String) -> Unit) {
        repository.removeRoutineById(day, routineId, callback)
    }

    fun getRoutineById(routineKey: String, day: String, routineId: String): LiveData<Routine> {
        return repository.getRoutineById(routineKey, day, routineId)
    }

    fun importRoutine(keyFrom: String, keyTo: String, callback: (String) -> Unit) {
        repository.importRoutine(keyFrom, keyTo, callback)
    }

    fun setImportKey(userId: String, importKey: String, callback: (String) -> Unit) {
        repository.setImportKey(userId, importKey, callback)
    }

    fun setLastModificationTime(userId: String, callback: (String) -> Unit) {
        repository.setLastModificationTime(userId, callback)
    }

    fun getLastModificationTime(importKey: String): LiveData<Long> {
        return repository.getLastModificationTime(importKey)
    }
}
