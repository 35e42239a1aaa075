/*
 * Plays one streamed origami lesson video, with a preview image, a playback-speed picker, store
 * link and share buttons, and banner and interstitial ads. onCreate picks a 50dp or 100dp banner
 * from the screen height, sizes the player once layout is done, and loads either Yandex or Google
 * ads depending on adsRegion and showAds. It then builds the ExoPlayer from the "pid" extra, which
 * later lifecycle callbacks depend on. The interstitial is requested only while adsCounter is 0,
 * shown from onBackPressed through showMyAds, and adsCounter becomes 1 once it has been shown.
 */
package com.gardetix.origamidragons

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.interstitial.InterstitialAd

class VideoActivity : AppCompatActivity() {
    /**
     * Created in onCreate and used non-null by goLesson, the lifecycle callbacks and the speed
     * listener, so none of them may run before onCreate assigns it.
     */
    var player: ExoPlayer? = null
    private var yAdView: BannerAdView? = null
    private var yInterstitialAd: InterstitialAd? = null
    /**
     * Filled asynchronously by the Google load callback; it stays null until an ad arrives, and
     * showMyAds skips showing while it is null.
     */
    private var mInterstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null
    private var yAdRequest: AdRequest? = null
    private var yInterstitialRequest: AdRequest? = null

