package com.lanvevan.garsazo

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (README, `mvn -B -q test -Pstart`): runs the app under Robolectric from its launcher
 * activity, prints the screen it reaches and draws it to target/start-screen.png. Not a test: the
 * test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val activity = AppRun.start()
        AppRun.settle(2000)
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val title = (activity as? AppCompatActivity)?.supportActionBar?.title ?: activity.title
        println("Reached ${activity.javaClass.name}: $title")
        println("Screen drawn to ${png.absolutePath}")
    }
}
