/*
 * Checks the app's first steps: the splash animation and its hand-off to MainActivity, then
 * sign-up, covering both the stored user document and the check on an empty field.
 */
package com.quavivel.scheduler

import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class JobsStartTest : AppTest() {
    @Test
    fun splashAnimatesThenOpensMainActivity() {
        // The splash is only created, not started, so the bounce's starting state can be read
        // before it runs.
        val controller = Robolectric.buildActivity(SplashScreenActivity::class.java).create()
        val splash = controller.get()
        val text = splash.findViewById<TextView>(R.id.splashText)
        // the bounce starts below and small, and ends in place
        assertTrue(text.translationY > 0f && text.scaleX < 1f)
        controller.start().resume().visible()
        // One second on the looper clock ends the animation and fires the delayed start.
        idleFor(1000)
        assertEquals(1f, text.scaleX)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun signUpWritesTheUserAndOpensTheDashboard() {
        signUp(name = "Karim", email = "karim@mail.test")
        assertEquals(R.id.dashboardFragment, destination)
        val doc = db.collection("UsersData").document(auth.currentUser!!.uid)
        var data: Map<String, Any>? = null
        // The listener fires during the idle below; data stays null if no snapshot arrives, and
        // the !! then fails.
        doc.addSnapshotListener { value, _ -> data = value!!.data }
        idle()
        assertEquals("Karim", data!!["userName"])
        assertEquals("karim@mail.test", data!!["emailAddress"])
        assertEquals(auth.currentUser!!.uid, data!!["userId"])
        // The stored routineKey is the uid's seven characters starting at index 7.
        assertEquals(auth.currentUser!!.uid.substring(7, 14), data!!["routineKey"])
        // The greeting is on the task page, so the bottom navigation switches there first.
        activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.task
        idle()
        assertEquals("Hi, Karim!", activity.findViewById<TextView>(R.id.greeting_name).text.toString())
    }

    @Test
    fun signUpWithAnEmptyFieldShowsItsError() {
        start()
        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle()
        val page = find<RegistrationFragment>().requireView()
        type(page, R.id.et_name, "Karim")
        // Only the name is filled, so the name layout has no error, the email layout reports the
        // required field, and no navigation happens.
        click(page.findViewById(R.id.signup))
        assertEquals(null, page.findViewById<TextInputLayout>(R.id.editTextNameLayout).error)
        assertEquals("*Required field", page.findViewById<TextInputLayout>(R.id.editTextEmailLayout).error)
        assertEquals(R.id.logRegFragment, destination)
    }
}
