/*
 * Shows the app's main screen: a WebView first shows a built-in loading page, then a page fetched
 * in the background replaces it, with a local grid of video tiles inserted and ad settings read
 * from the same text. The ad settings decide whether a Google banner or a Yandex banner is shown,
 * based on the region resource and on the seconds elapsed since the install time saved in
 * preferences. Links in the page use custom schemes that the WebViewClient turns into activity
 * starts, a share sheet, store links or a restart. The top-level variables hold ad state for the
 * whole process and are reset on every onCreate.
 */
package com.gardetix.origamidragons

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.net.URL
import java.util.Locale

/**
 * Cleared by the page's "disable" mode, by a working Yandex setup or during the post-install
 * delay; when false, no Google banner is loaded.
 */
var showAds: Boolean = true
/**
 * 1 selects the Google banner and 2 tries Yandex first; the value comes from R.string.ads_region
 * and falls back to 1 when the page gives no usable Yandex ids.
 */
var adsRegion: Int = 1
/**
 * Set to 1 when the page's ad mode is "banner"; it is not read in this file.
 */
var adsCounter: Int = 0
var videoHost: String = ""
var pageHost: String = ""

/**
 * Yandex ad unit ids parsed from the page config; only the 100 id is loaded here, the other two
 * are just stored.
 */
var YA_banner_100: String = ""
var YA_banner_50: String = ""
var YA_banner_interstitial:  String = ""


class MainActivity : AppCompatActivity() {

