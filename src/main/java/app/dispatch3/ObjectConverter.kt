/*
 * Converts protocol messages from the server into app models and picks the conversion by kind:
 * cart items, ticketing agency configs, purchase stations, sync entities, micro-mobility flows and
 * zones, taxi polygons, payment gateway names and favourite-route details. The same kind also
 * picks which listener invoke calls. onCompleted starts the ANR watcher at most once, accept keeps
 * the unified wallet tab and onFailure logs an ads targeting failure. Unset optional fields become
 * null or a sentinel value. The companion holds unrelated static helpers for string building, size
 * sums and setters.
 */
package app.dispatch3

import android.content.res.Configuration
import android.view.autofill.AutofillManager
import app.anr.AnrScheduler
import app.anr.AnrWatcher
import app.collections.Callback2
import app.collections.CollectionChecks
import collections.CollectionUtils
import app.collections.Consumer
import app.converters.IndexedConverter
import app.crashguard.FacebookReflection
import app.dialogs.OpenAppDialogFragment
import logging.Logger
import app.fentetix.MarkerPart
import app.fentetix.ZoneInfo
import app.fentetix.ZonePart
import app.options.FlagBuilder
import app.request.AppDeepLinkConverter
import app.sdk.SdkSettings
import app.ticketing.TicketingAgencyConfig
import app.util3.ItemPredicate
import com.facebook.internal.FeatureManager
import com.google.android.gms.internal.ads.zzee
import com.google.android.gms.internal.contextmanager.zzlk
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdn
import com.google.android.gms.tasks.OnFailureListener
import com.cytadex.app.home.tab.HomeTab
import com.cytadex.app.home.tab.HomeTabSpec
import com.cytadex.app.taxi.providers.TaxiPolygon
import com.cytadex.app.taxi.providers.TaxiPolygonSettings
import com.cytadex.app.tripplanner.TripPlanSearchButtonFragment
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.car.requests.CarDetails
import com.cytadex.commons.geo.Polylon
import com.cytadex.database.DbEntityRef
import com.cytadex.image.ImageUtils
import com.cytadex.core.model.image.Image
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import com.cytadex.network.model.ServerId
import com.cytadex.payment.gateway.PaymentGateway
import com.cytadex.ticketing.configuration.PurchaseSplitConfiguration
import com.cytadex.ticketing.purchase.cart.CartItem
import com.cytadex.ticketing.purchase.cart.CartItemTopSection
import com.cytadex.ticketing.purchase.cart.QuantityInstructions
import com.cytadex.ticketing.ticket.TicketAgency
import com.cytadex.transit.TransitAgency
import com.cytadex.tripplanner.TripPlannerRoute
import com.cytadex.util.CurrencyAmount
import com.cytadex.util.InfoBoxData
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixIntegrationFlow
import com.telmezo.cytadex.protocol.fentetix.MVFenteTixZone
import com.telmezo.cytadex.protocol.sync.MVSyncEntityResponse
import com.telmezo.cytadex.protocol.taxi.MVTaxiPolygon
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseCartItem
import com.telmezo.cytadex.protocol.ticketingV2.MVPurchaseStation
import com.telmezo.cytadex.protocol.ticketingV2.MVTicketingAgencyConfig
import java.math.BigDecimal
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * kind selects the branch in convert and invoke and is ignored by the other callbacks; a value
 * without its own case falls to the else branches, so convert treats the input as a favourite
 * route and invoke treats it as an open-app listener.
 */
