/*
 * Acts as the home screen. Eighteen numbered buttons each open the sheet activity with the same
 * number, one button shares a text and one opens a web address, and a banner ad and an
 * interstitial ad are loaded. The interstitial is requested once in onCreate and is used only when
 * leaving: onBackPressed calls displayInterstitialAd, which shows the ad if it has loaded and
 * otherwise finishes at once. When a shown interstitial is closed, its listener finishes the
 * activity, so every back press here ends this screen.
 */
package com.telvalio.mathsformulas

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class MainActivity : AppCompatActivity() {
    /**
     * Banner view, assigned from the layout's adView near the end of onCreate and loaded there.
     */
    lateinit var  mAdView : AdView
    /**
     * Created and loaded in onCreate, then read by displayInterstitialAd; a back press relies on
     * onCreate having set it.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)


        // Button learn_N opens sheet_N. A new sheet needs both a button id in the layout and a
        // matching listener below.
        val learn_1: Button = findViewById(R.id.btn_1)
        val learn_2: Button = findViewById(R.id.btn_2)
        val learn_3: Button = findViewById(R.id.btn_3)
        val learn_4: Button = findViewById(R.id.btn_4)
        val learn_5: Button = findViewById(R.id.btn_5)
        val learn_6: Button = findViewById(R.id.btn_6)
        val learn_7: Button = findViewById(R.id.btn_7)
        val learn_8: Button = findViewById(R.id.btn_8)
        val learn_9: Button = findViewById(R.id.btn_9)
        val learn_10: Button = findViewById(R.id.btn_10)
        val learn_11: Button = findViewById(R.id.btn_11)
        val learn_12: Button = findViewById(R.id.btn_12)
        val learn_13: Button = findViewById(R.id.btn_13)
        val learn_14: Button = findViewById(R.id.btn_14)
        val learn_15: Button = findViewById(R.id.btn_15)
        val learn_16: Button = findViewById(R.id.btn_16)
        val learn_17: Button = findViewById(R.id.btn_17)
        val learn_18: Button = findViewById(R.id.btn_18)
        val share : Button = findViewById(R.id.btn_27)
        val rate : Button = findViewById(R.id.btn_28)

        // Loading runs asynchronously, so isLoaded can still be false if back is pressed soon
        // after launch, and that path simply finishes.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // Only onAdClosed is overridden. If the load fails, isLoaded stays false, and a back press
        // takes the immediate-finish branch.
        mInterstitialAd.adListener = object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                finish()
            }
        }

        // Each sheet starts on top of this activity. Leaving a sheet returns here, and this
        // class's back handling runs only when back is pressed on this screen.
        learn_1.setOnClickListener{
            val intent = Intent(this, sheet_1::class.java)
            startActivity(intent)
        }

        learn_2.setOnClickListener{
            val intent = Intent(this, sheet_2::class.java)
            startActivity(intent)
        }

        learn_3.setOnClickListener{
            val intent = Intent(this, sheet_3::class.java)
            startActivity(intent)
        }

        learn_4.setOnClickListener{
            val intent = Intent(this, sheet_4::class.java)
            startActivity(intent)
        }

        learn_5.setOnClickListener{
            val intent = Intent(this, sheet_5::class.java)
            startActivity(intent)
        }

        learn_6.setOnClickListener{
            val intent = Intent(this, sheet_6::class.java)
            startActivity(intent)
        }

        learn_7.setOnClickListener{
            val intent = Intent(this, sheet_7::class.java)
            startActivity(intent)
        }

        learn_8.setOnClickListener{
            val intent = Intent(this, sheet_8::class.java)
            startActivity(intent)
        }

        learn_9.setOnClickListener{
            val intent = Intent(this, sheet_9::class.java)
            startActivity(intent)
        }

        learn_10.setOnClickListener{
            val intent = Intent(this, sheet_10::class.java)
            startActivity(intent)
        }

        learn_11.setOnClickListener{
            val intent = Intent(this, sheet_11::class.java)
            startActivity(intent)
        }

        learn_12.setOnClickListener{
            val intent = Intent(this, sheet_12::class.java)
            startActivity(intent)
        }

        learn_13.setOnClickListener{
            val intent = Intent(this, sheet_13::class.java)
            startActivity(intent)
        }

        learn_14.setOnClickListener{
            val intent = Intent(this, sheet_14::class.java)
            startActivity(intent)
        }

        learn_15.setOnClickListener{
            val intent = Intent(this, sheet_15::class.java)
            startActivity(intent)
        }

        learn_16.setOnClickListener{
            val intent = Intent(this, sheet_16::class.java)
            startActivity(intent)
        }

        learn_17.setOnClickListener{
            val intent = Intent(this, sheet_17::class.java)
            startActivity(intent)
        }

        learn_18.setOnClickListener{
            val intent = Intent(this, sheet_18::class.java)
            startActivity(intent)
        }

        // The text is read from the shareapptext view at click time, so it reflects that view's
        // current content. A chooser titled "Share via" lets the user pick the receiving app for
        // the plain-text ACTION_SEND.
        share.setOnClickListener {
            val shareappText: TextView = findViewById(R.id.shareapptext)
            val shareappText_str = shareappText.text.toString()
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TEXT, shareappText_str)
            startActivity(Intent.createChooser(share, "Share via"))
        }

        // ACTION_VIEW on a fixed address that carries this app's own package name. Whichever
        // installed app handles that address opens it.
        rate.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=com.telvalio.mathsformulas")
            startActivity(intent)
        }

        // The initialization callback is empty. The banner gets its own fresh AdRequest, separate
        // from the one used for the interstitial.
        MobileAds.initialize(this) {}
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
    }

    /**
     * Both branches end the activity. After show(), finish waits for onAdClosed in the listener.
     * Without a loaded ad, finish runs right away after a debug log.
     */
    private fun displayInterstitialAd() {
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.")
            finish()
        }
    }

    /**
     * Replaces the default back handling without calling super, so leaving this screen always goes
     * through displayInterstitialAd.
     */
    override fun onBackPressed() {
        displayInterstitialAd()
    }
}
