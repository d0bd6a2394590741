/*
 * Describes one taxi provider: its metro entity, analytics string, payment context, app, assets,
 * polygons, trip-plan settings, several optional configs, affiliation type and minimum pickup
 * offset, and serializes it with a version-0 codec. writeBody and read walk the fourteen fields in
 * the same sequence. The five required nested values are written as a version int followed by the
 * nested body, the optional configs go through writeNullableObject, and the affiliation type and
 * long offset come last. A new field has to be added to both methods at the same position, or
 * every later field is read from the wrong bytes.
 */
package com.cytadex.data.taxiconfig.model

import com.cytadex.core.model.metro.MetroEntityId
import serialization.ObjectCodec
import serialization.ReadableSource
import serialization.WritableTarget

data class TaxiProviderConfiguration(
    @get:JvmName("getMetroEntityId")
    val metroEntityId: MetroEntityId,
    @get:JvmName("getAnalytic")
    val analytic: String,
    @get:JvmName("getPaymentContext")
    val paymentContext: String?,
    @get:JvmName("getAppInfo")
    val appInfo: TaxiAppInfo,
    @get:JvmName("getAssets")
    val assets: TaxiProviderConfigurationAssets,
    @get:JvmName("getPolygons")
    val polygons: TaxiProviderConfigurationPolygons,
    @get:JvmName("getTripPlanConfig")
    val tripPlanConfig: TaxiTripPlanConfig,
    @get:JvmName("getDashboardConfig")
    val dashboardConfig: TaxiDashboardConfig?,
    @get:JvmName("getFabConfig")
    val fabConfig: TaxiFabConfig?,
    @get:JvmName("getPopupConfig")
    val popupConfig: TaxiPopupConfig?,
    @get:JvmName("getAnimationConfig")
    val animationConfig: TaxiAnimationConfig?,
    @get:JvmName("getOrderConfig")
    val orderConfig: TaxiOrderConfig?,
    @get:JvmName("getTaxiAffiliationType")
    val taxiAffiliationType: TaxiAffiliationType,
    @get:JvmName("getOrderMinPickupTimeOffset")
    val orderMinPickupTimeOffset: Long
) {
    companion object {
        @JvmField
        val CODER = TaxiProviderConfigurationSerializer(TaxiProviderConfiguration::class.java.name, 0)
    }

    class TaxiProviderConfigurationSerializer(
        codecName: String,
        version: Int
    ) : ObjectCodec<TaxiProviderConfiguration>(codecName, version) {
        /**
         * The required nested values are read with their codec's read(source), which pairs with
         * the version int that writeBody puts ahead of each body. Each result is cast to the
         * concrete field type. The five optional configs go through readNullableObject, which
         * pairs with writeNullableObject on the write side.
         */
        override fun read(source: ReadableSource, version: Int): TaxiProviderConfiguration {
            return TaxiProviderConfiguration(
                metroEntityId = MetroEntityId.SERIALIZER.read(source) as MetroEntityId,
                analytic = source.readNonNullString(),
                paymentContext = source.readString(),
                appInfo = TaxiAppInfo.serializer.read(source) as TaxiAppInfo,
                assets = TaxiProviderConfigurationAssets.CODER.read(source) as TaxiProviderConfigurationAssets,
                polygons = TaxiProviderConfigurationPolygons.CODER.read(source) as TaxiProviderConfigurationPolygons,
                tripPlanConfig = TaxiTripPlanConfig.serializer.read(source) as TaxiTripPlanConfig,
                dashboardConfig = source.readNullableObject(TaxiDashboardConfig.CODER),
                fabConfig = source.readNullableObject(TaxiFabConfig.CODER),
                popupConfig = source.readNullableObject(TaxiPopupConfig.CODER),
                animationConfig = source.readNullableObject(TaxiAnimationConfig.serializer),
                orderConfig = source.readNullableObject(TaxiOrderConfig.CODER),
                taxiAffiliationType = TaxiAffiliationType.CODER.read(source) as TaxiAffiliationType,
                orderMinPickupTimeOffset = source.readLong()
            )
        }

        override fun isVersionSupported(version: Int): Boolean {
            return version == 0
        }

        /**
         * Order here is the wire format. A provider with no dashboard, fab or popup config still
         * passes each null to writeNullableObject, so those slots stay aligned with the
         * readNullableObject calls and the order config that follows lands where read expects it.
         */
        override fun writeBody(obj: TaxiProviderConfiguration, target: WritableTarget) {
            // Each nested codec's version is written ahead of its body
            target.writeInt(MetroEntityId.SERIALIZER.version)
            MetroEntityId.SERIALIZER.writeBody(obj.metroEntityId, target)
            target.writeNonNullString(obj.analytic)
            target.writeString(obj.paymentContext)
            target.writeInt(TaxiAppInfo.serializer.version)
            TaxiAppInfo.serializer.writeBody(obj.appInfo, target)
            target.writeInt(TaxiProviderConfigurationAssets.CODER.version)
            TaxiProviderConfigurationAssets.CODER.writeBody(obj.assets, target)
            target.writeInt(TaxiProviderConfigurationPolygons.CODER.version)
            TaxiProviderConfigurationPolygons.CODER.writeBody(obj.polygons, target)
            target.writeInt(TaxiTripPlanConfig.serializer.version)
            TaxiTripPlanConfig.serializer.writeBody(obj.tripPlanConfig, target)
            target.writeNullableObject(obj.dashboardConfig, TaxiDashboardConfig.CODER)
            target.writeNullableObject(obj.fabConfig, TaxiFabConfig.CODER)
            target.writeNullableObject(obj.popupConfig, TaxiPopupConfig.CODER)
            target.writeNullableObject(obj.animationConfig, TaxiAnimationConfig.serializer)
            target.writeNullableObject(obj.orderConfig, TaxiOrderConfig.CODER)
            // The affiliation type goes through its codec's write rather than an explicit version
            // plus writeBody, pairing with the plain read(source) used for it in read.
            TaxiAffiliationType.CODER.write(obj.taxiAffiliationType, target)
            target.writeLong(obj.orderMinPickupTimeOffset)
        }
    }
}
