/*
 * Prints what the app ends up showing from that folder: the catalogue HTML and whether the Google
 * and Yandex banners are visible.
 */
package com.gardetix.origamidragons

import android.view.View
import android.webkit.WebView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.FileServer
import java.nio.file.Paths

/** The README's start command (left out of the test run): the app with stubs/site as its page host. */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        // The path is relative to the working directory, so the run must start from the folder
        // that holds stubs.
        val server = FileServer(Paths.get("stubs/site").toAbsolutePath())
        try {
            val activity = launch()
            val web = activity.findViewById<WebView>(R.id.webIndex)
            // The result is ignored: after ten seconds it prints whatever is shown, placeholder
            // included.
            waitUntil { server.requests.isNotEmpty() && shown(web).contains("cat://") }
            println(shown(web))
            for ((name, id) in listOf("Google banner adView" to R.id.adView, "Yandex banner banner_view" to R.id.banner_view)) {
                println(name + ": " + if (activity.findViewById<View>(id).visibility == View.VISIBLE) "shows" else "hidden")
            }
        } finally {
            server.stop()
        }
    }
}
