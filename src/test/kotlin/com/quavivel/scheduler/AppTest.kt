/*
 * Gives the app tests a common Robolectric setup and helpers: startWorkManager resets the time
 * zone, WorkManager and sign-in before each test, then start or signUp launch the app and fill
 * activity. Clicks, store answers and navigation land as queued looper work, so helpers read state
 * only after idle or idleFor has run that work. Fragments are found by walking every
 * FragmentManager, which reaches pager pages and dialogs nested in child managers.
 */
package com.quavivel.scheduler

import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.TimeZone
import java.util.UUID

/**
 * Runs the app as a device would: the splash, then MainActivity with its navigation. The store and
 * the accounts live for the whole run, so every test signs up its own user.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val ctx: Context get() = ApplicationProvider.getApplicationContext()
    val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()
    val auth: FirebaseAuth get() = FirebaseAuth.getInstance()
    /**
     * Set by start, so reading it before start or signUp throws.
     */
    lateinit var activity: MainActivity

    @Before
    fun startWorkManager() {
        // Calendar times built in a test, such as today's 08:00, follow this zone unless the test
        // sets another one.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dhaka"))
        // The synchronous executor runs work on the calling thread, so a work's state can be read
        // right after the click that enqueued it.
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        auth.signOut()
    }

    /**
     * Clearing the WorkManager singleton lets the next test's setup install a fresh one.
     */
    @After
    fun resetWorkManager() = WorkManagerImpl.setDelegate(null)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
    fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The splash, one second, then the MainActivity it starts. */
    fun start(): MainActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        // One second on the looper clock lets the splash's delayed start of MainActivity run.
        idleFor(1000)
        activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        return activity
    }

    fun email() = "u${UUID.randomUUID().toString().take(8)}@mail.test"

    /** Starts the app and signs up a new user on the Sign up tab; the dashboard opens. */
    fun signUp(name: String = "Rahim", email: String = email(), password: String = "secret1"): MainActivity {
        start()
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle()
        val page = find<RegistrationFragment>().requireView()
        type(page, R.id.et_name, name)
        type(page, R.id.et_email, email)
        type(page, R.id.et_pass, password)
        click(page.findViewById(R.id.signup))
        return activity
    }

    val destination get() = activity.findNavController(R.id.fragmentContainerView).currentDestination!!.id
    /**
     * Seven characters, indices 7 to 13, of the signed-in uid, the same slice the app stores as
     * routineKey.
     */
    val routineKey get() = auth.currentUser!!.uid.substring(7, 14)

    /**
     * Depth-first, each fragment before its children, so a nested fragment comes after its host.
     */
    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    /**
     * Takes the last match that still holds a view, and throws NoSuchElementException when none
     * does.
     */
    inline fun <reified T : Fragment> find(): T =
        all(activity.supportFragmentManager).filterIsInstance<T>().last { it.view != null }

    fun type(root: View, id: Int, text: String) = root.findViewById<TextView>(id).setText(text)
    fun click(view: View) {
        view.performClick()
        idle()
    }

    /**
     * A view that is not VISIBLE adds nothing, and neither do its children.
     */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    val toast: String? get() = ShadowToast.getTextOfLatestToast()
    val dialog: Dialog get() = ShadowDialog.getLatestDialog()
    fun dialogTexts() = texts(dialog.window!!.decorView)
    fun FragmentActivity.dialogFragment(tag: String) = all(supportFragmentManager).first { it.tag == tag }
}
