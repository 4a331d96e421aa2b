package za.co.d6.relay

import android.app.Application

import androidx.navigation.NavOptions

import com.bugsnag.android.Bugsnag
import com.google.firebase.FirebaseApp

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * Starts the crash reporters and the Koin graph (AppKoinModules.kt). AppActivity.relaunchApp stops
 * and starts Koin again so that a new environment or mode gets fresh clients.
 */
class RelayApplication : Application() {

    companion object {
        /**
         * Shared by every navigate call: a plain cross-fade between destinations.
         */
        val navOptions: NavOptions = NavOptions.Builder()
            .setEnterAnim(android.R.anim.fade_in)
            .setExitAnim(android.R.anim.fade_out)
            .setPopEnterAnim(android.R.anim.fade_in)
            .setPopExitAnim(android.R.anim.fade_out)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Firebase reads its options from the google_* string resources.
        FirebaseApp.initializeApp(this)
        Bugsnag.start(this)
        // Koin starts after Firebase and Bugsnag, so failures while building the graph happen with
        // the crash reporter already running.
        startKoin()
    }

    /**
     * Public so the graph can be started again after doStopKoin; starting while Koin is already
     * running throws.
     */
    fun startKoin() {
        startKoin {
            androidContext(this@RelayApplication)
            modules(appModules)
        }
    }

    /**
     * Must come before any second startKoin call.
     */
    fun doStopKoin() {
        stopKoin()
    }
}
