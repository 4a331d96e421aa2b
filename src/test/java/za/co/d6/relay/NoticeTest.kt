/*
 * Runs the notice screen end to end: each test opens a seeded notice with the inherited open
 * helper, drives its views, then checks what reached `server` (recorded actions, answers, users'
 * read sets) and which intents the activity started. Intents are taken with
 * shadowOf(activity).nextStartedActivity, which removes each one as it is read, so a test reads
 * them in the same order its clicks started them. Dialog content is searched through
 * ShadowDialog.getLatestDialog(), so dialogs have to be dismissed before the next one is expected
 * to be the latest.
 */
package za.co.d6.relay

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.provider.CalendarContract
import android.provider.ContactsContract
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.bottomappbar.BottomAppBar

import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import java.util.Locale

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import za.co.d6.relay.backend.sampleBody
import za.co.d6.relay.presentation.fragments.ViewAlbumFragment
import za.co.d6.relay.presentation.views.HTMLWebView
import za.co.d6.relay.viewModels.NoticeViewModel

/**
 * The notice screen: a notice, its components and the answers to its questions, against the
 * backend stand-in as the signed-in user Lerato.
 */
class NoticeTest : NoticeScreenTest() {

    /** FileProvider keeps the first test's files folder in a static cache: each test has its own. */
    @Before
    fun forgetFileProviderRoots() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @Test
    fun openingANoticeShowsItInOrderAndRecordsTheVisit() {
        open("Welcome to the new term")
        // The expected date is computed from today and not fixed: six days back at 07:00 UTC,
        // formatted with the default locale. This keeps the check valid on any day the test runs.
        val day = LocalDate.now(ZoneOffset.UTC).minusDays(6).atTime(7, 0).toInstant(ZoneOffset.UTC)
        val shown = texts()
        val expected = listOf("Greenfield Primary School", "Welcome to the new term",
            SimpleDateFormat("dd MMMM yyyy, HH:mm", Locale.getDefault()).format(Date.from(day)),
            "School starts at 07:45 on Monday.", "Stationery lists are on the website.")
        // Filtering the shown texts down to the expected ones and then comparing lists checks both
        // that they appear and their order, while other texts on screen are ignored. On failure
        // the message prints the whole screen.
        assertEquals(shown.toString(), expected, shown.filter { it in expected })
        // Markdown is rendered above, HTML goes to the web view
        assertEquals("<p>Please label <b>all</b> uniforms.</p>",
            shadowOf(find { it is HTMLWebView } as WebView).lastLoadDataWithBaseURL.data)

        // The visit is recorded asynchronously, so the test polls until the "opened" record exists
        // and the first user's read set also holds notice 1's id.
        waitUntil("the visit recorded") { server.recorded("opened").isNotEmpty() && notice(1).toString() in server.users[0].read }
        // The visit is sent for the `root` recipient id alone.
        assertEquals(listOf(root), server.recorded("opened")[0].getAsJsonArray("recipient_ids").map { it.asString })
    }

