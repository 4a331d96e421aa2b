package za.co.d6.relay

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.UUID

import org.robolectric.shadows.ShadowDialog

import za.co.d6.relay.presentation.fragments.MainFragment
import za.co.d6.relay.presentation.fragments.ViewNoticeFragment

/**
 * Base of the notice screen's tests: Lerato signed in, the app started (its activity's controller
 * kept, to leave and come back to the app) and helpers to open a seeded notice and act on it.
 */
abstract class NoticeScreenTest : AppTest() {

    private var started = false
    val root = "b0000000-0000-4000-8000-000000000001"
    val sipho = "b0000000-0000-4000-8000-000000000002"

    /** Signs in, starts the app and opens the notice with this title from the notices list. */
    fun open(title: String) {
        if (!started) {
            started = true
            signIn()
            launch()
        }
        val list = { activity.findViewById<RecyclerView>(R.id.list_notices) }
        waitUntil("the notices") { currentScreen() is MainFragment && (list()?.adapter?.itemCount ?: 0) > 3 }
        repeat(10) { if (!texts().contains(title)) list().scrollBy(0, list().height / 2).also { idle() } }
        click(title)
        waitUntil("the notice") { currentScreen() is ViewNoticeFragment && texts().size > 3 }
    }

    fun notice(n: Int): UUID = UUID.fromString("e0000000-0000-4000-8000-%012d".format(n))

    /** Clicks the shown view with this text (or its nearest clickable parent). */
    fun click(text: String, root: View = activity.window.decorView) {
        var view: View? = find(root) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" on screen: ${texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    fun find(root: View = activity.window.decorView, test: (View) -> Boolean): View? {
        if (!root.isShown) return null
        if (test(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The texts of the checked boxes and radio buttons shown. */
    fun checked(): List<String> {
        val out = ArrayList<String>()
        find { if (it is CompoundButton && it.isChecked) out.add(it.text.toString()); false }
        return out
    }

    /** The message of the dialog shown last. */
    fun message(): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
