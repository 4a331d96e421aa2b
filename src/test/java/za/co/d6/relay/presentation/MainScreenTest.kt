package za.co.d6.relay.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

import za.co.d6.relay.AppTest
import za.co.d6.relay.R
import za.co.d6.relay.presentation.fragments.MainFragment

/**
 * The drawer, the main screen and its notices tab, from the start with a signed-in user.
 */
class MainScreenTest : AppTest() {

    /** Starts signed in and waits for the notices tab to show the newest notice. */
    private fun start(email: String = "lerato@example.org") {
        signIn(email)
        launch()
        waitUntil("the notices") { currentScreen() is MainFragment && texts().contains("Term fees") }
    }

    /** Clicks the shown view with this text (or its nearest clickable parent). */
    fun click(text: String) {
        var view: View? = find(activity.window.decorView) { it is TextView && it.text.toString() == text && it.isShown }
            ?: throw AssertionError("no \"$text\" on screen: ${texts()}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    @Test
    fun theDrawerShowsTheUserAndFiltersByCommunity() {
        start()
        activity.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        idle()
        val shown = texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("Lerato Dlamini", "+27821234567 • lerato@example.org",
            "Greenfield Primary School", "Riverside Residents", activity.getString(R.string.menu_manage_communities))))
        assertFalse(activity.findViewById<View>(R.id.container_side_menu_ad).isShown)

        click("Riverside Residents")
        waitUntil("the community's notices") { texts().contains("Gate codes change") && !texts().contains("Term fees") }
        assertEquals("Riverside Residents", activity.supportActionBar!!.title)
    }
}
