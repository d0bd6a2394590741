package app.ads4

import android.content.Context
import com.cytadex.app.AttrIds
import com.cytadex.app.ads.CytadexBannerAdView
import com.cytadex.lib.ads.AdSource
import kotlinx.coroutines.flow.StateFlow

/**
 * Ad free is a package of the premium subscription (SubscriptionPackageType.AD_FREE): banners are
 * shown while the user is not premium.
 */
class DefaultAdProvider(private val isPremium: StateFlow<Boolean>) : AdProvider {

    override val isEnabled: Boolean
        get() = !isPremium.value

    // Built the way AdBannerFragment builds its banner: in code, with the banner ad style.
    override fun createBannerAdView(context: Context, source: AdSource): CytadexBannerAdView =
        CytadexBannerAdView(context, null, AttrIds.cytadexBannerAdStyle).apply { setAdSource(source) }

    // The banner view has one form; the compact slot takes the same view.
    override fun createCompactBannerAdView(context: Context, source: AdSource): CytadexBannerAdView =
        createBannerAdView(context, source)
}
