package com.gardetix.origamidragons

import android.view.LayoutInflater
import android.webkit.WebView
import com.gardetix.origamidragons.databinding.ActivityAdsBinding
import com.gardetix.origamidragons.databinding.ActivityMainBinding
import com.gardetix.origamidragons.databinding.ActivityVideoBinding
import com.gardetix.origamidragons.databinding.ExoPlayerControlViewBinding
import com.google.android.exoplayer2.ui.R as ExoR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsActivityTest {

    @Test
    fun promoLinkOpensThePromoPage() {
        val main = launch()
        val web = main.findViewById<WebView>(R.id.webIndex)
        // True means the app handled the link itself instead of letting the WebView load it; the
        // intent it started waits on the activity's shadow.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "promo://sale"))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(AdsActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(AdsActivity::class.java, intent).setup().get().findViewById<WebView>(R.id.prView)
        assertEquals("https://pages.example/aircraft/pages/sale.html", shadowOf(page).lastLoadedUrl)
        assertTrue(page.settings.javaScriptEnabled)
    }

    @Test
    fun bindingsFindEveryViewOfTheirLayouts() {
        // Any started activity serves as the context for inflating; the bindings are inflated
        // without a parent, so only ids are checked.
        val inflater = LayoutInflater.from(Robolectric.buildActivity(AdsActivity::class.java).setup().get())
        val main = ActivityMainBinding.inflate(inflater)
        assertEquals(listOf(R.id.adView, R.id.banner_view, R.id.webIndex, R.id.yaLiner),
            listOf(main.adView, main.bannerView, main.webIndex, main.yaLiner).map { it.id })
        val video = ActivityVideoBinding.inflate(inflater)
        assertEquals(listOf(R.id.adView100, R.id.adView50, R.id.banner_view, R.id.bkBt, R.id.bkLk, R.id.btSpeed, R.id.imagePrew,
            R.id.imageShare, R.id.playPrew, R.id.playerView, R.id.prewWrp, R.id.spinner, R.id.textSpeed, R.id.topBar),
            listOf(video.adView100, video.adView50, video.bannerView, video.bkBt, video.bkLk, video.btSpeed, video.imagePrew,
                video.imageShare, video.playPrew, video.playerView, video.prewWrp, video.spinner, video.textSpeed, video.topBar).map { it.id })
        assertEquals(R.id.prView, ActivityAdsBinding.inflate(inflater).prView.id)
        val control = ExoPlayerControlViewBinding.inflate(inflater)
        // The control layout reuses ExoPlayer's own ids, so those come from ExoPlayer's R, while
        // playerMyLiner comes from the app's.
        assertEquals(listOf(ExoR.id.exo_duration, ExoR.id.exo_ffwd, ExoR.id.exo_pause, ExoR.id.exo_play, ExoR.id.exo_position,
            ExoR.id.exo_prev, ExoR.id.exo_progress_placeholder, ExoR.id.exo_repeat_toggle, ExoR.id.exo_rew, ExoR.id.exo_shuffle,
            ExoR.id.exo_vr, R.id.playerMyLiner),
            listOf(control.exoDuration, control.exoFfwd, control.exoPause, control.exoPlay, control.exoPosition, control.exoPrev,
                control.exoProgressPlaceholder, control.exoRepeatToggle, control.exoRew, control.exoShuffle, control.exoVr,
                control.playerMyLiner).map { it.id })
    }
}
