package com.quavivel.scheduler.repos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.firebase.firestore.ListenerRegistration

/**
 * LiveData fed by store listeners, which are removed with its last observer: a screen observes it
 * for its view's life and asks for a new one when the view is made again.
 */
class SnapshotLiveData<T> : MutableLiveData<T>() {
    val listeners = ArrayList<ListenerRegistration>()

    override fun removeObserver(observer: Observer<in T>) {
        super.removeObserver(observer)
        if (!hasObservers()) listeners.forEach { it.remove() }
    }
}