    /**
     * Assigned only in the Google branch of onCreate and read only there, so the Yandex path never
     * touches these lateinit views.
     */
    lateinit var mAdView50: com.google.android.gms.ads.AdView
    lateinit var mAdView100: com.google.android.gms.ads.AdView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_video)

        val imageView = findViewById<ImageView>(R.id.imagePrew)
        val playerView = findViewById<PlayerView>(R.id.playerView)
        val spinner = findViewById<Spinner>(R.id.spinner)
        val btSpeed = findViewById<ImageView>(R.id.btSpeed)
        var textSpeed = findViewById<TextView>(R.id.textSpeed)
        val playMyLiner = findViewById<LinearLayout>(R.id.playerMyLiner)
        val bkBt = findViewById<ImageView>(R.id.bkBt)
        val bkLk = findViewById<ImageView>(R.id.bkLk)
        val imageShare = findViewById<ImageView>(R.id.imageShare)
        val playPrew = findViewById<ImageView>(R.id.playPrew)

        imageView.setOnClickListener { goLesson() }
        playPrew.setOnClickListener { goLesson() }

        // Defaults to the 100dp Yandex unit and switches to the 50dp unit together with adHeight
        // when the content would not fit.
        var YA_banner=YA_banner_100
        val displayMetrics = resources.displayMetrics
        val dpHeight = displayMetrics.heightPixels / displayMetrics.density
        val dpWidth = displayMetrics.widthPixels / displayMetrics.density
        // Looks up the platform status bar height by resource name; it is converted from pixels to
        // dp in the sum below.
        val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight= resources.getDimensionPixelSize(resourceId)
        // minimal height (dp) the screen needs to fit the content with a 100dp banner
        val dpMin_height = (statusBarHeight/displayMetrics.density).toInt() + 50 + dpWidth + 86 + 100
        var adHeight=100

        // Example: status bar 24dp and width 360dp give 24+50+360+86+100 = 620. On a 600dp-tall
        // screen 620 > 600, so the 50dp banner is used.
        if (dpMin_height > dpHeight){
            YA_banner=YA_banner_50
            adHeight=50
        }
        // once laid out, resize the player to fit the remaining space
        playMyLiner.getDimensions { width , height ->
            val systemWidthPixels = Resources.getSystem().displayMetrics.widthPixels
            var new_width = systemWidthPixels

            // This applies when even the 50dp banner layout exceeds the screen height. The player
            // width is then reduced by widthCut so the content can fit.
            if (dpMin_height-50 > dpHeight){
                // Continuing that example on a 560dp screen: 620-50 = 570 > 560, so widthCut =
                // (620-49-560)*density = 11dp, which is 33px at density 3. A 1080px-wide screen
                // then gets new_width 1047.
                val widthCut = (dpMin_height-49-dpHeight)*displayMetrics.density
                new_width = systemWidthPixels-widthCut.toInt()
            }
            // Sets the player height to the adjusted screen width plus the measured height of the
            // player's own control row, both in pixels.
            playerView.layoutParams.height = new_width + height
        }


        yAdView = findViewById(R.id.banner_view)
        // A region value of 2 selects Yandex ads. Otherwise Google ads load only when showAds is
        // set, and no ads load at all when it is not.
        if (adsRegion==2){
            MobileAds.initialize(this@VideoActivity) {}
            yAdView!!.setAdUnitId(YA_banner)
            if (adHeight==100){
                yAdView!!.setAdSize(AdSize.BANNER_320x100)
            }else{
                yAdView!!.setAdSize(AdSize.BANNER_320x50)
            }
            yAdRequest = AdRequest.Builder().build()
            yAdView!!.setVisibility(View.VISIBLE)
            yAdView!!.loadAd(yAdRequest!!)

            // The interstitial is requested only while none has been shown yet, which keeps it to
            // one per adsCounter reset.
            if (adsCounter == 0) {
                yInterstitialAd = InterstitialAd(this)
                yInterstitialAd!!.setAdUnitId(YA_banner_interstitial)
                yInterstitialRequest = AdRequest.Builder().build()
                yInterstitialAd!!.loadAd(yInterstitialRequest!!)
            }
        }else if (showAds){
            com.google.android.gms.ads.MobileAds.initialize(this) {}

            mAdView50 = findViewById(R.id.adView50)
            mAdView100 = findViewById(R.id.adView100)

            // Only the banner matching the chosen height becomes visible and loads. The other one
            // keeps its layout visibility.
            if (adHeight==100){
                mAdView100.visibility = View.VISIBLE
                val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
                mAdView100.loadAd(adRequest)
            }else{
                mAdView50.visibility = View.VISIBLE
                val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
                mAdView50.loadAd(adRequest)
            }
            if (adsCounter == 0) {
                val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
                com.google.android.gms.ads.interstitial.InterstitialAd.load(this,  getString(R.string.ads_interstitial), adRequest, object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd) {
                        mInterstitialAd = interstitialAd
                    }
                })
            }

        }
        
        player = ExoPlayer.Builder(this).build()
        playerView.setPlayer(player)

        // A missing extra falls back to 0. For pid 12, the preview is asset "12.jpg" and the
        // stream is videoHost + "video/12/dash.mpd".
        val pid = intent.getIntExtra("pid",0)
        Glide.with(this).load("file:///android_asset/" + pid + ".jpg").into(imageView)
        player!!.setMediaItem(MediaItem.fromUri(videoHost+"video/" + pid + "/dash.mpd"))
        player!!.prepare()
        // Playback starts at once behind the preview, and goLesson later seeks back to zero when
        // the preview is tapped.
        player!!.play()

        // The labels are steps around normal speed, and index 3 ("1") is the 1.0x default chosen
        // just below.
        val speedLabels = mutableListOf<String>("-3", "-2", "-1", "1", "+1", "+2", "+3")
        val arrayAdapter = object : ArrayAdapter<String>(
            this,
            android.R.layout.simple_spinner_dropdown_item,
            speedLabels
        ) {
            // Renders each dropdown row bold and centred, and gives the currently selected row a
            // grey background. The cast to TextView relies on the platform dropdown row layout
            // being a single text view.
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val dropdownView = super.getDropDownView(position, convertView, parent)
                val tv = dropdownView as TextView
                tv.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
                if (position == spinner.selectedItemPosition) {
                    tv.background = ColorDrawable(Color.parseColor("#CCCCCC"))
                }
                tv.textAlignment = View.TEXT_ALIGNMENT_CENTER

                return tv
            }
        }

        spinner.adapter = arrayAdapter
        spinner.setSelection(3)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Reads the label from the spinner instead of the position argument and mirrors it
                // into textSpeed, for example ": +2" for 1.5x.
                val selectedItem = spinner.getSelectedItem().toString()
                textSpeed.text = ": $selectedItem"

                // Selected values are matched against the labels in speedLabels. Renaming a label
                // without updating it here leaves the speed unchanged.
                if (selectedItem == "-3") {player!!.setPlaybackSpeed(0.25f) }
                if (selectedItem == "-2") {player!!.setPlaybackSpeed(0.5f) }
                if (selectedItem == "-1") {player!!.setPlaybackSpeed(0.75f) }
                if (selectedItem == "1")  {player!!.setPlaybackSpeed(1.0f) }
                if (selectedItem == "+1") {player!!.setPlaybackSpeed(1.25f) }
                if (selectedItem == "+2") {player!!.setPlaybackSpeed(1.5f) }
                if (selectedItem == "+3") {player!!.setPlaybackSpeed(1.75f) }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }//onItemSelectedListener

        // The label and the speed icon both open the spinner dropdown, so either can be tapped to
        // change speed.
        textSpeed.setOnClickListener{ spinner.performClick() }
        btSpeed.setOnClickListener{ spinner.performClick() }
        bkBt.setOnClickListener{ onBackPressed() }

        // Opens this app's own store page, built from the runtime package name, with an
        // ACTION_VIEW intent.
        bkLk.setOnClickListener{
            val url =  "https://play.google.com/store/apps/details?id=$packageName"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        }

        // Shares the app name and the store URL on two lines as plain text, through a system
        // chooser with no title.
        imageShare.setOnClickListener{
            val labelTxt = getString(R.string.app_name)
            val urlTxt = "https://play.google.com/store/apps/details?id=$packageName"
            val text = "$labelTxt\n$urlTxt"
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, text)
            sendIntent.type = "text/plain"
            val shareIntent = Intent.createChooser(sendIntent, null)
            startActivity(shareIntent)
        }


    }// onCreate

    /**
     * Restarts the lesson from the beginning, reveals the speed controls, removes the preview
     * overlay, and keeps the screen awake while the video plays.
     */
    fun goLesson(){
        player!!.seekTo(0)
        player!!.playWhenReady = true
        val btSpeed = findViewById<ImageView>(R.id.btSpeed)
        val textSpeed = findViewById<TextView>(R.id.textSpeed)
        val prewWrp = findViewById<ConstraintLayout>(R.id.prewWrp)
        btSpeed.visibility = View.VISIBLE
        textSpeed.visibility = View.VISIBLE
        prewWrp.visibility = View.GONE
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
    /**
     * onPause and onResume use this pair, so the keep-screen-on flag always changes together with
     * the player's play state.
     */
    private fun pausePlayer() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        player!!.playWhenReady = false
    }

    private fun startPlayer() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        player!!.playWhenReady = true
    }

    /**
     * Clears the screen flag, releases the player and tries to show the interstitial before
     * super.onBackPressed finishes the activity, so the ad opens over this screen.
     */
    override fun onBackPressed() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        player!!.release()
        showMyAds()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        player!!.release()
    }

    override fun onPause() {
        super.onPause()
        pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        startPlayer()
    }

    /**
     * Shows the provider's interstitial only if one finished loading. If none is ready, adsCounter
     * stays 0 so a later screen can try again.
     */
    fun showMyAds(){
        if (adsCounter == 0) {
            if (adsRegion==2) {
                if (yInterstitialAd != null && yInterstitialAd!!.isLoaded()) {
                    yInterstitialAd!!.show()
                    adsCounter=1
                }
            }else if (showAds) {
                if (mInterstitialAd != null) {
                    mInterstitialAd!!.show(this)
                    adsCounter=1
                }
            }
        }
    }


    /**
     * Registers a one-shot global layout listener. It removes itself before calling back, so the
     * callback runs exactly once with the view's measured width and height in pixels.
     */
    fun View.getDimensions(onDimensionsReady: (Int, Int) -> Unit) {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                onDimensionsReady(width, height)
            }
        })
    }


}
