/*
 * Builds the app's taxi model for one metro from the server's taxi configuration response. Each
 * configuration in the response becomes one TaxiProviderConfiguration. Optional server sections
 * become null when they are absent. Server enum values are translated one by one, and an unknown
 * value stops the whole conversion with an IllegalStateException. The providers are then keyed by
 * their id string and wrapped, together with the metro id, in a TaxiConfiguration.
 */
package com.cytadex.data.taxiconfig

import app.convert.withFullAlpha
import app.userconfig.AppConfig
import com.cytadex.commons.geo.Polylon
import com.cytadex.core.model.image.toPersistentImage
import com.cytadex.core.model.metro.MetroEntityId
import com.cytadex.data.taxiconfig.model.TaxiAffiliationType
import com.cytadex.data.taxiconfig.model.TaxiAnimation
import com.cytadex.data.taxiconfig.model.TaxiAnimationConfig
import com.cytadex.data.taxiconfig.model.TaxiAnimationFormat
import com.cytadex.data.taxiconfig.model.TaxiAppInfo
import com.cytadex.data.taxiconfig.model.TaxiButtonSpec
import com.cytadex.data.taxiconfig.model.TaxiDashboardConfig
import com.cytadex.data.taxiconfig.model.TaxiFabConfig
import com.cytadex.data.taxiconfig.model.TaxiFabPage
import com.cytadex.data.taxiconfig.model.TaxiOrderConfig
import com.cytadex.data.taxiconfig.model.TaxiOrderExtra
import com.cytadex.data.taxiconfig.model.TaxiPolygon
import com.cytadex.data.taxiconfig.model.TaxiPolygonSettings
import com.cytadex.data.taxiconfig.model.TaxiPolygonsVisibilityAffect
import com.cytadex.data.taxiconfig.model.TaxiPopupConfig
import com.cytadex.data.taxiconfig.model.TaxiProviderConfiguration
import com.cytadex.data.taxiconfig.model.TaxiProviderConfigurationAssets
import com.cytadex.data.taxiconfig.model.TaxiProviderConfigurationPolygons
import com.cytadex.data.taxiconfig.model.TaxiTripPlanConfig
import com.cytadex.data.taxiconfig.model.TaxiVisibility
import com.cytadex.data.taxiconfig.model.TaxiConfiguration
import com.telmezo.cytadex.protocol.taxi.MVTaxiAffiliationType
import com.telmezo.cytadex.protocol.taxi.MVTaxiMetroConfigurationResponse
import com.telmezo.cytadex.protocol.taxi.MVTaxiPolygonsVisibiltyAffect
import com.telmezo.cytadex.protocol.taxi.MVTaxiVisibility
import java.util.concurrent.TimeUnit