    /**
     * Assigned only inside the ad-config branch, so it must not be touched before the page has
     * been fetched and parsed.
     */
    lateinit var mAdView: AdView
    var yAdRequest: AdRequest? = null
    var yAdView: BannerAdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        MobileAds.initialize(this) {}
        adsRegion = resources.getString(R.string.ads_region).toInt()
        pageHost = "https://pages.example/aircraft/"
        videoHost = "https://video.example/aircraft/"
        adsCounter = 0
        showAds = true
        // Install time in whole seconds; it stays 0 until read from or written to preferences
        // below.
        var installTime:Int = 0
        var spr = this.getSharedPreferences("mysettings", Context.MODE_PRIVATE)
        if (spr.contains("instime"))
        {
            installTime =  spr.getInt("instime",0)
        }
        if(installTime == 0)
        {
            // The first ten digits of the current millisecond time are the epoch seconds, e.g.
            // 1700000000123 gives "1700000000"; this is stored once, so later launches keep the
            // first value.
            val ut = System.currentTimeMillis().toString().substring(0,10)
            installTime = ut.toInt()
            val ed = spr.edit()
            ed.putInt("instime", installTime)
            ed.apply()
        }
        val myWebView: WebView = findViewById(R.id.webIndex)
        val webSettings = myWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        myWebView.loadDataWithBaseURL(null, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style>* {\tmargin: 0;\tpadding: 0;}body {\tmargin: 0;\tpadding: 0;\tfont-family: Roboto, sans-serif;\t-webkit-user-select: none;\t-moz-user-select: none;\t-ms-user-select: none;}.ld {\ttext-align: center;\tmargin-top: 100px;}.hide_reload {\tposition: fixed;\tleft: 0;\ttop: 0;\tbackground-color: #FFFFFF;\toverflow: hidden;\twidth: 100%;\theight: 0;\tanimation: showDiv 10s forwards;\ttext-align: center;\tfont-size: 20px;}.hide_reload div {\tpadding-top: 50px;\tmargin-bottom: 30px;\tcolor: #E15B64;\tfont-size: 30px;}.hide_reload a {\tdisplay: inline-block;\tbackground-color: #9C27B0;\tcolor: #FFFFFF;\ttext-decoration: none;\tfont-size: 24px;\tpadding: 10px;\tpadding-left: 20px;\tpadding-right: 20px;\tborder-radius: 5px;}@keyframes showDiv {0%, 99% {height: 0px;}100% {height: 100%;}}</style></head><body><div class=\"ld\"><img src=\"file:///android_asset/loading.gif\"></div><div class=\"hide_reload\"><div>" + resources.getString( R.string.err_data) + "</div><a href=\"reld://1\">" + resources.getString( R.string.err_bt)+ "</a></div></body></html>", "text/html", "UTF-8", null)
        // Posted with zero delay, so it runs on the main thread after onCreate returns, by which
        // time the WebViewClient below is installed.
        Handler(Looper.getMainLooper()).postDelayed({

            doAsync {
                // Eight digits of the millisecond time change every 100 seconds, so the request
                // URL changes with it.
                val utT: String = System.currentTimeMillis().toString().substring(0,8)
                var strRez: String = String()
                val langName: String = Locale.getDefault().language

                val pageURL = pageHost + "pages/v0.html?up=" + utT + "&ver=" + 1 + "&lng=" + langName
                val url = URL(pageURL)
                // Blocking network read on the background thread; if it throws, the uiThread block
                // never runs and the loading page with its retry panel stays.
                val bytes = url.readBytes()
                strRez = String(bytes, Charsets.UTF_8)

                uiThread {
                    // Only a page carrying the placeholder is shown; any other response leaves the
                    // loading page but still goes through the ad parsing below.
                    if (strRez.contains("<!--{insContent}-->", true)) {
                        strRez = strRez.replace("<!--{insContent}-->", "<div><a href=\"cat://17\"><img src=\"file:///android_asset/17.jpg\"><span>05:54</span></a></div>\n" +
                                "<div><a href=\"cat://18\"><img src=\"file:///android_asset/18.jpg\"><span>05:24</span></a></div>\n" +
                                "<div><a href=\"cat://7\"><img src=\"file:///android_asset/7.jpg\"><span>05:44</span></a></div>\n" +
                                "<div><a href=\"cat://6\"><img src=\"file:///android_asset/6.jpg\"><span>05:38</span></a></div>\n" +
                                "<div><a href=\"cat://1\"><img src=\"file:///android_asset/1.jpg\"><span>05:07</span></a></div>\n" +
                                "<div><a href=\"cat://3\"><img src=\"file:///android_asset/3.jpg\"><span>01:56</span></a></div>\n" +
                                "<div><a href=\"cat://10\"><img src=\"file:///android_asset/10.jpg\"><span>04:22</span></a></div>\n" +
                                "<div><a href=\"cat://11\"><img src=\"file:///android_asset/11.jpg\"><span>05:12\n</span></a></div>\n" +
                                "<div><a href=\"cat://8\"><img src=\"file:///android_asset/8.jpg\"><span>04:26</span></a></div>\n" +
                                "<div><a href=\"cat://5\"><img src=\"file:///android_asset/5.jpg\"><span>03:04</span></a></div>\n" +
                                "<div><a href=\"cat://4\"><img src=\"file:///android_asset/4.jpg\"><span>05:22</span></a></div>\n" +
                                "<div><a href=\"cat://13\"><img src=\"file:///android_asset/13.jpg\"><span>05:02</span></a></div>\n" +
                                "<div><a href=\"cat://9\"><img src=\"file:///android_asset/9.jpg\"><span>06:53</span></a></div>\n" +
                                "<div><a href=\"cat://12\"><img src=\"file:///android_asset/12.jpg\"><span>08:40</span></a></div>\n" +
                                "<div><a href=\"cat://15\"><img src=\"file:///android_asset/15.jpg\"><span>04:28</span></a></div>\n" +
                                "<div><a href=\"cat://19\"><img src=\"file:///android_asset/19.jpg\"><span>06:04</span></a></div>\n" +
                                "<div><a href=\"cat://16\"><img src=\"file:///android_asset/16.jpg\"><span>01:46</span></a></div>\n" +
                                "<div><a href=\"cat://20\"><img src=\"file:///android_asset/20.jpg\"><span>03:50</span></a></div>\n" +
                                "<div><a href=\"cat://14\"><img src=\"file:///android_asset/14.jpg\"><span>02:32</span></a></div>\n" +
                                "<div><a href=\"cat://2\"><img src=\"file:///android_asset/2.jpg\"><span>02:58</span></a></div>\n")
                        // Pages may use {packageName} so their links can refer to this app.
                        strRez = strRez.replace("{packageName}", packageName)
                        myWebView.loadDataWithBaseURL(
                            null,
                            strRez,
                            "text/html",
                            "UTF-8",
                            null
                        )
                        // Lets whatever is behind the WebView show through areas the fetched page
                        // leaves unpainted.
                        myWebView.setBackgroundColor(Color.TRANSPARENT)
                    }

                    // Ad settings sent by the page: [adConf]mode[adConf]delay[adConf]yandex ids separated by "|"
                    if (strRez.contains("[adConf]", true)) {
                        // Example: "x[adConf]banner[adConf]3600[adConf]a|b" splits to ["x",
                        // "banner", "3600", "a|b"]; index 0 is the page text before the first
                        // marker, so index 1 always exists once the marker was found.
                        val adConf: Array<String> = strRez.split("[adConf]").toTypedArray()
                        var numAdConf = adConf.size

                        if (adConf[1] == "disable") {
                            showAds = false
                        }
                        if (adConf[1] == "banner") {
                            adsCounter = 1
                        }
                        mAdView = findViewById(R.id.adView)
                        yAdView = findViewById(R.id.banner_view);
                        if (adsRegion == 2) {
                            // The ids field needs at least one "|", so the split yields at least
                            // two entries and indices 0 and 1 exist.
                            if (numAdConf > 3 && adConf[3].contains("|", true)) {
                                val yandexIds : Array<String> = adConf[3].split("|").toTypedArray()
                                yandexIds[0] = yandexIds[0].trim()
                                yandexIds[1] = yandexIds[1].trim()
                                if(yandexIds[0] != "" && yandexIds[1] != "")
                                {
                                    // Turning showAds off here keeps the Google banner from also
                                    // loading once Yandex is in use.
                                    showAds = false
                                    YA_banner_50 = yandexIds[0]
                                    YA_banner_100 = yandexIds[1]
                                    // The third id is optional and becomes "" when absent.
                                    YA_banner_interstitial = yandexIds.getOrElse(2) { "" }
                                    com.yandex.mobile.ads.common.MobileAds.initialize(this@MainActivity) {}
                                    yAdView!!.setAdUnitId(YA_banner_100)
                                    yAdView!!.setAdSize(AdSize.BANNER_320x100);
                                    yAdRequest = AdRequest.Builder().build()
                                    yAdView!!.setVisibility(View.VISIBLE)
                                    mAdView.setVisibility(View.GONE)
                                    yAdView!!.loadAd(yAdRequest!!);
                                }else{
                                    // An empty id after trimming sends this launch to the Google
                                    // banner path instead.
                                    adsRegion = 1
                                }
                            }else{
                                adsRegion = 1
                            }
                        }
                        // No ads until the given number of seconds after install
                        if (showAds) {
                            if (numAdConf >= 3) {
                                // Example: installTime 1700000000 and delay 3600 give 1700003600;
                                // ads stay off while the current second is at or below that.
                                var setTime: Int = adConf[2].toInt()
                                val ut = System.currentTimeMillis().toString().substring(0,10)
                                val nowTime = ut.toInt()

                                setTime += installTime
                                if(setTime >= nowTime)
                                {
                                    showAds = false
                                }
                            }
                        }
                        if (showAds) {
                            // Region 2 only reaches here after falling back to 1, because a
                            // working Yandex setup has already cleared showAds.
                            if(adsRegion == 1) {
                                val adRequest = com.google.android.gms.ads.AdRequest.Builder().build()
                                mAdView.setVisibility(View.VISIBLE)
                                mAdView.loadAd(adRequest)
                            }
                        }
                    }
                }
            }
        },0);


        myWebView.webViewClient = object : WebViewClient() {
            @Deprecated("Deprecated in Java")
            override  fun  shouldOverrideUrlLoading(view: WebView, url: String  ): Boolean {
                // market links open in a store app when one can handle them; otherwise the same
                // host and query are loaded as a web store page inside the WebView.
                if (Uri.parse(url).scheme == "market") {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        view.context.startActivity(intent)
                        return true
                    } catch (e: ActivityNotFoundException) {
                        val uri = Uri.parse(url)
                        view.loadUrl("http://play.google.com/store/apps/" + uri.host + "?" + uri.query)
                        return true
                    }
                }  else if (Uri.parse(url).scheme == "http" || Uri.parse(url).scheme == "https" ) {
                    // Ordinary web links are handed to an outside app rather than navigated in
                    // this WebView.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    view.context.startActivity(intent)
                    return true
                }else if (Uri.parse(url).scheme == "cat") {
                    val pid = Uri.parse(url).host.toString().toIntOrNull()
                    val intent = Intent(this@MainActivity, VideoActivity::class.java)
                    intent.putExtra("pid", pid)
                    startActivity(intent)
                    return true
                }else if (Uri.parse(url).scheme == "promo") {
                            // The host names the page that AdsActivity is given as "htmlPage".
                            val appPage = Uri.parse(url).host.toString()
                        
                            val intent = Intent(this@MainActivity, AdsActivity::class.java)
                            intent.putExtra("htmlPage", appPage)
                            startActivity(intent)
                            return true
                } else if (Uri.parse(url).scheme == "share") {
                    // Share text is the app name followed by this package's store details link.
                    val shareText = resources.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + packageName
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                    sendIntent.type = "text/plain"
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    startActivity(shareIntent)
                    return true
                }
                else if (Uri.parse(url).scheme == "reld") {
                    // Restarts the screen with the same launch intent, so the page fetch and ad
                    // setup run again.
                    finish()
                    startActivity(intent)
                    return true
                }
                // Any other scheme is left to the WebView to load itself.
                return false
            }
        }
    }

}
