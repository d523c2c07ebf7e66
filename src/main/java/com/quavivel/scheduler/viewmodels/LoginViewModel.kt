package com.quavivel.scheduler.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.quavivel.scheduler.models.Users
import com.quavivel.scheduler.repos.RoutineRepository
import com.quavivel.scheduler.repos.UserRepository

class LoginViewModel : ViewModel() {
    enum class AuthState { AUTHENTICATED, UNAUTHENTICATED }

    private val auth = FirebaseAuth.getInstance()
    val authStateLD = MutableLiveData(
        if (auth.currentUser != null) AuthState.AUTHENTICATED else AuthState.UNAUTHENTICATED
    )

    /**
     * onRefused gets the message of a refused sign-in (and of a refused sign-up below).
     */
    fun login(email: String, password: String, onRefused: (String) -> Unit) {
        auth.signInWithEmailAndPassword(email, password)
            .addOnSuccessListener { authStateLD.value = AuthState.AUTHENTICATED }
            .addOnFailureListener { onRefused(it.localizedMessage ?: "Failed") }
    }

    /**
     * Creates the account, then writes its UsersData document, whose routineKey lets others import
     * this user's routine; the user is signed in once that document is stored.
     */
    fun register(name: String, email: String, password: String, onRefused: (String) -> Unit) {
        auth.createUserWithEmailAndPassword(email, password)
            .addOnSuccessListener {
                UserRepository().insertNewUser(
                    Users(
                        userId = auth.currentUser!!.uid, userName = name, emailAddress = email,
                        routineKey = RoutineRepository().getRoutineKey()
                    )
                ) { if (it == "Success") authStateLD.value = AuthState.AUTHENTICATED else onRefused(it) }
            }
            .addOnFailureListener { onRefused(it.localizedMessage ?: "Failed") }
    }

    fun logout() {
        auth.signOut()
        authStateLD.value = AuthState.UNAUTHENTICATED
    }
}
