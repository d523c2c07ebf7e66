/*
 * Tests the signed-in parts outside the routine pages: sign-in, the dashboard's pages and exit
 * prompt, the More page's cards and logout, the routine key sheet, and importing another user's
 * routine by typed code or scanned QR. The helpers chain together. importBy opens the import
 * choice from the More page and presses one of its buttons, enterCode then fills the code dialog,
 * and assertImported reads the copied days and the recorded importKey and importTime back from the
 * store. Source routines come from otherUsersKey, which must run before signUp because it signs
 * its own user in and out.
 */
package com.quavivel.scheduler

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.quavivel.scheduler.models.Routine
import com.quavivel.scheduler.models.Users
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class MoreJobsTest : AppTest() {
    private val nav get() = activity.findNavController(R.id.fragmentContainerView)

    /**
     * The app starts signed out, so the login page shows first; the page is returned so its field
     * errors can be checked.
     */
    private fun login(mail: String, password: String): View {
        start()
        val page = find<LoginFragment>().requireView()
        type(page, R.id.et_email, mail)
        type(page, R.id.et_pass, password)
        click(page.findViewById(R.id.login))
        return page
    }

    private fun tab(id: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = id
        idle()
    }

    /**
     * Looked up on each call, because the More page's view is made anew after navigating away and
     * back.
     */
    private fun more(): View {
        tab(R.id.more)
        return find<MoreFragment>().requireView()
    }

    /**
     * The newest AlertDialog; it is read again after each click because each step opens a new one.
     */
    private val alert get() = ShadowAlertDialog.getLatestAlertDialog()

    private fun importBy(button: Int) {
        click(more().findViewById(R.id.card_import_routine))
        click(alert.findViewById(button))
    }

    private fun enterCode(code: String) {
        importBy(R.id.btn_enter)
        // The code entry dialog opened by btn_enter is now the latest alert.
        val input = alert
        input.findViewById<TextView>(R.id.et_dialog).setText(code)
        click(input.findViewById(R.id.btn_ok))
        // The import answers after a delay, so 1.5 s on the looper clock lets it land before the
        // caller asserts.
        idleFor(1500)
    }

    /** Another user who added a class on Sunday and on Monday a minute ago; returns that user's routine key. */
    private fun otherUsersKey(): String {
        auth.createUserWithEmailAndPassword(email(), "secret1")
        // Creating the account signs it in, so currentUser is this new user until the sign-out
        // below.
        val uid = auth.currentUser!!.uid
        val key = uid.substring(7, 14)
        db.collection("UsersData").document(uid).set(Users(uid, "Other", "o@mail.test", key, lastModification = System.currentTimeMillis() - 60_000))
        // Document ids become "rSunday" and "rMonday", and each class runs from 3,600,000 to
        // 7,200,000 ms.
        for ((day, course) in listOf("Sunday" to "Physics", "Monday" to "Chemistry")) {
            db.collection("Routine").document(key).collection(day).document("r$day")
                .set(Routine("r$day", day, 3_600_000L, 7_200_000L, course, routineKey = key))
        }
        auth.signOut()
        return key
    }

    private fun courses(key: String, day: String): List<Any?> {
        // Stays empty if the read has not answered by the time idle returns.
        var names: List<Any?> = emptyList()
        db.collection("Routine").document(key).collection(day).get()
            .addOnSuccessListener { snap -> names = snap.documents.map { it.get("courseName") } }
        idle()
        return names
    }

    private fun userData(): Map<String, Any> {
        var data: Map<String, Any>? = null
        db.collection("UsersData").document(auth.currentUser!!.uid).addSnapshotListener { v, _ -> data = v!!.data }
        idle()
        return data!!
    }

    private fun assertImported(key: String, before: Long) {
        // The source has exactly Physics on Sunday and Chemistry on Monday, so the copy must match
        // one for one.
        assertEquals("Routine Successfully Imported", toast)
        assertEquals(listOf("Physics"), courses(routineKey, "Sunday"))
        assertEquals(listOf("Chemistry"), courses(routineKey, "Monday"))
        val data = userData()
        assertEquals(key, data["importKey"])
        // The caller takes before ahead of signUp, so it is a lower bound for the time of the
        // import.
        assertTrue((data["importTime"] as Long) in before..System.currentTimeMillis())
    }

    @Test
    fun signInOpensTheDashboard() {
        val mail = email()
        signUp(email = mail)
        val uid = auth.currentUser!!.uid
        auth.signOut()
        // Same mail and password as at sign-up; getting the same uid back shows that the existing
        // account signed in.
        login(mail, "secret1")
        assertEquals(R.id.dashboardFragment, destination)
        assertEquals(uid, auth.currentUser!!.uid)
    }

    @Test
    fun signInNeedsBothFieldsAndTheRightPassword() {
        val mail = email()
        auth.createUserWithEmailAndPassword(mail, "secret1")
        auth.signOut()
        // With both fields empty, each layout shows the required error and no sign-in is tried.
        val page = login("", "")
        assertEquals("*Required field", page.findViewById<TextInputLayout>(R.id.editTextEmailLayout).error)
        assertEquals("*Required field", page.findViewById<TextInputLayout>(R.id.editTextPassLayout).error)
        assertEquals(R.id.logRegFragment, destination)
        type(page, R.id.et_email, mail)
        type(page, R.id.et_pass, "wrong1")
        click(page.findViewById(R.id.login))
        // The empty-field error is gone on the next attempt; a wrong password is reported only by
        // toast.
        assertNull(page.findViewById<TextInputLayout>(R.id.editTextPassLayout).error)
        assertEquals("The password is invalid or the user does not have a password.", toast)
        assertEquals(R.id.logRegFragment, destination)
        assertNull(auth.currentUser)
    }

    @Test
    fun dashboardSwitchesPagesOpensTheAskedPageAndAsksBeforeExit() {
        signUp()
        val pager = find<DashboardFragment>().binding.viewPager
        // Each bottom item maps to a pager page: task to 1, more to 2, routine to 0.
        for ((item, page) in listOf(R.id.task to 1, R.id.more to 2, R.id.routine to 0)) {
            tab(item)
            assertEquals(page, pager.currentItem)
        }
        // The argument "to" = "more" opens the dashboard on page 2 with the matching bottom item
        // selected.
        nav.navigate(R.id.dashboardFragment, bundleOf("to" to "more"))
        idle()
        val dashboard = find<DashboardFragment>()
        assertEquals(2, dashboard.binding.viewPager.currentItem)
        assertEquals(R.id.more, dashboard.binding.bottomNav.selectedItemId)
        // Back on the dashboard asks first, and the activity finishes only after the positive
        // button.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        val exit = (dashboard.childFragmentManager.findFragmentByTag("custom_dialog") as DialogFragment).dialog
            as androidx.appcompat.app.AlertDialog
        assertTrue("Exit Alert!" in texts(exit.window!!.decorView))
        assertFalse(activity.isFinishing)
        click(exit.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun morePageShowsTheUserOpensItsCardsAndLogsOut() {
        val mail = email()
        signUp(name = "Nadia", email = mail)
        var page = more()
        assertEquals("Nadia", page.findViewById<TextView>(R.id.user_name).text.toString())
        assertEquals(mail, page.findViewById<TextView>(R.id.user_email).text.toString())
        val cards = listOf(
            R.id.card_add_routine to R.id.addRoutineFragment,
            R.id.card_manage_routine to R.id.manageRoutineFragment,
            R.id.card_about to R.id.aboutFragment
        )
        // Each card opens its own destination; popping returns to the dashboard before the next
        // card is tried.
        for ((card, screen) in cards) {
            click(page.findViewById(card))
            assertEquals(screen, destination)
            nav.popBackStack()
            idle()
            page = more()
        }
        click(page.findViewById(R.id.card_logout))
        val ask = alert
        assertEquals("Logout Alert!", shadowOf(ask).title.toString())
        // Confirming signs out, returns to logRegFragment and clears currentUser.
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals("Logged out", toast)
        assertEquals(R.id.logRegFragment, destination)
        assertNull(auth.currentUser)
    }

    @Test
    fun myRoutineKeySheetShowsEncodesAndCopiesTheKey() {
        signUp()
        click(more().findViewById(R.id.card_my_routine_key))
        val sheet = find<KeyBottomSheetFragment>().requireView()
        val code = sheet.findViewById<TextView>(R.id.routine_code)
        assertEquals(routineKey, code.text.toString())
        val qr = sheet.findViewById<ImageView>(R.id.qr_key)
        // The QR image shows up after work off the main thread, so this polls up to 50 times, 100
        // ms apart (about five seconds), running the looper each time.
        repeat(50) {
            if (qr.visibility != View.VISIBLE) {
                Thread.sleep(100)
                idle()
            }
        }
        val bmp = (qr.drawable as BitmapDrawable).bitmap
        val px = IntArray(bmp.width * bmp.height)
        bmp.getPixels(px, 0, bmp.width, 0, 0, bmp.width, bmp.height)
        val bits = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bmp.width, bmp.height, px)))
        // The payload is the key behind a "scheduler:" prefix, the same form the scan import
        // accepts below.
        assertEquals("scheduler:$routineKey", QRCodeReader().decode(bits).text)
        // Tapping the key copies it as plain text and confirms with a toast.
        click(code)
        val clip = ctx.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(routineKey, clip.getItemAt(0).text.toString())
        assertEquals("Key copied to the clipboard", toast)
    }

    @Test
    fun importByCodeRefusesAnEmptyOwnOrUnknownKey() {
        signUp()
        // An empty code keeps the dialog open with an inline message rather than a toast.
        enterCode("")
        assertTrue("A Routine Code Must be Entered" in dialogTexts())
        enterCode(routineKey)
        assertEquals("Ops! You have entered your own key", toast)
        enterCode("no-such")
        assertEquals("Invalid Routine Key", toast)
        // After all three refusals nothing has been copied and no importKey has been recorded.
        assertEquals(emptyList<Any?>(), courses(routineKey, "Monday"))
        assertNull(userData()["importKey"])
        // the screen is made anew during the wait: nothing more happens
        importBy(R.id.btn_enter)
        alert.findViewById<TextView>(R.id.et_dialog).setText("no-such")
        click(alert.findViewById(R.id.btn_ok))
        // No assertion follows; the test passes as long as the delayed step finishing after
        // recreation throws nothing.
        activity.recreate()
        idleFor(1500)
    }

    @Test
    fun importByCodeCopiesEveryDayAndRecordsTheKey() {
        val other = otherUsersKey()
        val before = System.currentTimeMillis()
        signUp()
        // The source routine exists before this user signs up, so the import copies classes that
        // are already stored.
        enterCode(other)
        assertImported(other, before)
        // a later change of the source is not copied
        db.collection("Routine").document(other).collection("Sunday").document("late")
            .set(Routine("late", "Sunday", 1_000L, 2_000L, "Biology", routineKey = other))
        idle()
        // The import copies once, so the later Biology class stays only in the source.
        assertEquals(listOf("Physics"), courses(routineKey, "Sunday"))
    }

    @Test
    fun importByQrAsksForTheCameraThenImportsTheScannedKey() {
        val other = otherUsersKey()
        val before = System.currentTimeMillis()
        signUp()
        importBy(R.id.btn_scan)
        // Without the camera permission, the scan button asks for it instead of scanning.
        assertEquals(listOf(Manifest.permission.CAMERA),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        importBy(R.id.btn_scan)
        // Once the permission is granted, the scanner starts for a result, and its text comes back
        // in the "quickie-value" extra.
        val scan = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("io.github.g00fy2.quickie.SCAN", scan.action)
        // Text without the "scheduler:" prefix and a known key is refused like an unknown typed
        // code.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("quickie-value", "some other code"))
        idleFor(1500)
        assertEquals("Invalid Routine Key", toast)
        importBy(R.id.btn_scan)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("quickie-value", "scheduler:$other"))
        idleFor(1500)
        assertImported(other, before)
    }

    @Test
    fun aboutCardShowsAndHidesTheText() {
        signUp()
        click(more().findViewById(R.id.card_about))
        val about = find<AboutFragment>().requireView()
        // The about text starts hidden, and each tap on the card flips it.
        val text = about.findViewById<TextView>(R.id.tv_about)
        assertEquals(View.GONE, text.visibility)
        click(about.findViewById(R.id.card_scheduler))
        assertEquals(View.VISIBLE, text.visibility)
        assertTrue(text.text.startsWith("Scheduler keeps your weekly class routine"))
        click(about.findViewById(R.id.card_scheduler))
        assertEquals(View.GONE, text.visibility)
    }
}
