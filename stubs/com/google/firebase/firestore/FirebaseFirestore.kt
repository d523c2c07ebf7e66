// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore): an in-memory document store for
// the life of the process. Writes apply at once; results and snapshot listeners arrive on the main looper.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.quavivel.scheduler.utils.collectionAutoText
import java.util.TreeMap

class FirebaseFirestore private constructor() {
    // collection path -> document id -> fields (replaced on each write, never changed in place)
    private val store = HashMap<String, TreeMap<String, Map<String, Any?>>>()
    private val watchers = ArrayList<Watcher<*>>()

    init {
        // What the server holds before any client writes: the AutoText suggestion lists, made on its
        // console, which the app only updates.
        for (doc in listOf("Course", "Code", "Teacher", "Initial", "Room")) write("$collectionAutoText/$doc", emptyMap())
    }

    fun collection(name: String): CollectionReference = CollectionReference(this, name)

    @Synchronized
    internal fun read(path: String): Map<String, Any?>? =
        store[path.substringBeforeLast('/')]?.get(path.substringAfterLast('/'))

    @Synchronized
    internal fun list(collection: String): List<Pair<String, Map<String, Any?>>> =
        store[collection]?.map { it.key to it.value } ?: emptyList()

    /** Stores [fields] at [path] (null deletes) and lets every listener look at its result again. */
    @Synchronized
    internal fun write(path: String, fields: Map<String, Any?>?) {
        val collection = path.substringBeforeLast('/')
        val id = path.substringAfterLast('/')
        if (fields == null) store[collection]?.remove(id)
        else store.getOrPut(collection) { TreeMap() }[id] = LinkedHashMap(fields)
        watchers.forEach { it.schedule() }
    }

    @Synchronized
    internal fun <T> watch(read: () -> Pair<Any?, T>, fire: (T) -> Unit): ListenerRegistration =
        Watcher(read, fire).also { watchers.add(it); it.schedule() }

    /** Delivers on the main looper the first result, then each result that differs from the last one delivered. */
    private inner class Watcher<T>(val read: () -> Pair<Any?, T>, val fire: (T) -> Unit) : ListenerRegistration {
        private var first = true
        private var last: Any? = null
        private var pending = false
        private var removed = false

        fun schedule() {
            if (pending || removed) return
            pending = true
            Handler(Looper.getMainLooper()).post {
                pending = false
                if (!removed) {
                    val (key, snapshot) = read()
                    if (first || key != last) {
                        first = false
                        last = key
                        fire(snapshot)
                    }
                }
            }
        }

        override fun remove() {
            removed = true
            synchronized(this@FirebaseFirestore) { watchers.remove(this) }
        }
    }

    companion object {
        private val shared = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared

        private const val ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

        internal fun newId(): String = (1..20).map { ID_CHARS.random() }.joinToString("")
    }
}
