/*
 * Keeps user profiles in a Firestore collection keyed by user id and reads the signed-in user's
 * uid from FirebaseAuth. Writes report "Success" or "Failed" through a callback, while getUser
 * streams the profile through SnapshotLiveData.
 */
package com.quavivel.scheduler.repos

import androidx.lifecycle.LiveData
import com.quavivel.scheduler.models.Users
import com.quavivel.scheduler.utils.collectionUser
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class UserRepository(){

    val firebaseAuth= FirebaseAuth.getInstance()
    val db=FirebaseFirestore.getInstance()
    fun insertNewUser(user: Users, callback: (String) -> Unit){
        // Throws before any write if userId is null, since it becomes the document id.
        val userId=user.userId!!
        db.collection(collectionUser).document(userId)
            .set(user)
            .addOnSuccessListener {
                callback("Success")
            }.addOnFailureListener {
                callback("Failed")
            }

    }

    fun getUserUID():String{
        // Throws if no user is signed in.
        val currentUser=firebaseAuth.currentUser!!
        return currentUser.uid
    }

    fun getUser(userId: String):LiveData<Users> {
        val userLiveData = SnapshotLiveData<Users>()
        userLiveData.listeners += db.collection(collectionUser).document(userId)
            .addSnapshotListener { snapshot, error ->
                if (error != null) {
                    return@addSnapshotListener
                }
                // toObject yields null when the document does not exist, so observers can receive
                // null.
                val user= snapshot!!.toObject(Users::class.java)
                userLiveData.value=user
            }
        return userLiveData
    }

    fun updateUser(user: Users, callback: (String) -> Unit) {
        val userId=user.userId!!
        db.collection(collectionUser).document(userId)
            .set(user)
            .addOnSuccessListener {
                callback("Success")
            }.addOnFailureListener {
                callback("Failed")
            }
    }

    fun isUserExists(userId: String, callback: (Boolean) -> Unit) {
        db.collection(collectionUser).document(userId)
            .get()
            .addOnSuccessListener {
                    value ->
                callback(value.exists())
            }
    }
}
