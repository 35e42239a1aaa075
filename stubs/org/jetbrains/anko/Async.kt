// Stand-in for Anko's doAsync/uiThread (org.jetbrains.anko is not served): a small working replacement.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import kotlin.concurrent.thread

/**
 * Keeps the receiver strongly; Anko's holds it weakly, skipping uiThread once it's gone.
 */
class AnkoAsyncContext<T>(val receiver: T)

/** Runs [task] off the main thread; an exception there is printed, not thrown, so the app goes on. */
fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit) {
    val context = AnkoAsyncContext(this)
    thread {
        try {
            context.task()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}

/** Runs [f] on the main thread with the receiver of doAsync. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit) {
    Handler(Looper.getMainLooper()).post { f(receiver) }
}
