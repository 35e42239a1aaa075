/*
 * Tests start the app with launch, put pages on a local FileServer with serve, then poll with
 * waitUntil and shown until the WebView reflects what was served. Polling must pump the main
 * looper, because results from background threads reach the views as posted tasks.
 */
package com.gardetix.origamidragons

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.FileServer
import java.nio.file.Files
import java.nio.file.Path

/** Starts the app as the launcher does: the activity that the manifest names for the launcher intent. */
fun launch(): MainActivity {
    val context = RuntimeEnvironment.getApplication()
    // Throws a NullPointerException if the manifest names no launcher activity; the cast below
    // fails if that activity is not MainActivity.
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<out Activity>
    return Robolectric.buildActivity(type, intent).setup().get() as MainActivity
}

/** Runs the main looper until [done] holds, for at most [millis]; tells whether it came to hold. */
fun waitUntil(millis: Long = 10000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (!done()) {
        if (System.currentTimeMillis() > end) return false
        Thread.sleep(20)
        // Robolectric's paused main looper runs posted tasks only when idled, so without this the
        // condition could never turn true.
        shadowOf(Looper.getMainLooper()).idle()
    }
    return true
}

/** What the WebView was last given to show. */
fun shown(web: WebView): String = shadowOf(web).lastLoadDataWithBaseURL.data

/** Serves [files] (path under the host's root to content) through the stand-in server. */
fun serve(files: Map<String, String>): FileServer {
    // A fresh temporary folder on each call, so files from earlier calls are never served.
    val root = Files.createTempDirectory("site")
    for ((name, text) in files) {
        val file: Path = root.resolve(name)
        Files.createDirectories(file.parent)
        Files.writeString(file, text)
    }
    return FileServer(root)
}
