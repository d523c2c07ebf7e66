package com.quavivel.scheduler.repos

import androidx.lifecycle.LiveData
import com.quavivel.scheduler.models.Users
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class UserRepository(){

    val firebaseAuth= FirebaseAuth.getInstance()
    val db=FirebaseFirestore.getInstance()
    fun insertNewUser(user: Users, callback: (String) -> Unit){
        val userId=user.userId!!
        // The user ID is the document key, giving one document per user. set replaces any existing
        // fields.
        db.collection("UsersData").document(userId)
            .set(user)
            .addOnSuccessListener {
                callback("Success")
            }.addOnFailureListener {
                callback("Failed")
            }

    }

    fun getUserUID():String{
        // This throws if no one is signed in.
        val currentUser=firebaseAuth.currentUser!!
        return currentUser.uid
    }

    fun getUser(userId: String):LiveData<Users> {
        val userLiveData = SnapshotLiveData<Users>()
        userLiveData.listeners += db.collection("UsersData").document(userId)
            .addSnapshotListener { task, error ->
                if (error != null) {
                    return@addSnapshotListener
                }
                // A missing document maps to null, so observers receive null.
                val users= task!!.toObject(Users::class.java)
                userLiveData.value=users
            }
        return userLiveData
    }

    fun updateUser(ecomUser: Users, callback: (String) -> Unit) {
        val userId=ecomUser.userId!!
        // set replaces the whole stored document with this object rather than merging fields.
        db.collection("UsersData").document(userId)
            .set(ecomUser)
            .addOnSuccessListener {
                callback("Success")
            }.addOnFailureListener {
                callback("Failed")
            }
    }

    fun isUserExits(userId: String, callback: (Boolean) -> Unit) {
        db.collection("UsersData").document(userId)
            .get()
            .addOnSuccessListener {
                    value ->
                callback(value.exists())
            }
    }
}
