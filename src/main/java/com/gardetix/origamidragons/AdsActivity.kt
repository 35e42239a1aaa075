/*
 * Shows one promo page: onCreate inflates the layout, turns on JavaScript in the WebView prView
 * and loads the page named by the htmlPage extra.
 */
package com.gardetix.origamidragons

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gardetix.origamidragons.databinding.ActivityAdsBinding

class AdsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAdsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The promo page named by MainActivity's promo:// link, from the same host as the catalogue.
        binding.prView.settings.javaScriptEnabled = true
        // An extra of sale loads pageHost + pages/sale.html; with no extra, Kotlin's string
        // concatenation yields pages/null.html.
        binding.prView.loadUrl(pageHost + "pages/" + intent.getStringExtra("htmlPage") + ".html")
    }
}
