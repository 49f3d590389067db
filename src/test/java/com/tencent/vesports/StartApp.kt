/*
 * Launches whatever activity the manifest's launcher intent names and idles the main looper once.
 * It then prints the activity window, and the latest dialog if it is showing, as an indented text
 * outline, and draws them into one PNG. describe walks the view tree depth first and skips hidden
 * branches, while screenshot draws the activity, dims it, and draws each dialog on top. main runs
 * the class through JUnitCore and turns the outcome into the process exit status.
 */
package com.tencent.vesports

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the app as Android does, in Robolectric: the manifest's Application is created, then the activity
 * that the manifest's MAIN/LAUNCHER filter names. Prints what the screen shows and saves a screenshot to
 * target/start-screen.png. Run through README's start command (main), not as part of the tests.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the run when the manifest has no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        println("Application: ${app.javaClass.name}")
        println("Activity: ${activity.javaClass.name}")
        val windows = mutableListOf(activity.window.decorView)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            println("Dialog: ${it.javaClass.name}")
            windows += it.window!!.decorView
        }
        windows.forEach { describe(it) }
        // Only the first queued start is printed; any later ones stay in the queue.
        shadowOf(activity).nextStartedActivity?.let { println("Started next: ${it.component?.className}") }
        screenshot(windows, File("target/start-screen.png"))
    }

    private fun describe(view: View, depth: Int = 0) {
        // Returning here skips the whole subtree, because children of an invisible or gone view
        // are not drawn either.
        if (view.visibility != View.VISIBLE) return
        // Order matters: EditText and CompoundButton are both TextView subclasses, so the specific
        // cases come first. A TextView with blank text, a non-clickable image and any ViewGroup
        // give null and print nothing.
        val line = when (view) {
            is EditText -> "[field] ${view.hint ?: ""} ${view.text}"
            is CompoundButton -> "[${if (view.isChecked) "x" else " "}] ${view.text}"
            is Button -> "[button] ${view.text}"
            is TextView -> view.text.takeIf { it.isNotBlank() }?.toString()
            is ImageView -> if (view.isClickable) "[image button ${idName(view)}]" else null
            else -> if (view.isClickable && view !is ViewGroup) "[control ${idName(view)}]" else null
        }
        // Indentation is capped at two spaces: depth 0 prints flush, and a view at depth 4 still
        // prints with exactly two spaces.
        line?.let { println("  ".repeat(depth.coerceAtMost(1)) + it) }
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1)
    }

    /**
     * Views without an id fall back to their class's simple name.
     */
    private fun idName(view: View) =
        if (view.id == View.NO_ID) view.javaClass.simpleName else view.resources.getResourceEntryName(view.id)

    private fun screenshot(windows: List<View>, file: File) {
        val root = windows.first()
        // createBitmap rejects zero sizes, so a root that was never laid out still gives a 1×1
        // image.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        windows.drop(1).forEach { dialog ->
            canvas.drawColor(0x99000000.toInt())
            val location = IntArray(2).also { dialog.getLocationOnScreen(it) }
            canvas.save()
            // The dialog is centred horizontally but placed no further left than its screen x, and
            // centred vertically. For a 1080-wide root and a 900-wide dialog at screen x 0, x is
            // 90.
            canvas.translate(((root.width - dialog.width) / 2).toFloat().coerceAtLeast(location[0].toFloat()), ((root.height - dialog.height) / 2).toFloat())
            dialog.draw(canvas)
            canvas.restore()
        }
        // Creates the target directory if it is missing; parentFile is not null because the path
        // has a directory part.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.path}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            // Any failure gives exit status 1, with its trace printed just above, so the start
            // command can detect it.
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