    @Test
    fun imagesOpenTheViewerToSaveAndShareAndAlbumsTheirScreen() {
        open("Term photos")
        // Tapping the image opens a viewer dialog, so the following lookups search that dialog's
        // decor view and not the activity's.
        activity.findViewById<View>(R.id.image).performClick()
        idle()
        var viewer = ShadowDialog.getLatestDialog().window!!.decorView
        assertEquals(listOf("Save", "Share"), texts(viewer))
        val url = server.base + "files/assembly.png"
        // The menu action is fired through performIdentifierAction rather than by clicking a menu
        // view.
        viewer.findViewById<BottomAppBar>(R.id.bottomAppBar).menu.performIdentifierAction(R.id.action_save, 0)
        val downloads = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        waitUntil("the download") { shadowOf(downloads).requestCount == 1 }
        // The single queued download must point at the image's file URL on the server.
        assertEquals(url, downloads.query(DownloadManager.Query()).apply { moveToFirst() }.getString(4))
        viewer.findViewById<BottomAppBar>(R.id.bottomAppBar).menu.performIdentifierAction(R.id.action_share, 0)
        // Sharing starts a chooser, and the real ACTION_SEND intent travels inside its
        // EXTRA_INTENT. Peeking waits for it without removing it.
        waitUntil("the share") { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("assembly.png", share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        // Only the viewing is recorded as a component action. Save and share add no entries.
        assertEquals(listOf("NOTICE_IMAGE_VIEWED" to "21"), actions())
        // The viewer is dismissed so that the album grid can be reached and the next latest dialog
        // is the album's viewer.
        ShadowDialog.getLatestDialog().dismiss()
        idle()

        activity.findViewById<ViewGroup>(R.id.grid_album).getChildAt(0).performClick()
        val grid = { activity.findViewById<RecyclerView>(R.id.grid_album) }
        // The album screen counts as loaded once its grid adapter holds six images.
        waitUntil("the album") { currentScreen() is ViewAlbumFragment && (grid()?.adapter?.itemCount ?: 0) == 6 }
        grid().getChildAt(2).performClick()
        idle()
        viewer = ShadowDialog.getLatestDialog().window!!.decorView
        // Tapping the third cell opens the viewer on page index 2, the tapped image.
        assertEquals(2, (find(viewer) { it is ViewPager } as ViewPager).currentItem)
        assertEquals(listOf("NOTICE_IMAGE_VIEWED" to "21", "NOTICE_ALBUM_OPENED" to "22"), actions())
    }

    @Test
    fun eventLocationAndContactGoToThePhonesApps() {
        open("Sports day")
        // Each click here starts one intent and nextStartedActivity pops it, so each assertion
        // reads the intent started by the click just before it.
        click("Add to calendar")
        var intent = shadowOf(activity).nextStartedActivity
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.data)
        assertEquals("Sports day", intent.getStringExtra(CalendarContract.Events.TITLE))
        click("Directions")
        // A location given only by name becomes a geo query at 0,0 with the name URL-encoded.
        assertEquals("geo:0,0?q=Greenfield%20sports%20field", shadowOf(activity).nextStartedActivity.data.toString())
        click("12 Oak Avenue, Sandton")
        // An address row with coordinates puts them both in the geo path and in the query.
        assertEquals("geo:-26.1076,28.0567?q=-26.1076,28.0567", shadowOf(activity).nextStartedActivity.data.toString())
        activity.findViewById<View>(R.id.button_save).performClick()
        intent = shadowOf(activity).nextStartedActivity
        assertEquals(ContactsContract.Intents.Insert.ACTION, intent.action)
        assertEquals("Pieter Nel", intent.getStringExtra(ContactsContract.Intents.Insert.NAME))
        assertEquals("+27831112222", intent.getStringExtra(ContactsContract.Intents.Insert.PHONE))
    }

    @Test
    fun filesOpenWithTheFileOpenerAndTheActionsAreRecorded() {
        open("March newsletter")
        // The amount component's label and its three amounts must all be on screen as text.
        assertTrue(texts().containsAll(listOf("Library fund", "R 0", "R 12 000", "R 20 000")))
        assertTrue(activity.findViewById<View>(R.id.youtube_player_view).isShown)
        click("newsletter.pdf")
        // The file opens asynchronously, so the test peeks until an intent exists and only then
        // takes it.
        waitUntil("the file opened") { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/pdf", intent.type)
        val web = activity.findViewById<WebView>(R.id.web)
        assertEquals(server.base + "files/newsletter.html", shadowOf(web).lastLoadedUrl)
        // A single ACTION_DOWN at (1,1) sent straight to the web view is enough for an interaction
        // to be recorded.
        web.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        waitUntil("both actions recorded") { actions().size == 2 }
        // Both actions arrive in click order: the file first, then the web frame.
        assertEquals(listOf("NOTICE_FILE_OPENED" to "41", "NOTICE_WEB_FRAME_INTERACTED" to "42"), actions())
    }

    @Test
    fun aLinkedNoticeShowsItsRowAndOpensIt() {
        open("March newsletter")
        waitUntil("the linked notice") { texts().contains("Welcome to the new term") }
        click("Welcome to the new term")
        waitUntil("the linked notice's screen") { texts().contains("School starts at 07:45 on Monday.") }
        activity.onBackPressed()
        // Going back returns to the first notice, which must show its own title and the linked
        // notice's row again.
        waitUntil("back on the first notice") { texts().contains("March newsletter") && texts().contains("Welcome to the new term") }

        // A linked notice the user can no longer see
        server.notices.removeIf { it.get("id").asString == notice(1).toString() }
        // This leaves for the list. open() does not sign in again because `started` is already
        // set, and reopening shows the linked row with the not-found text.
        activity.onBackPressed()
        open("March newsletter")
        waitUntil("the missing notice") { texts().contains(activity.getString(R.string.component_notice_attachment_not_found)) }
    }

    @Test
    fun answersAreSubmittedForTheRecipientAndComeBackWithTheNotice() {
        open("Camp permission slip")
        // The submit bar stays hidden until an answer is changed.
        assertFalse(activity.findViewById<View>(R.id.container_submit).isShown)
        activity.findViewById<EditText>(R.id.edit_answer).setText("Peanuts")
        click("Yes")
        click("Medium")
        // The file picker is answered with a file URI pointing at a file written into the app's
        // cache folder beforehand.
        pick("No file selected", Uri.fromFile(File(RuntimeEnvironment.getApplication().cacheDir, "form.pdf").apply { writeText("Signed") }))
        val photo = Uri.parse("content://photos/card.png")
        // The photo is a content URI, and the shadow content resolver serves its bytes from the
        // sample body.
        shadowOf(activity.contentResolver).registerInputStreamSupplier(photo) { sampleBody("card.png").inputStream() }
        pick("Add a photo", photo)
        click("Submit")
        waitUntil("the answers sent") { message() == activity.getString(R.string.notice_responses_sent) }
        // Answer keys are component ids, and their last two characters identify the five response
        // components.
        val answers = server.answers.mapKeys { it.key.takeLast(2) }
        assertEquals(setOf("51", "52", "53", "54", "55"), answers.keys)
        // Every answer is keyed by the `sipho` recipient id alone, not by `root`.
        assertTrue(answers.values.all { it.keys == setOf(sipho) })
        // Text answers are kept as JSON strings, so toString includes the quotes.
        assertEquals("\"Peanuts\"", answers["51"]!![sipho].toString())

        // Once the notice comes back with its answers the submit bar hides, and the views show the
        // saved values.
        waitUntil("the notice with the answers") { !activity.findViewById<View>(R.id.container_submit).isShown }
        assertEquals("Peanuts", activity.findViewById<EditText>(R.id.edit_answer).text.toString())
        assertTrue(checked().containsAll(listOf("Yes", "Medium")))
        assertTrue(texts().contains("form.pdf"))
    }

    @Test
    fun aRequiredAnswerLeftEmptyStopsTheSubmit() {
        open("Camp permission slip")
        click("Yes")
        click("Submit")
        // The missing-answer message is shown at once, without a request, so no wait is needed.
        assertEquals(activity.getString(R.string.notice_required_responses_missing), message())
        idle()
        // After idling, nothing may have reached the server.
        assertTrue(server.answers.isEmpty())

        // Left, the screen's views are not kept by the activity's view model
        ShadowDialog.getLatestDialog().dismiss()
        activity.onBackPressed()
        idle()
        // Leaving the screen empties responseComponentViews on the activity-scoped
        // NoticeViewModel, so the views of a destroyed screen are not kept.
        assertTrue(activity.getViewModel<NoticeViewModel>().responseComponentViews.isEmpty())
    }

    @Test
    fun aSingleChoiceKeepsOneOptionAndItsSavedAnswerIsNoChange() {
        open("Camp permission slip")
        activity.findViewById<EditText>(R.id.edit_answer).setText("None")
        click("Small")
        click("Large")
        // Choosing a second option unchecks the first.
        assertEquals(listOf("Large"), checked())
        click("Submit")
        waitUntil("the answers sent") { server.answers.isNotEmpty() && !activity.findViewById<View>(R.id.container_submit).isShown }
        // A single choice is stored as a JSON array holding the chosen option's id. It is found as
        // the only answer whose `sipho` value is an array.
        assertEquals("[\"f1000000-0000-4000-8000-000000000003\"]", server.answers.values.single { it[sipho]!!.isJsonArray }[sipho].toString())
        // Tapping the already saved option keeps it checked and counts as no change, so the submit
        // bar stays hidden.
        click("Large")
        assertEquals(listOf("Large"), checked())
        assertFalse(activity.findViewById<View>(R.id.container_submit).isShown)
    }

    /** The component actions recorded by the server: action and the component's number. */
    private fun actions() = server.recorded("component_action").map { it.get("action").asString to it.get("component_id").asString.takeLast(2) }

    /** Taps the response's picker and picks this file. */
    private fun pick(text: String, uri: Uri) {
        click(text)
        // The picker was started for a result; here it is answered with RESULT_OK and the URI as
        // data.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }
}
