package com.quavivel.scheduler.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quavivel.scheduler.models.Users
import com.quavivel.scheduler.repos.UserRepository

class UserViewModel : ViewModel() {
    val repository = UserRepository()

    /**
     * Read on every access, since this view model outlives sign-in and sign-out. Throws when no
     * one is signed in.
     */
    val userUID: String
        get() = repository.getUserUID()

    /**
     * Null when no one is signed in.
     */
    val currentUserId: String?
        get() = repository.firebaseAuth.currentUser?.uid

    fun getUser(userId: String): LiveData<Users> {
        return repository.getUser(userId)
    }
}
