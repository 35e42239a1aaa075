/*
 * Drives MainActivity through its catalogue WebView against a local FileServer. Each test stores
 * an install time, serves a page at aircraft/pages/v0.html, launches the app and polls until the
 * WebView or the banner views change. Served pages may end with fields split by [adConf]: an ad
 * mode, a delay in seconds and a bar-separated list of Yandex unit ids. Links are tested by
 * handing URLs straight to the WebView's client and reading the intents it starts.
 */
package com.gardetix.origamidragons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.yandex.mobile.ads.banner.BannerAdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.FileServer

/**
 * Holds the two markers the app fills in: the comment where the tiles go and {packageName} in the
 * rate link.
 */
private const val TILES = "<html><!--{insContent}--><a href=\"market://details?id={packageName}\">Rate</a>"

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private var server: FileServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    /** Launches the app with [page] as its catalogue, installed [installedSecondsAgo] before now. */
    private fun open(page: String, installedSecondsAgo: Int = 1000): MainActivity {
        // instime is kept in whole seconds; the default of 1000 seconds ago means a delay of 600
        // has passed and one of 86400 has not.
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit()
            .putInt("instime", (System.currentTimeMillis() / 1000).toInt() - installedSecondsAgo).commit()
        server?.stop()
        server = serve(mapOf("aircraft/pages/v0.html" to page))
        return launch()
    }

    private fun web(activity: Activity) = activity.findViewById<WebView>(R.id.webIndex)

    private fun visible(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    private fun click(activity: Activity, url: String) =
        shadowOf(web(activity)).webViewClient.shouldOverrideUrlLoading(web(activity), url)

    @Test
    fun launchShowsPlaceholderAndStoresInstallTimeOnce() {
        val activity = launch()
        val page = shown(web(activity))
        assertTrue(page.contains("file:///android_asset/loading.gif"))
        assertTrue(page.contains(activity.getString(R.string.err_data)))
        assertTrue(page.contains("<a href=\"reld://1\">" + activity.getString(R.string.err_bt) + "</a>"))
        val settings = activity.getSharedPreferences("mysettings", Context.MODE_PRIVATE)
        val installed = settings.getInt("instime", 0)
        assertEquals(System.currentTimeMillis() / 1000.0, installed.toDouble(), 5.0)
        // Moving the stored time back and launching again shows that instime is written only when
        // none is stored, since a rewrite would land near now.
        settings.edit().putInt("instime", installed - 1000).commit()
        launch()
        assertEquals(installed - 1000, settings.getInt("instime", 0))
    }

    @Test
    fun catalogueGetsTheTwentyTilesAndThePackageName() {
        val activity = open(TILES)
        assertTrue(waitUntil { shown(web(activity)).contains("cat://") })
        val page = shown(web(activity))
        assertEquals((1..20).toSet(), Regex("\"cat://(\\d+)\"><img src=\"file:///android_asset/\\1.jpg\"").findAll(page)
            .map { it.groupValues[1].toInt() }.toSet())
        assertTrue(page.contains("market://details?id=com.gardetix.origamidragons\""))
        // Exactly one fetch, with an eight-digit up value, ver=1 and the device language, which is
        // en under the default locale.
        assertTrue(server!!.requests.single().matches(Regex("/aircraft/pages/v0.html\\?up=\\d{8}&ver=1&lng=en")))
    }

    @Test
    fun placeholderStaysWithoutServerOrMarker() {
        val offline = launch()
        // Returns false after about a second; it only lets background work and posted tasks run,
        // and with no server nothing replaces the placeholder.
        waitUntil(1000) { false }
        assertTrue(shown(web(offline)).contains("loading.gif"))
        // A page without the tiles marker: its ad fields (mode show, delay 0) still bring up the
        // banner, but the placeholder stays.
        val activity = open("<html>[adConf]show[adConf]0[adConf]x[adConf]")
        assertTrue(waitUntil { visible(activity, R.id.adView) })
        assertTrue(shown(web(activity)).contains("loading.gif"))
    }

    @Test
    fun googleBannerShowsOnceTheDelayHasPassed() {
        // Mode banner, a 600-second delay and an install 1000 seconds old: the Google adView shows
        // and the Yandex banner_view stays hidden.
        val activity = open("$TILES[adConf]banner[adConf]600[adConf]x[adConf]")
        assertTrue(waitUntil { visible(activity, R.id.adView) })
        assertFalse(visible(activity, R.id.banner_view))
        assertEquals(1, adsCounter)
    }

    @Test
    fun disabledAdsOrPendingDelayShowNoBanner() {
        // disable hides both banners even with no delay; show with 86400 seconds hides them while
        // the install is only 1000 seconds old.
        for (conf in listOf("disable[adConf]0", "show[adConf]86400")) {
            val activity = open("$TILES[adConf]$conf[adConf]x[adConf]")
            assertTrue(waitUntil { shown(web(activity)).contains("cat://") })
            assertFalse(conf, visible(activity, R.id.adView) || visible(activity, R.id.banner_view))
        }
    }

    @Test
    @Config(qualifiers = "ru")
    fun region2ShowsTheYandexBannerWithThePageIds() {
        // Under ru the ids are trimmed and go to YA_banner_50, YA_banner_100 and
        // YA_banner_interstitial in order; the banner takes the second, b, and shows despite the
        // 86400-second delay.
        val activity = open("$TILES[adConf]show[adConf]86400[adConf] a | b |c[adConf]")
        assertTrue(waitUntil { visible(activity, R.id.banner_view) })
        assertEquals("b", activity.findViewById<BannerAdView>(R.id.banner_view).adUnitId)
        assertFalse(visible(activity, R.id.adView))
        assertEquals(listOf("a", "b", "c"), listOf(YA_banner_50, YA_banner_100, YA_banner_interstitial))
        assertTrue(server!!.requests.single().endsWith("&lng=ru"))
        // With only two ids the banner still shows and the interstitial id becomes empty.
        val noInterstitial = open("$TILES[adConf]show[adConf]0[adConf]d|e[adConf]")
        assertTrue(waitUntil { visible(noInterstitial, R.id.banner_view) })
        assertEquals("", YA_banner_interstitial)
    }

    @Test
    @Config(qualifiers = "ru")
    fun region2WithoutUsableIdsFallsBackToTheGoogleBanner() {
        // A blank second id, a single id or no id field at all each falls back to the Google
        // banner with adsRegion set to 1.
        for (ids in listOf("[adConf]a| |c[adConf]", "[adConf]a[adConf]", "")) {
            val activity = open("$TILES[adConf]show[adConf]0$ids")
            assertTrue(ids, waitUntil { visible(activity, R.id.adView) })
            assertFalse(visible(activity, R.id.banner_view))
            assertEquals(1, adsRegion)
        }
    }

    @Test
    fun linksOpenTheVideoShareStoreAndBrowser() {
        val activity = launch()
        val started = shadowOf(activity)
        assertTrue(click(activity, "cat://5"))
        val video = started.nextStartedActivity
        assertEquals(VideoActivity::class.java.name, video.component!!.className)
        assertEquals(5, video.getIntExtra("pid", 0))
        assertTrue(click(activity, "share://app"))
        val chooser = started.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(activity.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=com.gardetix.origamidragons",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        for (url in listOf("market://details?id=x", "https://example.org/page")) {
            assertTrue(click(activity, url))
            val view = started.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals(url, view.dataString)
        }
    }

    @Test
    fun marketWithoutStoreAppLoadsTheStorePage() {
        val activity = launch()
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents no
        // activity resolves, as on a device without a store app; the app then loads the details
        // page for the same id over http in its own WebView.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        assertTrue(click(activity, "market://details?id=x"))
        assertEquals("http://play.google.com/store/apps/details?id=x", shadowOf(web(activity)).lastLoadedUrl)
    }

    @Test
    fun reloadRestartsAndFetchesAgainWhileOtherSchemesStayInTheWebView() {
        val activity = open(TILES)
        assertTrue(waitUntil { server!!.requests.size == 1 })
        // Schemes the app does not claim return false, so the WebView loads them itself and
        // nothing is started.
        assertFalse(click(activity, "about:blank"))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(click(activity, "reld://1"))
        assertTrue(activity.isFinishing)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        assertTrue(waitUntil { server!!.requests.size == 2 })
    }
}
