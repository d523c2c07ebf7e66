/*
 * Opens the private Scheduler SharedPreferences file and creates one editor per instance; edits
 * take effect only when that editor is applied or committed.
 */
package com.quavivel.scheduler.utils

import android.content.Context
import android.content.SharedPreferences

class PrefUtils(val context: Context) {
    val sharedPreference: SharedPreferences = context.getSharedPreferences("Scheduler", Context.MODE_PRIVATE)
    val editor: SharedPreferences.Editor = sharedPreference.edit()
}
