package com.gardetix.origamidragons

import android.content.Context
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launchShowsPlaceholderAndStoresInstallTimeOnce() {
        val activity = launch()
        val page = shown(activity.findViewById<WebView>(R.id.webIndex))
        assertTrue(page.contains("file:///android_asset/loading.gif"))
        assertTrue(page.contains(activity.getString(R.string.err_data)))
        assertTrue(page.contains("<a href=\"reld://1\">" + activity.getString(R.string.err_bt) + "</a>"))
        val settings = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE)
        val installed = settings.getInt("instime", 0)
        assertEquals(System.currentTimeMillis() / 1000.0, installed.toDouble(), 5.0)
        settings.edit().putInt("instime", installed - 1000).commit()
        launch()
        assertEquals(installed - 1000, settings.getInt("instime", 0))
    }
}
