package za.co.d6.relay

import android.graphics.Bitmap
import android.graphics.Canvas

import java.io.File

import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

import za.co.d6.relay.presentation.fragments.SplashFragment

/**
 * The program's start (see README): the backend stand-in on this machine, then AppActivity as
 * Android launches it. Prints the texts of the first screen after the splash and writes its
 * picture to target/start.png. Not part of the test suite; run with -Dtest=AppStart.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class AppStart : AppTest() {

    @Test
    fun start() {
        launch()
        waitUntil("the first screen") { currentScreen().let { it != null && it !is SplashFragment } }
        println("Screen: ${currentScreen()!!::class.java.simpleName}")
        texts().forEach { println("  $it") }

        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/start.png")
    }
}
