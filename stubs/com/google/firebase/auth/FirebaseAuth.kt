// Stand-in for Firebase Auth (com.google.firebase:firebase-auth): e-mail/password accounts kept in memory for
// the life of the process; results arrive through play-services Tasks (listeners run on the main looper).
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser internal constructor(val uid: String)

class AuthResult internal constructor(val user: FirebaseUser?)

class FirebaseAuthException(message: String) : Exception(message)

class FirebaseAuth private constructor() {
    private class Account(val password: String, val user: FirebaseUser)

    private val accounts = HashMap<String, Account>()

    var currentUser: FirebaseUser? = null
        private set

    @Synchronized
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val key = email.trim().lowercase()
        if (accounts.containsKey(key)) {
            return Tasks.forException(FirebaseAuthException("The email address is already in use by another account."))
        }
        val user = FirebaseUser((1..28).map { UID_CHARS.random() }.joinToString(""))
        accounts[key] = Account(password, user)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    @Synchronized
    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val account = accounts[email.trim().lowercase()]
            ?: return Tasks.forException(FirebaseAuthException(
                "There is no user record corresponding to this identifier. The user may have been deleted."))
        if (account.password != password) {
            return Tasks.forException(FirebaseAuthException(
                "The password is invalid or the user does not have a password."))
        }
        currentUser = account.user
        return Tasks.forResult(AuthResult(account.user))
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private const val UID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        private val shared = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}
