/*
 * Exposes one static entry point per banner ad event, each taking a nullable listener and the ad
 * info. Every body is empty, so calls return at once and never reach the listener.
 */
package app.ads.banner

import com.unity3d.mediation.LevelPlayAdError
import com.unity3d.mediation.LevelPlayAdInfo
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener

// Default no-op handlers for the banner listener callbacks.
object BannerAdCallbacks {

    @JvmStatic
    fun dispatchAdLoaded(
        listener: LevelPlayBannerAdViewListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    @JvmStatic
    fun dispatchAdClicked(
        listener: LevelPlayBannerAdViewListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    /**
     * Takes the error after the ad info, the reverse of the interstitial display-failure entry
     * point.
     */
    @JvmStatic
    fun dispatchAdDisplayFailed(
        listener: LevelPlayBannerAdViewListener?,
        adInfo: LevelPlayAdInfo,
        error: LevelPlayAdError,
    ) {
    }

    @JvmStatic
    fun dispatchAdExpanded(
        listener: LevelPlayBannerAdViewListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    @JvmStatic
    fun dispatchAdCollapsed(
        listener: LevelPlayBannerAdViewListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }

    @JvmStatic
    fun dispatchAdLeftApplication(
        listener: LevelPlayBannerAdViewListener?,
        adInfo: LevelPlayAdInfo,
    ) {
    }
}
