// Stand-in for Firebase Firestore references and queries: Query, CollectionReference, DocumentReference,
// ListenerRegistration and FirebaseFirestoreException, working on the in-memory FirebaseFirestore.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseFirestoreException(message: String) : Exception(message)

interface ListenerRegistration {
    fun remove()
}

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    internal val path: String,
    private val filters: List<Pair<String, Any?>> = emptyList(),
    private val orders: List<String> = emptyList()
) {
    fun whereEqualTo(field: String, value: Any?): Query =
        Query(db, path, filters + (field to Values.store(value)), orders)

    /** Ascending; documents without the field are left out, null sorts first. */
    fun orderBy(field: String): Query = Query(db, path, filters, orders + field)

    fun get(): Task<QuerySnapshot> = Tasks.forResult(snapshot(run()))

    fun addSnapshotListener(listener: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit): ListenerRegistration =
        db.watch({ run().let { it to snapshot(it) } }) { listener(it, null) }

    private fun run(): List<Pair<String, Map<String, Any?>>> {
        var docs = db.list(path).filter { (_, fields) ->
            filters.all { (f, v) -> fields.containsKey(f) && Values.same(fields[f], v) } &&
                orders.all { fields.containsKey(it) }
        }
        for (field in orders.reversed()) docs = docs.sortedWith { a, b -> Values.compare(a.second[field], b.second[field]) }
        return docs
    }

    private fun snapshot(docs: List<Pair<String, Map<String, Any?>>>) =
        QuerySnapshot(docs.map { QueryDocumentSnapshot(it.first, it.second) })
}

class CollectionReference internal constructor(db: FirebaseFirestore, path: String) : Query(db, path) {
    /** A reference with a new random 20-character id; nothing is written until set. */
    fun document(): DocumentReference = document(FirebaseFirestore.newId())

    fun document(id: String): DocumentReference = DocumentReference(db, "$path/$id")
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, private val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun collection(name: String): CollectionReference = CollectionReference(db, "$path/$name")

    /** Replaces the whole document with the fields of [data] (a Map or an object's fields by name). */
    fun set(data: Any): Task<Void> {
        @Suppress("UNCHECKED_CAST")
        db.write(path, Values.store(data) as Map<String, Any?>)
        return Tasks.forResult(null)
    }

    /** Merges [data] into the document; fails when the document does not exist. */
    fun update(data: Map<String, Any>): Task<Void> {
        val old = db.read(path)
            ?: return Tasks.forException(FirebaseFirestoreException("NOT_FOUND: No document to update: $path"))
        @Suppress("UNCHECKED_CAST")
        db.write(path, old + (Values.store(data) as Map<String, Any?>))
        return Tasks.forResult(null)
    }

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(id, db.read(path)))

    fun delete(): Task<Void> {
        db.write(path, null)
        return Tasks.forResult(null)
    }

    fun addSnapshotListener(listener: (DocumentSnapshot?, FirebaseFirestoreException?) -> Unit): ListenerRegistration =
        db.watch({ db.read(path).let { it to DocumentSnapshot(id, it) } }) { listener(it, null) }
}
