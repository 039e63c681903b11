/*
 * Exposes one static entry point per interstitial ad event, each taking a nullable listener. Every
 * body is empty, so no call reaches the listener or reads its arguments.
 */
package app.ads.interstitial

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.interstitial.LevelPlayInterstitialAdListener

// Default no-op handlers for the interstitial listener callbacks.
object InterstitialAdCallbacks {

    @JvmStatic
    fun dispatchAdLoaded(
        listener: LevelPlayInterstitialAdListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    @JvmStatic
    fun dispatchAdDisplayed(
        listener: LevelPlayInterstitialAdListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    /**
     * The error comes before the ad info here, the opposite order to the banner display-failure
     * entry point.
     */
    @JvmStatic
    fun dispatchAdDisplayFailed(
        listener: LevelPlayInterstitialAdListener?,
        error: LevelPlayAdError,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    @JvmStatic
    fun dispatchAdClosed(
        listener: LevelPlayInterstitialAdListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }
}
