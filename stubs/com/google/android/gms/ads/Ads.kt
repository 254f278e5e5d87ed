// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
// MainActivity uses. There is no ad network, so no ad is ever shown.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

class AdRequest {
    class Builder { fun build() = AdRequest() }
}

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * This loads nothing, unlike the real AdView, which requests and shows a banner.
     */
    fun loadAd(request: AdRequest) {}
}

open class AdListener {
    open fun onAdClosed() {}
}

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoaded = false
        private set

    /** Completes later, from the main thread's queue, as a real load does. */
    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post { isLoaded = true }
    }

    /** No ad screen: the ad counts as closed at once. */
    fun show() {
        isLoaded = false
        adListener?.onAdClosed()
    }
}

object MobileAds {
    fun initialize(context: Context, listener: () -> Unit) = listener()
}
