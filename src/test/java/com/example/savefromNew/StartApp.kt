package com.example.savefromNew

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): does the device's part and no more. It starts the launcher
 * activity from an intent built from system properties (start.action, start.data, start.text,
 * start.extras as key=value pairs joined by ';', booleans and numbers typed), lets the main looper
 * run, follows the activities that get started, and writes the front activity's window as
 * target/start/screen.png and the texts that show as target/start/texts.txt. Storage access is
 * allowed first, as the user would allow it, unless start.grant is false.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // Only the exact value "false" skips the grant; an unset property still grants.
        if (System.getProperty("start.grant") != "false") {
            shadowOf(context).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        // The outside servers' stand-ins on loopback (README); the app reads their addresses from
        // the system properties they set.
        val standIns = listOf(standin.BackendStandIn.start(), standin.YoutubeStandIn.start(
            File("target/start/youtube").apply { mkdirs() }, System.getProperty("youtube.signature.key", "")))
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val intent = Intent(launcher).apply {
            // Empty or unset properties leave the launcher intent's action and data untouched.
            System.getProperty("start.action")?.takeIf { it.isNotEmpty() }?.let { action = it }
            System.getProperty("start.data")?.takeIf { it.isNotEmpty() }?.let { data = Uri.parse(it) }
            System.getProperty("start.text")?.takeIf { it.isNotEmpty() }?.let { putExtra(Intent.EXTRA_TEXT, it) }
            // Entries without '=' are dropped. limit = 2 keeps later '=' signs in the value:
            // "a=b=c" gives key "a" and value "b=c".
            System.getProperty("start.extras").orEmpty().split(';').filter { '=' in it }.forEach {
                val (key, value) = it.split('=', limit = 2)
                when {
                    // "true" and "false" become booleans, and whole numbers in Int range become
                    // Int. Anything else, such as "1.5" or "3000000000", stays a String.
                    value == "true" || value == "false" -> putExtra(key, value.toBoolean())
                    value.toIntOrNull() != null -> putExtra(key, value.toInt())
                    else -> putExtra(key, value)
                }
            }
        }
        var activity: Activity = start(intent)
        // Follows at most five starts. A start with no component, or outside the app's package,
        // skips that pass, and the next pass asks the same activity again.
        repeat(5) {
            val next = shadowOf(activity).nextStartedActivity ?: return@repeat
            val component = next.component ?: return@repeat
            if (component.packageName != context.packageName) return@repeat
            activity = start(next)
        }
        idle()
        val out = File("target/start").apply { mkdirs() }
        val root = activity.window.decorView
        // Each side is at least 1 pixel, since createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf("activity: ${activity.javaClass.name}")
        collectTexts(root, texts)
        File(out, "texts.txt").writeText(texts.joinToString("\n") + "\n")
        println(texts.joinToString("\n"))
        standIns.forEach { it.stop(0) }
    }

    private fun start(intent: Intent): Activity {
        // The intent must name a component, and the named class must be an Activity.
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup() takes the activity through create, start and resume and makes it visible.
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        idle()
        return activity
    }

    private fun idle() {
        // Twenty passes with 50 ms sleeps, about one second in all, let background work post its
        // results back to the main looper.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // Hidden subtrees are skipped and blank texts are left out. Texts are collected
        // depth-first, in child order.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
