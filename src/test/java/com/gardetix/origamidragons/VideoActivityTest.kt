package com.gardetix.origamidragons

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.google.android.exoplayer2.ui.PlayerView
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import server.FileServer
import java.time.Duration

private const val STORE_PAGE = "https://play.google.com/store/apps/details?id=com.gardetix.origamidragons"

@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {
    private var server: FileServer? = null

    @After
    fun stopServer() {
        server?.stop()
    }

    /** Opens the video screen from the catalogue's cat:// link; [before] runs once MainActivity has started. */
    private fun openVideo(pid: Int, before: () -> Unit = {}): ActivityController<VideoActivity> {
        val main = launch()
        before()
        val web = main.findViewById<WebView>(R.id.webIndex)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "cat://$pid")
        // setup() runs create through resume, so the player exists and holds its media item when
        // the controller is returned.
        return Robolectric.buildActivity(VideoActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    /**
     * Returns the given ids that are visible, in the given order, so one list comparison checks
     * both which views show and which do not.
     */
    private fun visible(activity: VideoActivity, vararg ids: Int) =
        ids.filter { activity.findViewById<View>(it).visibility == View.VISIBLE }

    /**
     * Infix and binds tighter than !=, so this tests only the keep-screen-on bit of the window
     * flags.
     */
    private fun screenKeptOn(activity: VideoActivity) =
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0

    @Test
    fun openingShowsThePreviewAndPlaysTheManifestFromTheVideoHost() {
        // A two-second static DASH manifest with one 320x240 video representation, served where
        // the app asks for video 5.
        server = serve(mapOf("aircraft/video/5/dash.mpd" to "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" " +
            "mediaPresentationDuration=\"PT2S\"><Period><AdaptationSet mimeType=\"video/mp4\"><Representation id=\"1\" " +
            "bandwidth=\"1000\" codecs=\"avc1.42c01e\" width=\"320\" height=\"240\"><BaseURL>v.mp4</BaseURL>" +
            "</Representation></AdaptationSet></Period></MPD>"))
        val activity = openVideo(5).get()
        val player = activity.player!!
        assertEquals("https://video.example/aircraft/video/5/dash.mpd", player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(player.playWhenReady)
        assertTrue(waitUntil { server!!.requests.contains("/aircraft/video/5/dash.mpd") })
        assertTrue(waitUntil { activity.findViewById<ImageView>(R.id.imagePrew).drawable != null })
        // Height is positive only when explicitly set, since MATCH_PARENT and WRAP_CONTENT are
        // negative.
        assertTrue(activity.findViewById<PlayerView>(R.id.playerView).layoutParams.height > 0)
    }

    @Test
    fun tappingThePreviewPlaysFromTheStartUntilPaused() {
        for (id in listOf(R.id.imagePrew, R.id.playPrew)) {
            val controller = openVideo(5)
            val activity = controller.get()
            val player = activity.player!!
            // Moving to 3000 ms and pausing first means the click must both rewind and restart
            // playback.
            player.seekTo(3000)
            player.playWhenReady = false
            // Cleared so the check below proves the click itself sets keep-screen-on.
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            activity.findViewById<View>(id).performClick()
            assertEquals(0, player.currentPosition)
            assertTrue(player.playWhenReady)
            assertEquals(listOf(R.id.btSpeed, R.id.textSpeed), visible(activity, R.id.btSpeed, R.id.textSpeed, R.id.prewWrp))
            assertTrue(screenKeptOn(activity))
            controller.pause()
            assertFalse(player.playWhenReady || screenKeptOn(activity))
            controller.resume()
            assertTrue(player.playWhenReady && screenKeptOn(activity))
        }
    }

    @Test
    fun spinnerItemsSetTheSpeedAndTheLabelOrIconOpensTheList() {
        val activity = openVideo(5).get()
        val spinner = activity.findViewById<Spinner>(R.id.spinner)
        val speeds = listOf(0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f)
        for (item in speeds.indices) {
            spinner.setSelection(item)
            // The selection reaches the app's listener through the main looper, so it is run for
            // 100 ms before each check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertEquals(speeds[item], activity.player!!.playbackParameters.speed, 0f)
            assertEquals(": " + spinner.getItemAtPosition(item), activity.findViewById<TextView>(R.id.textSpeed).text.toString())
        }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // No popup yet, so after each click latestPopupWindow must be the spinner's newly opened
        // list.
        assertNull(app.latestPopupWindow)
        for (id in listOf(R.id.textSpeed, R.id.btSpeed)) {
            activity.findViewById<View>(id).performClick()
            assertTrue(app.latestPopupWindow.isShowing)
            app.latestPopupWindow.dismiss()
        }
    }

    @Test
    fun backReleasesThePlayerShowsTheInterstitialOnceAndCloses() {
        val activity = openVideo(5).get()
        activity.findViewById<View>(R.id.bkBt).performClick()
        // ExoPlayerImpl logs a line starting with Release when released, which is how the release
        // is seen from outside the player.
        assertTrue(ShadowLog.getLogsForTag("ExoPlayerImpl").any { it.msg.startsWith("Release") })
        assertEquals(1, adsCounter)
        assertTrue(activity.isFinishing)
        // A second screen built from the same intent after the first closed must hold no
        // interstitial; the private field is read by reflection.
        val next = Robolectric.buildActivity(VideoActivity::class.java, activity.intent).setup().get()
        assertNull(VideoActivity::class.java.getDeclaredField("mInterstitialAd").apply { isAccessible = true }.get(next))
    }

    @Test
    fun rotationReleasesThePlayerItBuilt() {
        val controller = openVideo(5)
        val old = controller.get().player!!
        // recreate() destroys the activity and builds a new one as a rotation would; exactly one
        // release means the old player was freed and no other.
        controller.recreate()
        assertEquals(1, ShadowLog.getLogsForTag("ExoPlayerImpl").count { it.msg.startsWith("Release") })
        assertTrue(controller.get().player !== old)
    }

    @Test
    fun likeAndShareOpenTheStorePageAndTheChooser() {
        val activity = openVideo(5).get()
        activity.findViewById<View>(R.id.bkLk).performClick()
        val like = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, like.action)
        assertEquals(STORE_PAGE, like.dataString)
        activity.findViewById<View>(R.id.imageShare).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(activity.getString(R.string.app_name) + "\n" + STORE_PAGE,
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun googleBannerFitsTheScreenAndHidesWithAdsOff() {
        val ads = intArrayOf(R.id.adView50, R.id.adView100, R.id.banner_view)
        // Robolectric's default 320x470 dp screen shows adView50 only.
        assertEquals(listOf(R.id.adView50), visible(openVideo(5).get(), *ads))
        // showAds set to false after MainActivity starts hides all three banner views.
        assertEquals(listOf<Int>(), visible(openVideo(5) { showAds = false }.get(), *ads))
        // A taller screen switches to adView100; without a leading plus, setQualifiers replaces
        // the whole qualifier set.
        RuntimeEnvironment.setQualifiers("w320dp-h800dp")
        assertEquals(listOf(R.id.adView100), visible(openVideo(5).get(), *ads))
    }

    @Test
    @Config(qualifiers = "ru")
    fun region2ShowsTheYandexBannerOfTheScreenAndItsInterstitial() {
        // Under ru the Yandex banner replaces both Google ones and takes the unit id for the
        // screen: b50 on the default screen, b100 on a taller one.
        val ids = { YA_banner_50 = "b50"; YA_banner_100 = "b100" }
        val short = openVideo(5, ids).get()
        assertEquals(listOf(R.id.banner_view), visible(short, R.id.adView50, R.id.adView100, R.id.banner_view))
        assertEquals("b50", short.findViewById<BannerAdView>(R.id.banner_view).adUnitId)
        short.findViewById<View>(R.id.bkBt).performClick()
        assertEquals(1, adsCounter)
        // The leading plus adds the size to the current qualifiers, so the ru locale stays.
        RuntimeEnvironment.setQualifiers("+w320dp-h800dp")
        assertEquals("b100", openVideo(5, ids).get().findViewById<BannerAdView>(R.id.banner_view).adUnitId)
    }
}
