/*
 * Top-level string constants shared across the package: one log tag and four collection
 * identifiers.
 */
package com.quavivel.scheduler.utils

const val TAG = "Quavivel"
const val collectionRoutine = "Routine"
const val collectionTask = "Task"
const val collectionAutoText = "AutoText"
const val collectionUser = "UsersData"
