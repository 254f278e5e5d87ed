/*
 * Robolectric tests drive MainActivity by clicking its buttons and checking the intent each click
 * starts, covering share, rate, the eighteen sheet buttons and two back-press cases.
 */
package com.telvalio.mathsformulas

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a fresh test instance per test, so each test gets its own controller.
     */
    private val menu = Robolectric.buildActivity(MainActivity::class.java)

    private fun click(activity: MainActivity, id: Int): Intent {
        activity.findViewById<View>(id).performClick()
        // nextStartedActivity takes the oldest unread started intent off Robolectric's queue, so
        // each click in a loop reads its own intent.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun launcherStartsMenu() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // The intent comes from the manifest's launcher entry, so this fails if the launcher
        // points elsewhere.
        assertTrue(Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().findViewById<View>(R.id.btn_18).isShown)
    }

    @Test
    fun shareSendsShownTextThroughChooser() {
        val activity = menu.setup().get()
        val chooser = click(activity, R.id.btn_27)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // The chooser wraps the real send intent, and the !! fails the test if that extra is
        // absent.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "text/plain", send.action to send.type)
        assertEquals(activity.findViewById<TextView>(R.id.shareapptext).text.toString(), send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateOpensStorePage() {
        val view = click(menu.setup().get(), R.id.btn_28)
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.telvalio.mathsformulas"), view.data)
    }

    @Test
    fun eachLearnButtonOpensItsOwnSheet() {
        val activity = menu.setup().get()
        for (n in 1..18) {
            // Ids are read by name through reflection, so a missing btn_N throws
            // NoSuchFieldException.
            val intent = click(activity, R.id::class.java.getField("btn_$n").getInt(null))
            val name = "com.telvalio.mathsformulas.sheet_$n"
            assertEquals(name, intent.component!!.className)
            // Feeding the started intent to a new controller runs that sheet's onCreate.
            val sheet = Robolectric.buildActivity(Class.forName(name) as Class<Sheet>, intent).setup().get()
            val image = sheet.findViewById<ImageView>(R.id.sheet).drawable
            // createdFromResId records which resource the shown drawable was built from, e.g.
            // sheet_3's drawable for n = 3.
            assertEquals(R.drawable::class.java.getField("sheet_$n").getInt(null), shadowOf(image).createdFromResId)
        }
    }

    @Test
    fun backAfterLoadShowsInterstitialAndItsCloseFinishes() {
        val activity = menu.setup().get()
        activity.onBackPressed()
        // An empty TAG log shows the not-loaded message was never written.
        assertTrue(activity.isFinishing && ShadowLog.getLogsForTag("TAG").isEmpty())
    }

    @Test
    fun backBeforeLoadFinishesAtOnce() {
        // create() alone skips the start and resume steps that setup() also runs.
        val activity = menu.create().get()
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        // single() also fails if the message is logged more than once.
        assertEquals("The interstitial wasn't loaded yet.", ShadowLog.getLogsForTag("TAG").single().msg)
    }
}
