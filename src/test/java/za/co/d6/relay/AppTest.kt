package za.co.d6.relay

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import com.google.firebase.FirebaseApp

import kotlinx.coroutines.runBlocking

import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.LooperMode

import za.co.d6.relay.backend.BackendServer
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.domain.models.input.AccessTokenIn
import za.co.d6.relay.domain.repositories.LoginRepository
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.utils.AdHelper
import za.co.d6.relay.utils.CommunityHelper

/**
 * Base of the tests that run the app: the backend stand-in serves on this machine and every base
 * URL points at it; the app is started as Android does, from AppActivity.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class AppTest {

    lateinit var server: BackendServer
    lateinit var activity: AppActivity
    lateinit var controller: ActivityController<AppActivity>

    val spm: SharedPreferencesManager
        get() = KoinJavaComponent.get<SharedPreferencesManager>(SharedPreferencesManager::class.java)

    @Before
    fun startServer() {
        server = BackendServer()
        System.setProperty("relay.server.url", server.start())
    }

    @After
    fun stopAll() {
        (RuntimeEnvironment.getApplication() as RelayApplication).doStopKoin()
        FirebaseApp.getApps(RuntimeEnvironment.getApplication()).forEach { it.delete() }
        // The helpers' state is static and would carry over into the next test.
        CommunityHelper.communities = emptyList()
        AdHelper.setFilterCommunity(null)
        AdHelper.articles = emptyList()
        // FileProvider keeps the roots of the first test's data folder for the whole run
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        server.stop()
    }

    /**
     * Signs in through the app's own login repository (OTP by e-mail from the server's outbox),
     * as the login screens do, so that the app starts with the user's tokens.
     */
    fun signIn(email: String = "lerato@example.org") {
        val context = RuntimeEnvironment.getApplication()
        val login = KoinJavaComponent.get<LoginRepository>(LoginRepository::class.java)
        runBlocking {
            login.getOTPWithEmail(context.getString(R.string.app_id), email, null)
            login.getAccessToken(
                AccessTokenIn(
                    context.getString(R.string.grand_type_email),
                    context.getString(R.string.identity_client_id),
                    context.getString(R.string.identity_client_secret),
                    email,
                    server.lastCode(email)!!
                )
            )
            login.register()
        }
    }

    fun launch(): AppActivity {
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        activity = controller.get()
        idle()
        return activity
    }

    /** The system recreates the activity, as after a rotation, restoring its saved state. */
    fun recreate() {
        activity = controller.recreate().get()
        idle()
    }

    /** Runs the main looper's pending work, giving the IO threads a moment in between. */
    fun idle(times: Int = 5) {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles until the condition holds (network calls answer on other threads). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen: ${texts()}")
            idle(1)
        }
        idle()
    }

    /** The texts of the shown views, top to bottom, then those of a dialog that shows. */
    fun texts(): List<String> {
        val dialog = ShadowDialog.getLatestDialog()
        return texts(activity.window.decorView) +
                if (dialog != null && dialog.isShowing) texts(dialog.window!!.decorView) else emptyList()
    }

    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The fragment shown by the app's navigation host, or by the drawer's when the drawer shows. */
    fun currentScreen(): Fragment? {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_app_fragment) ?: return null
        val shown = host.childFragmentManager.primaryNavigationFragment ?: host.childFragmentManager.fragments.lastOrNull()
        val drawerHost = shown?.childFragmentManager?.findFragmentById(R.id.nav_host_drawer_fragment) ?: return shown
        return drawerHost.childFragmentManager.primaryNavigationFragment ?: drawerHost.childFragmentManager.fragments.lastOrNull()
    }
}