class ObjectConverter(@JvmField val kind: Int) : Consumer, ItemPredicate, Callback2, OnFailureListener,
    FeatureManager.Callback {

    /**
     * Builds kind 19, which has no case in convert or invoke and so takes the else branches; the
     * details argument is not kept.
     */
    constructor(details: CarDetails) : this(19)

    /**
     * An input of the wrong type for the chosen kind throws ClassCastException; each branch builds
     * a new model from the message.
     */
    override fun convert(o: Any?): Any? {
        return when (kind) {
            // Builds a CartItem from a purchase cart item: each optional field is read only when
            // its is-set flag is true and is otherwise null, prices go through the currency
            // converter, and the last constructor argument is always null.
            0 -> {
                val item = o as MVPurchaseCartItem
                val id = item.id
                val name = item.name
                val subtitle: String? = if (item.isSubtitleSet()) item.subtitle else null
                val quantity = item.quantity
                val message: String? = if (item.isMessageSet()) item.message else null
                val price = AppDeepLinkConverter.toCurrencyAmount(item.price)
                val fullPrice: CurrencyAmount? =
                    if (item.isFullPriceSet()) AppDeepLinkConverter.toCurrencyAmount(item.fullPrice) else null
                val isRemovable = item.isRemovable
                val infoBoxData: InfoBoxData? =
                    if (item.isInfoBoxDataSet()) AppDeepLinkConverter.toInfoBoxData(item.infoBoxData) else null
                // An unset maximum becomes Int.MAX_VALUE rather than null, so QuantityInstructions
                // is null only when the whole instructions block is absent.
                val quantityInstructions: QuantityInstructions? = if (item.isUpdateQuantityInstructionsSet()) {
                    val instructions = item.updateQuantityInstructions
                    QuantityInstructions(
                        if (instructions.isMaxAllowedQuantitySet) instructions.maxAllowedQuantity else Int.MAX_VALUE
                    )
                } else {
                    null
                }
                val icon: Image? = if (item.isIconSet()) ImageUtils.toImage(item.icon) else null
                val topSection: CartItemTopSection? =
                    if (item.isTopSectionSet()) {
                        val topSection = item.topSection
                        val icon2: Image? = if (topSection.isIconSet()) ImageUtils.toImage(topSection.icon) else null
                        val title: String? = if (topSection.isTitleSet()) topSection.title else null
                        val message2: String? = if (topSection.isMessageSet()) topSection.message else null
                        // A top section whose icon, title and message are all unset collapses to
                        // null, so a present but empty section is treated like a missing one.
                        if (icon2 != null || title != null || message2 != null) {
                            CartItemTopSection(icon2, title, message2)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                CartItem(
                    id, icon, name, subtitle, quantity, message, price, fullPrice, isRemovable,
                    infoBoxData, quantityInstructions, topSection, null
                )
            }
            // Builds a TicketingAgencyConfig: provider and agency ids are wrapped as ServerIds,
            // the agency gets a database reference only when its id is set, and capabilities are
            // collected into a set before being validated.
            1 -> {
                val config = o as MVTicketingAgencyConfig
                val providerId = config.providerId
                val id = ServerId(providerId)
                val agencyKey = config.agencyKey
                val agencyName = config.agencyName
                val image: Image? = if (config.isAgencyImageSet()) ImageUtils.toImage(config.agencyImage) else null
                val ref: DbEntityRef<TransitAgency>? = if (config.isAgencyIdSet()) {
                    val agencyId = config.agencyId
                    DbEntityRef.newAgencyRef(ServerId(agencyId))
                } else {
                    null
                }
                val backgroundImage: Image? =
                    if (config.isBackgroundImageSet()) ImageUtils.toImage(config.backgroundImage) else null
                val agency = TicketAgency(agencyKey, agencyName, image, ref, backgroundImage)
                val purchasePaymentContext = config.purchasePaymentContext
                // ItemFilter(0) is passed alongside MultiContinuation(1), whose kind 1 converts
                // each capability message into the set that CollectionChecks.validate then checks.
                val capabilities = CollectionUtils.toHashSet(config.capabilities, ItemFilter(0), MultiContinuation(1))
                CollectionChecks.validate(capabilities)
                val sdkConfigFileUrl: String? = if (config.isSdkConfigFileUrlSet()) config.sdkConfigFileUrl else null
                val splitConfig = config.splitConfig
                // A missing split config still yields a PurchaseSplitConfiguration, with a null
                // minimum fare.
                val configuration: PurchaseSplitConfiguration = if (splitConfig == null) {
                    PurchaseSplitConfiguration(null)
                } else {
                    // the amount is sent in hundredths
                    val decimal: BigDecimal? = if (splitConfig.isMinFareAmountSet()) {
                        val minFareAmount = splitConfig.minFareAmount
                        // For example, a minFareAmount of 1250 becomes 12.50, and 300 becomes 3.00
                        // because the scale of 2 is kept.
                        BigDecimal(minFareAmount).movePointLeft(2)
                    } else {
                        null
                    }
                    PurchaseSplitConfiguration(decimal)
                }
                // Service areas are converted with IndexedConverter(8) and no filter; an unset
                // list gives null rather than an empty set.
                val serviceAreas = if (config.isServiceAreasSet()) {
                    CollectionUtils.toHashSet(config.serviceAreas, null, IndexedConverter(8))
                } else {
                    null
                }
                val properties = if (config.isPropertiesSet()) config.properties else null
                val walletPaymentContext = config.walletPaymentContext
                TicketingAgencyConfig(
                    id, agency, purchasePaymentContext, walletPaymentContext, capabilities, sdkConfigFileUrl,
                    configuration, serviceAreas, properties
                )
            }
            // A null station is passed on to the converter as null.
            2 -> TicketActivationFactory.convertStation(o as MVPurchaseStation?)
            12 -> (o as PaymentGateway).type.analyticsName
            // The entity type is resolved first because converting the entity payload needs it;
            // the result pairs the type with the converted entity.
            18 -> {
                val response = o as MVSyncEntityResponse
                val type = AppDeepLinkConverter.toMetroEntityType(response.entityType)
                val entity = AppDeepLinkConverter.toMetroEntity(type, response.entity)
                Pair(type, entity)
            }
            23 -> {
                // Only the three known flows map to flow types; any other enum value throws
                // IllegalStateException.
                when (o as MVFenteTixIntegrationFlow) {
                    MVFenteTixIntegrationFlow.DEEP_LINK -> FenteTixIntegrationItem.FlowType.DEEP_LINK
                    MVFenteTixIntegrationFlow.RESERVE -> FenteTixIntegrationItem.FlowType.RESERVE
                    MVFenteTixIntegrationFlow.UNLOCK -> FenteTixIntegrationItem.FlowType.UNLOCK
                    else -> throw IllegalStateException("failed to decode micro-mobility integration flow")
                }
            }
            24 -> {
                val zone = o as MVFenteTixZone
                // A zone may carry a polygon, a marker, both or neither, and ZoneInfo receives
                // null for each part that is unset.
                val zonePart: ZonePart? = if (zone.isPolygonSet()) {
                    val polygon = zone.polygon
                    val polylon = Polylon.decode(-1.0f, polygon.polygon)
                    val holes = if (polygon.isHolesSet()) {
                        CollectionUtils.toArrayList(polygon.holes, null, IndexedConverter(8))
                    } else {
                        null
                    }
                    val color = AppDeepLinkConverter.toColor(polygon.strokeColorRGB)
                    // Unset zoom bounds become -1 rather than null, so ZonePart always receives
                    // plain ints.
                    val minZoom = if (polygon.isMinZoomSet()) polygon.minZoom else -1
                    val maxZoom = if (polygon.isMaxZoomSet()) polygon.maxZoom else -1
                    ZonePart(polylon, holes, color, minZoom, maxZoom)
                } else {
                    null
                }
                val markerPart: MarkerPart? = if (zone.isMarkerSet()) {
                    val marker = zone.marker
                    val location = AppDeepLinkConverter.toLatLonE6(marker.location)
                    val imageSet = ImageUtils.toImageSet(marker.imageRefSet)
                    MarkerPart(location, imageSet)
                } else {
                    null
                }
                ZoneInfo(zonePart, markerPart)
            }
            // settings is read without an is-set check; only the dashboard deep link inside it is
            // checked and becomes null when unset.
            26 -> {
                val polygon = o as MVTaxiPolygon
                val polylon = Polylon.decode(-1.0f, polygon.polygon)
                val settings = polygon.settings
                val dashboardDeepLink: String? = if (settings.isDashboardDeepLinkSet()) settings.dashboardDeepLink else null
                val polygonSettings = TaxiPolygonSettings(dashboardDeepLink)
                TaxiPolygon(polylon, polygonSettings)
            }
            else -> ((o as FavoriteRoute).route as TripPlannerRoute).details
        }
    }

    /**
     * Kind 17 reports a search click and every other kind calls onOpenApp; both paths return true.
     */
    override fun invoke(o: Any?): Boolean {
        when (kind) {
            17 -> (o as TripPlanSearchButtonFragment.Callback).onSearchClicked()
            else -> (o as OpenAppDialogFragment.Listener).onOpenApp()
        }
        return true
    }

    /**
     * Runs only when the callback reports true. The lock on the AnrWatcher class together with the
     * started flag lets the watcher start at most once, even when several callbacks fire; when the
     * crash guard marks the class as crashing, the method returns without setting the flag.
     */
    override fun onCompleted(z: Boolean) {
        if (z) {
            val class2: Class<*> = AnrWatcher::class.java
            synchronized(class2) {
                if (FacebookReflection.isCrashing(
                        class2
                    )
                ) {
                    return
                }
                try {
                    if (AnrWatcher.started.getAndSet(true)) {
                        return
                    }
                    // Pending reports are processed only when the SDK is enabled, but the
                    // scheduler below starts either way.
                    if (SdkSettings.isEnabled()) {
                        AnrWatcher.processPending()
                    }
                    if (!FacebookReflection.isCrashing(AnrScheduler::class.java)) {
                        try {
                            // The task runs at once and then every 500 ms; a scheduling failure is
                            // reported for AnrScheduler and leaves the started flag set.
                            AnrScheduler.executor.scheduleAtFixedRate(AnrScheduler.task, 0, 500, TimeUnit.MILLISECONDS)
                        } catch (th: Throwable) {
                            FacebookReflection.handle(AnrScheduler::class.java, th)
                        }
                    }
                } catch (th2: Throwable) {
                    FacebookReflection.handle(class2, th2)
                }
            }
        }
    }

    /**
     * Returns true only for the unified wallet tab spec; any other argument type throws
     * ClassCastException.
     */
    override fun accept(obj: Any?): Boolean {
        return (obj as HomeTabSpec).tab == HomeTab.UNIFIED_WALLET
    }

    /**
     * Only logs the failure; nothing is retried and no state changes.
     */
    override fun onFailure(exception: Exception) {
        Logger.e("MobileAdsManager", exception, "fail to load UserAdsTargetingData.")
    }

    companion object {
        @JvmStatic
        fun barcodeSizeSum(i: Int, i1: Int, i2: Int): Int = zzdn.zzA(i) + i1 + i2

        @JvmStatic
        fun contextSizeSum(i: Int, i1: Int, i2: Int, i3: Int): Int = zzlk.zzD(i) + i1 + i2 + i3

        /**
         * Returns null for a null input and throws ClassCastException for any other value that is
         * not an AutofillManager.
         */
        @JvmStatic
        fun asAutofillManager(o: Any?): AutofillManager? = o as AutofillManager?

        @JvmStatic
        fun concatFloat(s: String?, f: Float, s1: String?): String = StringBuilder(s).append(f).append(s1).toString()

        /**
         * StringBuilder(s) throws NullPointerException when s is null, while a null s1 is appended
         * as the text null.
         */
        @JvmStatic
        fun concatTwo(s: String?, s1: String?): String = StringBuilder(s).append(s1).toString()

        /**
         * Only s must be non-null; unlike MultiContinuation.concatFour, a null first argument
         * throws here instead of producing the text null.
         */
        @JvmStatic
        fun concatFour(s: String?, s1: String?, s2: String?, s3: String?): String =
            StringBuilder(s).append(s1).append(s2).append(s3).toString()

        /**
         * Appends factory.b(c) to the caller's builder, changing it in place, and returns the
         * builder's full text, including anything it already held.
         */
        @JvmStatic
        fun appendReflected(factory: kotlin.jvm.internal.s_2, c: Class<*>?, builder: StringBuilder): String {
            builder.append(factory.b(c))
            return builder.toString()
        }

        /**
         * Returns the builder itself, unbuilt, with only the flag set.
         */
        @JvmStatic
        fun flagBuilderOf(z: Boolean): FlagBuilder {
            val builder = FlagBuilder()
            builder.setFlag(z)
            return builder
        }

        /**
         * Appends in the order s, i, s1, i1, e.g. i 3, i1 7, s "w=" and s1 ";h=" give "w=3;h=7".
         */
        @JvmStatic
        fun appendPairs(i: Int, i1: Int, s: String?, s1: String?, builder: StringBuilder) {
            builder.append(s)
            builder.append(i)
            builder.append(s1)
            builder.append(i1)
        }

        /**
         * Appends s and i, then passes s1 and the builder's whole text, including anything it
         * already held, to zzee.zzc; the builder keeps the appended text afterwards.
         */
        @JvmStatic
        fun logWithValue(i: Int, s: String?, s1: String?, builder: StringBuilder) {
            builder.append(s)
            builder.append(i)
            zzee.zzc(s1, builder.toString())
        }

        /**
         * Maps s to i and s1 to i1; when s equals s1 the second put wins, so 1, "k", 2, "k" leaves
         * "k" mapped to 2.
         */
        @JvmStatic
        fun putPair(i: Int, map: HashMap<Any?, Any?>, s: String?, i1: Int, s1: String?) {
            map[s] = i
            map[s1] = i1
        }

        /**
         * Changes the given Configuration in place, storing colorMode as passed without checking
         * it.
         */
        @JvmStatic
        fun setColorMode(configuration: Configuration, colorMode: Int) {
            configuration.colorMode = colorMode
        }
    }
}
