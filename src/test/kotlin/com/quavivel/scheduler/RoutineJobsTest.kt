/*
 * Tests the routine pages: the day tabs and their class lists, the reminder bell and its
 * WorkManager work, the import-update notice, and adding, listing, filtering, editing and deleting
 * classes. Classes are seeded through RoutineRepository under the signed-in user's routine key and
 * read back from the "Routine" collection by key and day. rows lays out the RecyclerViews by hand
 * and assertRows polls them, since the list's diff ends off the main thread. Times come from at,
 * which gives today's date at an hour and minute in the default zone, so they compare equal to
 * what the app stores.
 */
package com.quavivel.scheduler

import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.DocumentSnapshot
import com.quavivel.scheduler.models.Routine
import com.quavivel.scheduler.repos.RoutineRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class RoutineJobsTest : AppTest() {
    /**
     * The six day tabs in page order; Friday has no tab.
     */
    private val days = listOf("Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday")

    /** Today's tab as the Routine page maps Calendar.DAY_OF_WEEK; Friday keeps page 0. */
    private val todayTab get() = Calendar.getInstance().get(Calendar.DAY_OF_WEEK).let { if (it >= 6) 0 else it }

    /**
     * Seconds and millis are zeroed as in a picked time, so at(8, 30) equals the stored start of a
     * class picked as 08:30; an hour of 24 rolls over to 00:00 of the next day.
     */
    private fun at(hour: Int, minute: Int = 0) = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Stores a one-hour class through the app's repository. */
    private fun seed(day: String, name: String, hour: Int, key: String = routineKey, start: Long = at(hour)) =
        Routine(day = day, startTime = start, endTime = at(hour + 1), courseName = name, courseCode = "C$hour",
            courseTeacher = "Dr. Rahman", courseTeacherInitial = "DR", roomNo = "501", routineKey = key)
            .also { RoutineRepository().insertNewRoutine(it) {}; idle() }

    /**
     * Reads a day's documents once; the result is empty if the read has not answered by the time
     * idle returns.
     */
    private fun stored(key: String, day: String): List<DocumentSnapshot> {
        var docs = emptyList<DocumentSnapshot>()
        db.collection("Routine").document(key).collection(day).get().addOnSuccessListener { docs = it.documents }
        idle()
        return docs
    }

    private fun doc(collection: String, id: String): Map<String, Any> {
        var data = emptyMap<String, Any>()
        // The listener is removed after idle, so each call reads once and leaves nothing
        // listening; the !! fails inside the listener if the document does not exist.
        db.collection(collection).document(id).addSnapshotListener { v, _ -> data = v!!.data!! }.also { idle() }.remove()
        return data
    }

    private fun rows(rv: RecyclerView): List<View> {
        // Under Robolectric nothing lays the list out, so it is measured and laid out by hand;
        // 5000 px of height leaves room for every row to be bound, otherwise the !! below fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 5000)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /** Asserts the rows' course titles, waiting (at most ~2 s) for ListAdapter's diff, which runs off the main thread. */
    private fun assertRows(rv: RecyclerView, vararg names: String) {
        fun titles() = rows(rv).map { it.findViewById<TextView>(R.id.course_title).text.toString() }
        // Called with no names, this waits for an empty list.
        for (i in 1..100) if (titles() == names.toList()) break else { Thread.sleep(20); idle() }
        assertEquals(names.toList(), titles())
    }
    private fun list(f: Fragment): RecyclerView = f.requireView().findViewById(R.id.routineRV)
    private fun shown(v: View) = v.visibility == View.VISIBLE

    private fun more(card: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.more
        idle()
        click(find<MoreFragment>().requireView().findViewById(card))
    }

    private fun pickTime(field: View, hour: Int, minute: Int) {
        click(field)
        // The picker is found by its "time_picker" tag anywhere among the activity's fragments.
        val picker = (activity.dialogFragment("time_picker") as DialogFragment).dialog as TimePickerDialog
        picker.updateTime(hour, minute)
        // The positive button hands the set hour and minute to the field.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /** Opens the day dropdown and picks its [index]th item. */
    private fun pickDay(add: AddRoutineFragment, index: Int) = with(add.binding.chooseDay) {
        // The dropdown must be open for listSelection and performCompletion to pick an item, and
        // the assertion ties the dropdown's order to the order of days.
        showDropDown()
        idle()
        listSelection = index
        performCompletion()
        idle()
        assertEquals(days[index], text.toString())
    }

    private fun openEdit(): Pair<Routine, EditRoutineFragment> {
        signUp()
        val routine = seed("Monday", "Algebra", 8)
        more(R.id.card_manage_routine)
        val rv = list(find<ManageRoutineFragment>())
        assertRows(rv, "Algebra")
        // Edit on the only row opens EditRoutineFragment, which is returned together with the
        // seeded Routine for comparison.
        click(rows(rv)[0].findViewById(R.id.edit))
        return routine to find()
    }

    @Test
    fun routinePageHasDayTabsTodaySelectedAndClassesByStartTime() {
        signUp()
        val page = find<RoutineFragment>().binding
        assertEquals(days, (0 until page.tabLayout.tabCount).map { page.tabLayout.getTabAt(it)!!.text.toString() })
        // todayTab maps DAY_OF_WEEK Sunday (1) to tab 1 and Saturday (7) to tab 0; the tab and the
        // pager both start there.
        assertEquals(todayTab, page.tabLayout.selectedTabPosition)
        assertEquals(todayTab, page.viewPager.currentItem)
        seed("Monday", "Physics", 11)
        seed("Monday", "Algebra", 8)
        // Tab 2 is Monday; Algebra at 8 lists before Physics at 11 even though it was seeded
        // second.
        page.tabLayout.getTabAt(2)!!.select()
        idle()
        assertRows(list(find<MondayFragment>()), "Algebra", "Physics")
        page.tabLayout.getTabAt(3)!!.select()
        idle()
        // A day without classes shows the no_class view.
        assertTrue(shown(find<TuesdayFragment>().requireView().findViewById(R.id.no_class)))
    }

    @Test
    fun classBellSchedulesTheReminderAndRemembersIt() {
        signUp()
        val routine = seed("Monday", "Physics", 10)
        find<RoutineFragment>().binding.tabLayout.getTabAt(2)!!.select()
        idle()
        val rv = list(find<MondayFragment>())
        assertRows(rv, "Physics")
        // set_alarm0 is the bell shown without a reminder and set_alarm1 the one shown with it;
        // exactly one of them is visible.
        fun bell(on: Boolean): View = rows(rv)[0].findViewById(if (on) R.id.set_alarm1 else R.id.set_alarm0)
        /** Which bell a row bound again shows: true for set_alarm1 (reminder on), false for set_alarm0. */
        fun rebound(): Boolean {
            // Rebinding shows whether the choice was stored or only drawn on the old row view.
            rv.adapter!!.notifyDataSetChanged()
            idle()
            assertTrue(shown(bell(true)) != shown(bell(false)))
            return shown(bell(true))
        }
        click(bell(false))
        assertEquals("Notification Activated", toast)
        val wm = WorkManager.getInstance(ctx)
        // The work is tagged with the class's routineId.
        assertEquals(WorkInfo.State.ENQUEUED, wm.getWorkInfosByTag(routine.routineId!!).get().single().state)
        assertTrue(rebound())
        click(bell(true))
        assertEquals("Notification Canceled", toast)
        assertEquals(WorkInfo.State.CANCELLED, wm.getWorkInfosByTag(routine.routineId!!).get().single().state)
        assertFalse(rebound())
        // A second reminder adds new work while the cancelled one remains, so the lookup below
        // keeps only the ENQUEUED one.
        click(bell(false))
        assertTrue(rebound())

        val work = wm.getWorkInfosByTag(routine.routineId!!).get().single { it.state == WorkInfo.State.ENQUEUED }
        // Marks the delay as met; with the synchronous executor, the worker then runs and posts
        // its notification during idle.
        WorkManagerTestInitHelper.getTestDriver(ctx)!!.setInitialDelayMet(work.id)
        idle()
        val n = shadowOf(ctx.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // Start and end are shown as "hh:mm a" in the default zone, for example 10:00 AM to 11:00
        // AM for the class seeded at 10.
        val hm = SimpleDateFormat("hh:mm a")
        assertEquals("Class Alert!!!", n.extras.getString(android.app.Notification.EXTRA_TITLE))
        assertEquals("You have a Physics class from ${hm.format(routine.startTime)} to ${hm.format(routine.endTime)}",
            n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun everyDaysBellWaitsUntilTheClassInAnyZoneAndCancelsIt() {
        // Replaces the zone from startWorkManager for this test only, since the next test's setup
        // sets it again.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        signUp()
        val now = System.currentTimeMillis()
        val wm = WorkManager.getInstance(ctx)
        // Passed, starting at now minus 90 min, expects (1440 - 90) × 60,000 = 81,000,000 ms, and
        // Ahead expects 5,400,000 ms. The expected values are the same on every tab, so only the
        // start's time of day counts, not the row's weekday. seed keeps the end at at(1) whatever
        // start is passed.
        for ((i, page) in listOf(SaturdayFragment::class, SundayFragment::class, MondayFragment::class,
                TuesdayFragment::class, WednesdayFragment::class, ThursdayFragment::class).withIndex()) {
            // A class that began 90 minutes ago comes again tomorrow; one 90 minutes ahead comes today.
            val classes = listOf(seed(days[i], "Passed", 0, start = now - 90 * 60_000L) to (24 * 60 - 90) * 60_000L,
                seed(days[i], "Ahead", 0, start = now + 90 * 60_000L) to 90 * 60_000L)
            find<RoutineFragment>().binding.tabLayout.getTabAt(i)!!.select()
            idle()
            // find needs a compile-time type, so a page class held in a variable is matched here
            // by its Java class.
            val rv = list(all(activity.supportFragmentManager).filterIsInstance(page.java).last { it.view != null })
            assertRows(rv, "Passed", "Ahead")
            for ((row, c) in classes.withIndex()) {
                val tag = c.first.routineId!!
                click(rows(rv)[row].findViewById(R.id.set_alarm0))
                val delay = wm.getWorkInfosByTag(tag).get().single().initialDelayMillis
                // A minute of slack covers the time between now and the click, and the message
                // names the day, the class and the actual delay.
                assertTrue("${days[i]} ${c.first.courseName}: $delay", Math.abs(delay - c.second) <= 60_000L)
                click(rows(rv)[row].findViewById(R.id.set_alarm1))
                assertEquals(WorkInfo.State.CANCELLED, wm.getWorkInfosByTag(tag).get().single().state)
            }
        }
    }

    /** Another user's account whose routine was last changed at [lastModification] (null: never); returns its uid. */
    private fun sourceUser(lastModification: Long?): String {
        // result is read at once, so the sign-up task must already be complete; signing out lets
        // the test's own user sign up next.
        val uid = auth.createUserWithEmailAndPassword(email(), "secret1").result.user!!.uid
        auth.signOut()
        db.collection("UsersData").document(uid)
            .set(mapOf("userId" to uid, "routineKey" to uid.substring(7, 14), "lastModification" to lastModification))
        return uid
    }

    private fun recordImport(key: String, time: Long) {
        // Writes the import record directly, without running an import.
        db.collection("UsersData").document(auth.currentUser!!.uid).update(mapOf("importKey" to key, "importTime" to time))
        idle()
    }

    @Test
    fun importNoticeUpdateImportsTheSourceAgain() {
        // One millisecond before now: after the import recorded below, and before the page checks
        // for changes.
        val changed = System.currentTimeMillis() - 1
        val source = sourceUser(changed).substring(7, 14)
        seed("Sunday", "Chemistry", 9, source)
        signUp()
        // The import is recorded a minute before the source's change, so the Routine page offers
        // the update.
        recordImport(source, changed - 60_000)
        val page = find<RoutineFragment>().binding
        assertTrue(shown(page.importNotify))
        click(page.btnImportUpdate)
        // The update answers after a delay, so the clock moves 1.5 s and a further idle runs what
        // that queues.
        idleFor(1500)
        idle()
        assertEquals("Routine Successfully Updated", toast)
        assertEquals(listOf("Chemistry"), stored(routineKey, "Sunday").map { it.get("courseName") })
        // importTime moves to at least the source's change, which is why the notice goes away.
        assertTrue(doc("UsersData", auth.currentUser!!.uid)["importTime"] as Long >= changed)
        assertFalse(shown(page.importNotify))
        // the screen is made anew during the delay: nothing more happens
        click(page.btnImportUpdate)
        // No assertion follows; the test passes as long as the delayed update finishing after
        // recreation throws nothing.
        activity.recreate()
        idleFor(1500)
        idle()
    }

    @Test
    fun importNoticeOnlyWhenTheSourceChangedAfterTheImportAndNotNowRecordsIt() {
        val t = System.currentTimeMillis() - 60_000
        val never = sourceUser(null)
        val source = sourceUser(t)
        signUp()
        // A source with a null lastModification never prompts, whatever the import time.
        recordImport(never.substring(7, 14), t)
        val page = find<RoutineFragment>().binding
        assertFalse(shown(page.importNotify))
        // Imported 1 s after the source's change at t, so the import is up to date and no notice
        // shows.
        recordImport(source.substring(7, 14), t + 1000)
        assertFalse(shown(page.importNotify))
        // The source now changes at t + 2000, after the import, and the open page picks this up
        // without reloading.
        db.collection("UsersData").document(source).update(mapOf("lastModification" to t + 2000))
        idle()
        assertTrue(shown(page.importNotify))
        click(page.notNow)
        // Not now records the current time, which is past t + 2000 because t is a minute ago, and
        // hides the notice.
        assertTrue(doc("UsersData", auth.currentUser!!.uid)["importTime"] as Long > t + 2000)
        assertFalse(shown(page.importNotify))
    }

    @Test
    fun addRoutineStoresTheClassAndOpensItsDay() {
        signUp()
        more(R.id.card_add_routine)
        val add = find<AddRoutineFragment>()
        val b = add.binding
        // Monday (2) unless today's tab is Monday, then Tuesday (3), so the final pager check
        // cannot pass just because today's page is open.
        val day = if (todayTab == 2) 3 else 2
        pickDay(add, day)
        pickTime(b.startTime, 8, 30)
        pickTime(b.endTime, 9, 45)
        // For example "Optics u1a2b3c4d", so this run's value can be told apart in the shared
        // AutoText documents.
        val name = "Optics " + email().take(9)
        val values = listOf(name, "PHY-201", "Dr. Karim", "DK", "402")
        listOf(b.etCourseName, b.etCourseCode, b.etCourseTeacher, b.etCourseTeacherInitial, b.etRoomNo)
            .zip(values).forEach { (field, v) -> field.setText(v) }
        click(b.btnAddRoutine)
        val stored = stored(routineKey, days[day]).single()
        // The stored document keeps the picked day, today at 08:30 and 09:45, each field as typed
        // and the user's routine key.
        assertEquals(listOf(days[day], at(8, 30), at(9, 45)) + values + routineKey,
            listOf("day", "startTime", "endTime", "courseName", "courseCode", "courseTeacher", "courseTeacherInitial", "roomNo", "routineKey")
                .map { stored.get(it) })
        // Each entered value is added to its AutoText document: Course, Code, Teacher, Initial and
        // Room.
        listOf("Course", "Code", "Teacher", "Initial", "Room").zip(values)
            .forEach { (d, v) -> assertTrue(d, doc("AutoText", d).containsValue(v)) }
        assertEquals("Routine Added Successfully", toast)
        assertEquals(R.id.dashboardFragment, destination)
        assertEquals(R.id.routine, activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId)
        // After adding, the dashboard opens on Routine at the chosen day's page.
        assertEquals(day, find<RoutineFragment>().binding.viewPager.currentItem)
        more(R.id.card_logout)
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(R.id.logRegFragment, destination)
    }

    @Test
    fun addRoutineChecksDayStartEndThenEachEmptyField() {
        signUp()
        more(R.id.card_add_routine)
        val add = find<AddRoutineFragment>()
        val b = add.binding
        // Day, start and end are checked first, in that order, and the first one missing is
        // reported by toast.
        click(b.btnAddRoutine)
        assertEquals("Please Choose A Day", toast)
        pickDay(add, 0)
        click(b.btnAddRoutine)
        assertEquals("Please Choose A Class Start Time", toast)
        pickTime(b.startTime, 8, 0)
        click(b.btnAddRoutine)
        assertEquals("Please Choose A Class End Time", toast)
        pickTime(b.endTime, 9, 0)
        b.etCourseName.setText("Optics")
        b.etRoomNo.setText("402")
        click(b.btnAddRoutine)
        val req = "*Required field"
        // Name and room have text and show no error; code, teacher and initial all show the
        // required error at once.
        assertEquals(listOf(null, req, req, req, null),
            listOf(b.editTextCourseName, b.editTextCourseCode, b.editTextCourseTeacherName, b.editTextCourseTeacherInitial,
                b.editTextCourseRoomNo).map { it.error?.toString() })
        assertEquals(R.id.addRoutineFragment, destination)
        assertTrue(stored(routineKey, "Saturday").isEmpty())
        // saved, but the user cancels the wait and goes back before the answer
        listOf(b.etCourseCode, b.etCourseTeacher, b.etCourseTeacherInitial).forEach { it.setText("X") }
        // performClick is used without idle, so the wait dialog is still up and the store's answer
        // not yet delivered when the dialog is canceled.
        b.btnAddRoutine.performClick()
        dialog.cancel()
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.dashboardFragment, destination)
        // The class is stored even though the user left before the answer.
        assertEquals(listOf("Optics"), stored(routineKey, "Saturday").map { it.get("courseName") })
    }

    @Test
    fun manageRoutinesFiltersByDayAndDeletesAfterAsking() {
        signUp()
        seed("Monday", "Algebra", 8)
        val biology = seed("Sunday", "Biology", 9)
        more(R.id.card_manage_routine)
        val manage = find<ManageRoutineFragment>()
        val rv = list(manage)
        val chip = { id: Int -> click(manage.requireView().findViewById(id)) }
        // All days list in tab order, so Sunday's Biology comes before Monday's Algebra even
        // though it starts later.
        assertRows(rv, "Biology", "Algebra")
        // a new class and a changed one: the list follows without repeating a day
        seed("Tuesday", "Calculus", 10)
        RoutineRepository().updateRoutine(routineKey, "Sunday", biology.routineId!!, biology.copy(roomNo = "502")) {}
        // Gives the store's listener and the list's diff time to run before the rows are checked.
        Thread.sleep(200)
        idle()
        // Biology's update replaces its row rather than adding a second one.
        assertRows(rv, "Biology", "Algebra", "Calculus")
        chip(R.id.monday)
        assertRows(rv, "Algebra")
        seed("Wednesday", "Botany", 10)
        Thread.sleep(200)
        idle()
        // With the Monday chip on, the new Wednesday class stays out of the list.
        assertRows(rv, "Algebra")
        chip(R.id.all)
        assertRows(rv, "Biology", "Algebra", "Calculus", "Botany")
        chip(R.id.sunday)
        assertRows(rv, "Biology")
        click(rows(rv).single().findViewById(R.id.delete))
        // Delete asks first through a "custom_dialog" fragment of the manage page.
        val ask = (manage.childFragmentManager.findFragmentByTag("custom_dialog") as DialogFragment).dialog as AlertDialog
        assertTrue(texts(ask.window!!.decorView).contains("Delete Alert!"))
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals("Delete Successfully", toast)
        assertTrue(stored(routineKey, "Sunday").isEmpty())
        // The Sunday filter now has no rows.
        assertRows(rv)
        chip(R.id.all)
        assertRows(rv, "Algebra", "Calculus", "Botany")
    }

    @Test
    fun editRoutineLoadsTheClassAndSavesTheChange() {
        val (routine, edit) = openEdit()
        assertEquals(R.id.editRoutineFragment, destination)
        val args = activity.findNavController(R.id.fragmentContainerView).currentBackStackEntry!!.arguments!!
        // The edit screen gets the day, routineId and routineKey as navigation arguments.
        assertEquals(listOf("Monday", routine.routineId, routineKey), listOf("day", "routineId", "routineKey").map { args.getString(it) })
        val b = edit.binding
        val hm = SimpleDateFormat("hh:mm a")
        // Each field is filled from the stored class, with the times shown as "hh:mm a".
        assertEquals(listOf("Monday", hm.format(at(8)), hm.format(at(9)), "Algebra", "C8", "Dr. Rahman", "DR", "501"),
            listOf(b.chooseDay, b.startTime, b.endTime, b.etCourseName, b.etCourseCode, b.etCourseTeacher,
                b.etCourseTeacherInitial, b.etRoomNo).map { it.text.toString() })
        b.etCourseName.setText("Linear Algebra")
        click(b.btnAddRoutine)
        val stored = stored(routineKey, "Monday").single()
        // Saving writes over the same document id, keeps the start time and opens the manage list
        // again.
        assertEquals(listOf(routine.routineId, "Linear Algebra", at(8)), listOf(stored.id, stored.get("courseName"), stored.get("startTime")))
        assertEquals(R.id.manageRoutineFragment, destination)
    }

    @Test
    fun editRoutineWithAnEmptiedFieldSavesNothing() {
        val (_, edit) = openEdit()
        val b = edit.binding
        b.etCourseName.setText("Geometry")
        b.etCourseCode.setText("")
        click(b.btnAddRoutine)
        // Only the emptied code field shows the error, and the changed name is not saved.
        assertEquals("*Required field", b.editTextCourseCode.error)
        assertEquals(null, b.editTextCourseName.error)
        assertEquals("Algebra", stored(routineKey, "Monday").single().get("courseName"))
        assertEquals(R.id.editRoutineFragment, destination)
    }
}