/** Converts the server response into the metro's taxi provider configurations, keyed by provider id. */
fun MVTaxiMetroConfigurationResponse.toTaxiMetroConfigs(metroId: String, appProperties: AppConfig): TaxiConfiguration {
    // The configurations are converted in response order and then keyed by the provider id, which
    // is the taxi id as a string. If two configurations share a taxi id, associateBy keeps the
    // later one.
    val providers = configurations.map { configuration ->
        val metadata = configuration.metadata
        // The small and large images are required: if toPersistentImage returns null for either,
        // the !! throws and no configuration is produced for the metro. The vehicle image may be
        // null.
        TaxiProviderConfiguration(
            metroEntityId = MetroEntityId(metroId, configuration.taxiId.toString()),
            analytic = metadata.providerAnalyticName,
            paymentContext = metadata.paymentContext, // May be null
            appInfo = TaxiAppInfo(
                applicationId = metadata.androidSchema,
                deepLinkUriFormat = metadata.deepLinkUri,
                currentLocationDeepLinkUriFormat = metadata.myLocationDeepLinkUri,
                downloadUriLink = metadata.downloadLink
            ),
            assets = TaxiProviderConfigurationAssets(
                name = metadata.name,
                color = metadata.mainColor.withFullAlpha(),
                smallImage = metadata.shortImage.toPersistentImage()!!,
                image = metadata.longImage.toPersistentImage()!!,
                vehicleImage = metadata.vehicleImage.toPersistentImage()
            ),
            polygons = TaxiProviderConfigurationPolygons(
                supportedRegions = metadata.polygons?.map { polygon ->
                    TaxiPolygon(
                        polygon = Polylon.decode(-1F, polygon.polygon),
                        polygonSettings = TaxiPolygonSettings(
                            dashboardDeeplink = polygon.settings.dashboardDeepLink
                        )
                    )
                }?.toSet(),
                polygonsVisibilityAffect = when (metadata.polygonsVisibilityAffect) {
                    // When metadata.polygons is absent, supportedRegions stays null rather than
                    // becoming an empty set. Otherwise the decoded polygons are collected into a
                    // set, so equal entries collapse into one.
                    MVTaxiPolygonsVisibiltyAffect.NONE -> TaxiPolygonsVisibilityAffect.NONE
                    MVTaxiPolygonsVisibiltyAffect.VISIBLE_INSIDE -> TaxiPolygonsVisibilityAffect.VISIBLE_INSIDE
                    // A missing visibility value is treated the same as NONE. Any value other than
                    // the two listed ones falls to the else branch and throws.
                    null -> TaxiPolygonsVisibilityAffect.NONE
                    else -> error("Illegal polygons visibility affect - ${metadata.polygonsVisibilityAffect}")
                }
            ),
            tripPlanConfig = metadata.suggestRoutes.run {
                // suggestRoutes is read without a null check, so it must be present. The CTA text
                // and background colours are the provider-wide metadata colours, which this button
                // shares with the dashboard and popup buttons.
                TaxiTripPlanConfig(
                    label = taxiPriceLabel,
                    imminentPickupTimeFormat = pickupTimeText,
                    futurePickupTimeFormat = futurePickupTimeText,
                    buttonSpec = TaxiButtonSpec(
                        text = cta,
                        textColor = metadata.ctaTextColor.withFullAlpha(),
                        backgroundColor = metadata.ctaBackgroundColor.withFullAlpha()
                    ),
                    backdropImage = backdropImage.toPersistentImage(),
                    mapMarkerImage = mapMarker.toPersistentImage()
                )
            },
            dashboardConfig = metadata.dashboard?.run {
                // Only the name of the host is kept.
                TaxiDashboardConfig(
                    host = host.name,
                    title = title,
                    subtitle = subtitle,
                    deeplink = dashboardDeeplink,
                    visibility = when (visibility) {
                        // Dashboard visibility has no fallback for null: a value not listed here
                        // throws.
                        MVTaxiVisibility.ALWAYS -> TaxiVisibility.ALWAYS
                        MVTaxiVisibility.NOT_INSTALLED -> TaxiVisibility.NOT_INSTALLED
                        MVTaxiVisibility.PAYMENT_ACCOUNT_CONNECTED -> TaxiVisibility.PAYMENT_ACCOUNT_CONNECTED
                        else -> error("Unknown taxi visibility : $visibility")
                    },
                    buttonSpec = TaxiButtonSpec(
                        text = cta,
                        textColor = metadata.ctaTextColor.withFullAlpha(),
                        backgroundColor = metadata.ctaBackgroundColor.withFullAlpha()
                    )
                )
            },
            fabConfig = metadata.fab?.run {
                // Pages are ordered primary, promo, secondary, and listOfNotNull drops the absent
                // ones. For example, with primary and secondary set and promo missing, the result
                // is two pages, primary then secondary. The title colour is used only when it is
                // explicitly set; otherwise it is null.
                val fabPages = listOfNotNull(primary, promo, secondary).mapNotNull { page ->
                    TaxiFabPage(
                        text = page.title,
                        textColor = page.titleColor.takeIf { page.isSetTitleColor() }?.withFullAlpha(),
                        backgroundImage = page.icon.toPersistentImage()!!
                    )
                }
                // A fab section with no pages yields a null fabConfig, the same result as having
                // no fab section at all.
                if (fabPages.isNotEmpty())
                    // The real-time background comes from the secondary page's icon only. It is
                    // null when there is no secondary page.
                    TaxiFabConfig(
                        pages = fabPages,
                        visibility = if (alwaysShowFab) TaxiVisibility.ALWAYS else TaxiVisibility.NOT_INSTALLED,
                        realTimeBackgroundImage = secondary?.icon?.toPersistentImage(),
                        isRealTimeEtaSupported = shouldRequestEta
                    )
                else null
            },
            popupConfig = metadata.popup?.run {
                // The popup icon is required and throws if it cannot be converted.
                TaxiPopupConfig(
                    title = title,
                    subtitle = subtitle,
                    promoCode = promoCode,
                    image = icon.toPersistentImage()!!,
                    buttonSpec = TaxiButtonSpec(
                        text = cta,
                        textColor = metadata.ctaTextColor.withFullAlpha(),
                        backgroundColor = metadata.ctaBackgroundColor.withFullAlpha()
                    )
                )
            },
            animationConfig = metadata.animations?.run {
                // A missing animation list becomes an empty list. Every animation is tagged as
                // LOTTIE, whatever its file name.
                TaxiAnimationConfig(
                    baseUrl = baseUrl,
                    animations = this.animations?.map { animation ->
                        TaxiAnimation(
                            fileName = animation.fileName,
                            format = TaxiAnimationFormat.LOTTIE
                        )
                    } ?: emptyList()
                )
            },
            orderConfig = metadata.orderConfig?.run {
                // Each extra needs a small icon, which throws if missing. The large icon is
                // optional.
                TaxiOrderConfig(
                    extras = extras.map { extra ->
                        TaxiOrderExtra(
                            extra.id,
                            extra.title,
                            extra.subtitle,
                            extra.smallIcon.toPersistentImage()!!,
                            extra.icon?.toPersistentImage(),
                            extra.maxQuantityAllowed
                        )
                    }
                )
            },
            taxiAffiliationType = metadata.affiliationType.let {
                // This when has no else branch, so every value of the affiliation type must be
                // listed here. A null value is treated as NONE.
                when (it) {
                    MVTaxiAffiliationType.DEEP_LINK -> TaxiAffiliationType.DEEP_LINK
                    MVTaxiAffiliationType.NONE -> TaxiAffiliationType.NONE
                    null -> TaxiAffiliationType.NONE
                }
            },
            orderMinPickupTimeOffset = if (metadata.isSetOrderRideFromMinimumMinutesAhead()) {
                // The isSet check tells an unset field apart from a zero. For example, 15 minutes
                // becomes 900000 milliseconds.
                TimeUnit.MINUTES.toMillis(metadata.orderRideFromMinimumMinutesAhead)
            } else {
                // An unset minimum means no pickup offset is enforced.
                0L
            }
        )
    }.associateBy { it.metroEntityId.id }

    // The metro id is stored alongside the provider map, so callers can tell which metro the map
    // belongs to.
    return TaxiConfiguration(metroId, providers)
}
