package com.quavivel.scheduler.repos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavivel.scheduler.models.Users
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class UserRepository(){

    val firebaseAuth= FirebaseAuth.getInstance()
    val db=FirebaseFirestore.getInstance()
    fun insertNewUser(user: Users){
        val userId=user.userId!!
        // The user ID is the document key, giving one document per user. set replaces any existing
        // fields.
        db.collection("UsersData").document(userId)
            .set(user)
            .addOnSuccessListener {

            }.addOnFailureListener {
            }

    }

    fun getUserUID():String{
        // This throws if no one is signed in.
        val currentUser=firebaseAuth.currentUser!!
        return currentUser.uid
    }

    fun getUser(userId: String):LiveData<Users> {
        val userLiveData = MutableLiveData<Users>()
        db.collection("UsersData").document(userId)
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

    fun updateUser(ecomUser: Users) {
        val userId=ecomUser.userId!!
        // set replaces the whole stored document with this object rather than merging fields.
        db.collection("UsersData").document(userId)
            .set(ecomUser)
            .addOnSuccessListener {

            }.addOnFailureListener {
            }
    }

    fun isUserExits(userId: String): Boolean {
        var condition=false
        db.collection("UsersData").document(userId)
            .addSnapshotListener {
                    value, error ->
                if (value != null) {
                    condition=value.exists()
                }
            }
        return condition
    }
}
