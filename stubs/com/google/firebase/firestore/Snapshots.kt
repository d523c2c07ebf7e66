// Stand-in for Firebase Firestore snapshots (DocumentSnapshot, QueryDocumentSnapshot, QuerySnapshot) and the
// mapping between objects and stored fields: fields by name, whole numbers stored as Long.
package com.google.firebase.firestore

import java.lang.reflect.Field
import java.lang.reflect.Modifier

open class DocumentSnapshot internal constructor(val id: String, private val fields: Map<String, Any?>?) {
    @Suppress("UNCHECKED_CAST")
    open val data: Map<String, Any>? get() = fields?.let { LinkedHashMap(it) as Map<String, Any> }

    fun get(field: String): Any? = fields?.get(field)

    fun exists(): Boolean = fields != null

    /** Builds [valueType] through its no-argument constructor and sets its fields by name; null if missing. */
    fun <T> toObject(valueType: Class<T>): T? {
        val stored = fields ?: return null
        val obj = valueType.getDeclaredConstructor().newInstance()
        for (field in Values.fieldsOf(valueType)) {
            if (!stored.containsKey(field.name)) continue
            val value = Values.load(stored[field.name], field.type)
            if (value != null || !field.type.isPrimitive) field.set(obj, value)
        }
        return obj
    }
}

class QueryDocumentSnapshot internal constructor(id: String, fields: Map<String, Any?>) : DocumentSnapshot(id, fields) {
    override val data: Map<String, Any> get() = super.data!!
}

class QuerySnapshot internal constructor(private val docs: List<QueryDocumentSnapshot>) : Iterable<QueryDocumentSnapshot> {
    val documents: List<DocumentSnapshot> get() = docs

    fun size(): Int = docs.size

    override fun iterator(): Iterator<QueryDocumentSnapshot> = docs.iterator()
}

internal object Values {
    fun fieldsOf(type: Class<*>): List<Field> =
        generateSequence(type) { it.superclass }.takeWhile { it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
            .onEach { it.isAccessible = true }.toList()

    /** The stored form of a value: whole numbers as Long, floats as Double, objects as maps of their fields. */
    fun store(value: Any?): Any? = when (value) {
        null, is String, is Boolean, is Double -> value
        is Int, is Long, is Short, is Byte -> (value as Number).toLong()
        is Number -> value.toDouble()
        is Map<*, *> -> value.entries.associate { it.key.toString() to store(it.value) }
        is Collection<*> -> value.map { store(it) }
        is Enum<*> -> value.name
        else -> fieldsOf(value.javaClass).associate { it.name to store(it.get(value)) }
    }

    /** A stored value as [type] wants it. */
    fun load(value: Any?, type: Class<*>): Any? = when {
        value !is Number -> value
        type == Long::class.javaObjectType || type == Long::class.javaPrimitiveType -> value.toLong()
        type == Int::class.javaObjectType || type == Int::class.javaPrimitiveType -> value.toInt()
        type == Double::class.javaObjectType || type == Double::class.javaPrimitiveType -> value.toDouble()
        type == Float::class.javaObjectType || type == Float::class.javaPrimitiveType -> value.toFloat()
        else -> value
    }

    fun same(a: Any?, b: Any?): Boolean =
        if (a is Number && b is Number) compare(a, b) == 0 else a == b

    private fun rank(v: Any?): Int = when (v) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is String -> 3
        else -> 4
    }

    /** Order of values: null, booleans, numbers by value, strings; anything else ties. */
    fun compare(a: Any?, b: Any?): Int = when {
        rank(a) != rank(b) -> rank(a).compareTo(rank(b))
        a is Long && b is Long -> a.compareTo(b)
        a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
        a is Boolean && b is Boolean -> a.compareTo(b)
        a is String && b is String -> a.compareTo(b)
        else -> 0
    }
}
