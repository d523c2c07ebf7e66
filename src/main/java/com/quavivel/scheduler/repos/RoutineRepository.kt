/*
 * Reads and writes weekly routines in Firestore, where each routine key names a document holding
 * one subcollection per day; it also touches user documents and auto-text documents. One-shot
 * writes report through a String callback ("Success", or "Failed"/"Fail" depending on the method).
 * Live reads return a SnapshotLiveData whose listeners list gathers every snapshot registration
 * the method opens. The key itself comes from getRoutineKey, which slices the signed-in user's
 * uid; removeRoutineById calls it directly, while the other methods take the key as a parameter.
 * importRoutine copies one key's six day collections into another key, but only after a user
 * document is found that claims the source key.
 */
package com.quavivel.scheduler.repos

import android.util.Log
import androidx.lifecycle.LiveData
import com.quavivel.scheduler.models.Routine
import com.quavivel.scheduler.utils.TAG
import com.quavivel.scheduler.utils.collectionAutoText
import com.quavivel.scheduler.utils.collectionRoutine
import com.quavivel.scheduler.utils.collectionUser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class RoutineRepository {
    /**
     * The one Firestore instance that every method here reads and writes through.
     */
    val db: FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * routineKey and day must be non-null, or the !! throws before anything is written; the
     * routine lands at routine/{routineKey}/{day}/{new id}.
     */
    fun insertNewRoutine(routine: Routine, callback: (String) -> Unit) {
        val ref = db.collection(collectionRoutine).document(routine.routineKey!!)
            .collection(routine.day!!)
            .document()
        // document() with no argument makes the id on the client, so it can be stored in the
        // routine before set and saved with it; updateRoutine, removeRoutineById and
        // getRoutineById later find the document by this id.
        routine.routineId = ref.id
        ref.set(routine)
            .addOnSuccessListener {
                callback("Success")
            }
            .addOnFailureListener {
                callback("Failed")
            }
    }

    /**
     * Every change rebuilds the whole list, ordered by startTime; an error event is skipped, so
     * observers keep the previous list.
     */
    fun getRoutineByDay(routineKey: String, day: String): LiveData<List<Routine>> {
        val results = SnapshotLiveData<List<Routine>>()
        results.listeners += db.collection(collectionRoutine).document(routineKey)
            .collection(day)
            .orderBy("startTime")
            .addSnapshotListener { value, e ->
                if (e != null) {
                    return@addSnapshotListener
                }
                val myList: MutableList<Routine> = ArrayList()
                // When e is null, Firestore supplies a non-null snapshot, so this !! only runs in
                // that case.
                for (doc in value!!.documents) {
                    // Documents that convert to null are dropped rather than published as gaps.
                    val routine = doc.toObject(Routine::class.java)
                    if (routine != null) {
                        myList.add(routine)
                    }
                }
                Log.e(TAG, "getARoutine: " + myList.size)
                results.value = myList
            }
        return results
    }

    /**
     * Only six days are queried, Saturday through Thursday, and no orderBy is used, so within a
     * day the routines come in Firestore's default document-id order.
     */
    fun getAllRoutine(routineKey: String): LiveData<List<Routine>> {
        val results = SnapshotLiveData<List<Routine>>()
        // Each listener replaces its own day's routines, and every update publishes all six days
        // in week order.
        val byDay = Array<List<Routine>>(6) { emptyList() }
        val saturday = db.collection(collectionRoutine).document(routineKey)
            .collection("Saturday")
        val sunday = db.collection(collectionRoutine).document(routineKey)
            .collection("Sunday")
        val monday = db.collection(collectionRoutine).document(routineKey)
            .collection("Monday")
        val tuesday = db.collection(collectionRoutine).document(routineKey)
            .collection("Tuesday")
        val wednesday = db.collection(collectionRoutine).document(routineKey)
            .collection("Wednesday")
        val thursday = db.collection(collectionRoutine).document(routineKey)
            .collection("Thursday")
        results.listeners += saturday.addSnapshotListener { value, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            val myList: MutableList<Routine> = ArrayList()
            for (doc in value!!.documents) {
                val routine = doc.toObject(Routine::class.java)
                if (routine != null) {
                    myList.add(routine)
                }
            }
            // The slot index fixes where each day sits in the published list, whichever listener
            // fires first.
            byDay[0] = myList
            Log.e(TAG, "getARoutine: " + myList.size)
            // Example: if Sunday reports 2 routines first, the value is those 2; when Saturday
            // then reports 3, the value becomes 5, with Saturday's 3 ahead of Sunday's 2.
            results.value = byDay.flatMap { it }
        }
        results.listeners += sunday.addSnapshotListener { value, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            val myList: MutableList<Routine> = ArrayList()
            for (doc in value!!.documents) {
                val routine = doc.toObject(Routine::class.java)
                if (routine != null) {
                    myList.add(routine)
                }
            }
            byDay[1] = myList
            Log.e(TAG, "getARoutine: " + myList.size)
            results.value = byDay.flatMap { it }
        }
        results.listeners += monday.addSnapshotListener { value, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            val myList: MutableList<Routine> = ArrayList()
            for (doc in value!!.documents) {
                val routine = doc.toObject(Routine::class.java)
                if (routine != null) {
                    myList.add(routine)
                }
            }
            byDay[2] = myList
            Log.e(TAG, "getARoutine: " + myList.size)
            results.value = byDay.flatMap { it }
        }
        results.listeners += tuesday.addSnapshotListener { value, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            val myList: MutableList<Routine> = ArrayList()
            for (doc in value!!.documents) {
                val routine = doc.toObject(Routine::class.java)
                if (routine != null) {
                    myList.add(routine)
                }
            }
            byDay[3] = myList
            Log.e(TAG, "getARoutine: " + myList.size)
            results.value = byDay.flatMap { it }
        }
        results.listeners += wednesday.addSnapshotListener { value, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            val myList: MutableList<Routine> = ArrayList()
            for (doc in value!!.documents) {
                val routine = doc.toObject(Routine::class.java)
                if (routine != null) {
                    myList.add(routine)
                }
            }
            byDay[4] = myList
            Log.e(TAG, "getARoutine: " + myList.size)
            results.value = byDay.flatMap { it }
        }
        results.listeners += thursday.addSnapshotListener { value, e ->
            if (e != null) {
                return@addSnapshotListener
            }
            val myList: MutableList<Routine> = ArrayList()
            for (doc in value!!.documents) {
                val routine = doc.toObject(Routine::class.java)
                if (routine != null) {
                    myList.add(routine)
                }
            }
            byDay[5] = myList
            Log.e(TAG, "getARoutine: " + myList.size)
            results.value = byDay.flatMap { it }
        }
        return results
    }

    /**
     * set without merge options replaces the whole stored document, so fields missing from routine
     * are removed, and a missing document is created.
     */
    fun updateRoutine(
        routineKey: String,
        day: String,
        routineId: String,
        routine: Routine,
        callback: (String) -> Unit
    ) {
        db.collection(collectionRoutine).document(routineKey)
            .collection(day)
            .document(routineId)
            .set(routine)
            .addOnSuccessListener { callback("Success") }
            .addOnFailureListener { callback("Fail") }
    }

    /**
     * Example: a 28-character uid yields its 8th through 14th characters, 7 in all. With no
     * signed-in user the string is "null", and substring throws, as it also does for any uid
     * shorter than 14 characters.
     */
    fun getRoutineKey(): String {
        // get user id
        val user = FirebaseAuth.getInstance().currentUser
        // take 7-13 index
        return user?.uid.toString().substring(7, 14)
    }

    /**
     * update writes only the field named by count and leaves other fields as they are; Firestore
     * fails the update when document doc does not exist, and the callback then gets "Failed".
     */
    fun insertAutoText(
        count: String,
        doc: String,
        value: String,
        callback: (String) -> Unit
    ) {
        db.collection(collectionAutoText).document(doc)
            .update(mapOf(count to value))
            .addOnSuccessListener { callback("Success") }
            .addOnFailureListener { callback("Failed") }

    }

    fun getAutoText(doc: String, callback: (List<Any>) -> Unit) {
        val list: MutableList<Any> = ArrayList()
        // The whole collection is read and matched by id here. If nothing matches, or the read
        // fails, callback gets an empty list.
        db.collection(collectionAutoText)
            .get()
            .addOnSuccessListener { result ->
                for (document in result) {
                    if (document.id == doc) {
                        // Only the field values are kept, in the map's iteration order; field
                        // names are dropped, and each value is added as it stands.
                        list.addAll(document.data.values)
                        Log.d(TAG, "${document.id} => $list")
                    }
                }
                callback(list)
            }
            .addOnFailureListener { exception ->
                Log.w(TAG, "Error getting documents: ", exception)
                callback(list)
            }
    }

    /**
     * The key comes from the current user rather than a parameter, so this throws when
     * getRoutineKey does; deleting an id that does not exist still reports "Success".
     */
    fun removeRoutineById(day: String, routineId: String, callback: (String) -> Unit) {
        db.collection(collectionRoutine).document(getRoutineKey())
            .collection(day)
            .document(routineId)
            .delete()
            .addOnSuccessListener { callback("Success") }
            .addOnFailureListener { callback("Fail") }
    }

    /**
     * When the document is absent, toObject returns null and no value is set, so observers keep
     * the last routine they saw.
     */
    fun getRoutineById(routineKey: String, day: String, routineId: String): LiveData<Routine> {
        val result = SnapshotLiveData<Routine>()
        result.listeners += db.collection(collectionRoutine).document(routineKey)
            .collection(day).document(routineId)
            .addSnapshotListener { value, e ->
                if (e != null) {
                    return@addSnapshotListener
                }
                val singleItem: Routine? = value!!.toObject(Routine::class.java)
                if (singleItem != null) {
                    result.value = singleItem
                }
            }
        return result
    }

    fun importRoutine(keyFrom: String, keyTo: String, callback: (String) -> Unit) {
        val dayOfWeek = listOf(
            "Saturday",
            "Sunday",
            "Monday",
            "Tuesday",
            "Wednesday",
            "Thursday"
        )
        val myList: MutableList<Routine> = ArrayList()
        // check if this routine key exists or not
        db.collection(collectionUser).whereEqualTo("routineKey", keyFrom)
            .get()
            .addOnSuccessListener {
                // keyFrom only counts as existing if some UsersData document has it as routineKey.
                if (it.size() > 0) {
                    // Holds one task per day; each task finishes only when that day's writes have
                    // finished.
                    val copies = ArrayList<Task<Void>>()
                    for (day in dayOfWeek) {
                        // The target keeps the source document ids, so routines under the same id
                        // are overwritten, and other documents already under keyTo are left in
                        // place.
                        val ref = db.collection(collectionRoutine).document(keyTo).collection(day)
                        // onSuccessTask chains the writes onto the read; a failed read fails that
                        // day's task, which makes whenAll report "Failed".
                        copies += db.collection(collectionRoutine).document(keyFrom)
                            .collection(day)
                            .orderBy("startTime")
                            .get()
                            .onSuccessTask { value ->
                                val writes = ArrayList<Task<Void>>()
                                for (doc in value.documents) {
                                    val routine = doc.toObject(Routine::class.java)
                                    if (routine != null) {
                                        // The raw document map is written, not the converted
                                        // Routine, so fields outside Routine are copied too; the
                                        // conversion only decides which documents to skip.
                                        writes += ref.document(doc.id).set(doc.data!!)
                                    }
                                }
                                Tasks.whenAll(writes)
                            }
                    }
                    // Each day is read once, and Success comes only after every copy is written.
                    Tasks.whenAll(copies)
                        .addOnSuccessListener { callback("Success") }
                        .addOnFailureListener { callback("Failed") }
                } else {
                    // "Fail" here means no user holds keyFrom, which differs from the "Failed"
                    // sent on errors, so callers can tell the two apart.
                    callback("Fail")
                }
            }
            .addOnFailureListener { callback("Failed") }
    }

    /**
     * update fails when the user document does not exist; importTime is the device clock in epoch
     * milliseconds.
     */
    fun setImportKey(userId: String, importKey: String, callback: (String) -> Unit) {
        val ref = db.collection(collectionUser).document(userId)
        ref.update(mapOf("importKey" to importKey, "importTime" to System.currentTimeMillis()))
            .addOnSuccessListener { callback("Success") }
            .addOnFailureListener { callback("Failed") }
    }

    fun setLastModificationTime(userId: String, callback: (String) -> Unit) {
        val ref = db.collection(collectionUser).document(userId)
        // Stores device-clock epoch milliseconds; the document must already exist, or the callback
        // gets "Failed".
        ref.update(mapOf("lastModification" to System.currentTimeMillis()))
            .addOnSuccessListener { callback("Success") }
            .addOnFailureListener { callback("Failed") }
    }

    /**
     * Follows user documents whose routineKey equals importKey; if none match, no value is ever
     * set.
     */
    fun getLastModificationTime(importKey: String): LiveData<Long> {
        val results = SnapshotLiveData<Long>()
        results.listeners += db.collection(collectionUser).whereEqualTo("routineKey", importKey)
            .addSnapshotListener { value, e ->
                if (value != null) {
                    for (doc in value.documents) {
                        // When several users match, the last document wins. A user who never
                        // changed a routine has no lastModification and is passed over.
                        results.value = doc.get("lastModification") as Long? ?: continue
                        Log.e(TAG, "Time: ${results.value}")
                    }
                }
            }
        return results
    }
}
