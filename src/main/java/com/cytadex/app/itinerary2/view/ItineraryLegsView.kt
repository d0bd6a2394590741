/*
 * A vertical layout that rebuilds its children from an Itinerary: a start view, then the leg views
 * produced by ItineraryLegViewCreator as it visits each leg, then an end view. Real-time data is
 * then pushed to every ItineraryLegView child. Assigning itinerary, disabledLegs or realTimeInfo
 * triggers refreshLegs, which does nothing until all five providers and the favorites manager are
 * available. The last itinerary that was built is kept in the view_tag_param1 tag, so reassigning
 * an equal itinerary skips the rebuild and only reapplies real-time data.
 */
package com.cytadex.app.itinerary2.view

import app.analytics2.AnalyticsEvent
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import com.cytadex.app.R
import com.cytadex.app.itinerary2.view.leg.ItineraryEndLegView
import com.cytadex.app.itinerary2.view.leg.ItineraryStartLegView
import com.cytadex.app.taxi.providers.TaxiProvider
import com.cytadex.app.taxi.providers.TaxiProvidersManager
import com.cytadex.app.useraccount.manager.UserAccountManager
import app.core.model.AppDeepLink2 as AppDeepLink
import com.cytadex.commons.utils.ApplicationBugException
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.CarLeg
import com.cytadex.itinerary.model.leg.Leg
import com.cytadex.itinerary.model.leg.MultiTransitLinesLeg
import com.cytadex.itinerary.model.leg.WaitToMultiTransitLinesLeg
import com.cytadex.itinerary.model.leg.WaitToTaxiLeg
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import com.cytadex.network.model.ServerId
import config.AppConfiguration
import app.resources4.MetroContext
import seldador.ItineraryLegViewCreator
import app.itinerary.leg.ItineraryLegView
import app.converters2.AbstractItineraryUpdater
import melrerex.StopImagesManagerFragment

class ItineraryLegsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, 0) {

    var liveMapProvider: StopImagesManagerFragment? = null

    var userRegion: MetroContext? = null

    var taxiManager: TaxiProvidersManager? = null

    var pricesProvider: AppConfiguration? = null

    var userAccountManager: UserAccountManager? = null

    /**
     * Assigning an itinerary equal to the last one built causes no rebuild, because refreshLegs
     * compares it with the tag using equals.
     */
    var itinerary: Itinerary? = null
        set(value) {
            field = value
            refreshLegs()
        }

    /**
     * Forces a rebuild even when the itinerary is unchanged, because the disabled set is handed to
     * the leg view creator only during a rebuild.
     */
    var disabledLegs = emptySet<Int>()
        set(value) {
            field = value
            refreshLegs(force = true)
        }

    /**
     * Assigning real-time data alone does not rebuild; it is pushed to the leg views that already
     * exist.
     */
    var realTimeInfo: AbstractItineraryUpdater.ItineraryCache? = null
        set(value) {
            field = value
            refreshLegs()
        }

    var listener: ItineraryLegsListener? = null

    init {
        orientation = VERTICAL
    }

    /**
     * Any value other than VERTICAL throws. The init block passes VERTICAL, so it goes through
     * this check.
     */
    override fun setOrientation(orientation: Int) {
        if (orientation != VERTICAL)
            throw ApplicationBugException("${ItineraryLegsView::class.java.name} can be only vertical")

        super.setOrientation(orientation)
    }

    /**
     * The provider properties do not call this themselves. If one is set after the itinerary,
     * nothing is drawn until itinerary, disabledLegs or realTimeInfo is assigned again or this is called.
     */
    fun refreshLegs(force: Boolean = false) {
        // If any dependency is missing, the method returns quietly, leaving the old children in
        // place and applying no real-time data.
        val liveMapProvider = liveMapProvider ?: return
        val userRegion = userRegion ?: return
        val taxiManager = taxiManager ?: return
        val pricesProvider = pricesProvider ?: return
        val userAccountManager = userAccountManager ?: return
        val favoritesProvider = userAccountManager.favoritesManager ?: return
        val itinerary = itinerary ?: return

        // With force set, the tag is still rewritten, so the next unforced call compares against
        // this itinerary.
        if (itinerary != getTag(R.id.view_tag_param1) as? Itinerary || force) {
            setTag(R.id.view_tag_param1, itinerary)

            removeAllViews()

            val legViewCreator = ItineraryLegViewCreator(
                context,
                liveMapProvider,
                userRegion,
                taxiManager,
                pricesProvider,
                favoritesProvider,
                itinerary,
                disabledLegs,
            )

            val startView = ItineraryStartLegView(context)
            // The start and end views are bound with index -1 rather than a position in
            // itinerary.legs.
            startView.bind(itinerary, itinerary.firstLeg, -1)
            addView(startView)

            // This list is read after the visits below; clearing it first means only views made in
            // this pass are added.
            val legViews = legViewCreator.legViews
            legViews.clear()

            itinerary.legs.forEachIndexed { index, leg ->
                legViewCreator.legIndex = index
                leg.accept(legViewCreator)
            }

            // Only the first leg view that can show an ad gets one
            var verticalAdAlreadyShown = 0

            legViews.forEach { legView ->
                if (verticalAdAlreadyShown < 1) {
                    val canShowAd = legView.canShowAd
                    if (canShowAd) {
                        legView.onReset()
                        verticalAdAlreadyShown++
                    }
                }

                addView(legView)
            }

            val endView = ItineraryEndLegView(context)
            endView.initialize(liveMapProvider, userRegion, taxiManager, pricesProvider, favoritesProvider, false)
            endView.bind(itinerary, itinerary.lastLeg, -1)
            addView(endView)
        }

        // This runs after any rebuild so that fresh views receive the data. It also runs on calls
        // that skip the rebuild.
        val realTimeInfo = realTimeInfo ?: return

        // Only children of type ItineraryLegView receive the data; any other child is passed over.
        children.filterIsInstance(ItineraryLegView::class.java).forEach {
            it.setRealTime(realTimeInfo)
        }
    }

    interface ItineraryLegsListener {
        fun onWaitTransitLineClick(itinerary: Itinerary, legIndex: Int, leg: WaitToTransitLineLeg)

        fun onWaitMultiTransitLegTrainAssistClick(view: View)

        fun onWaitMultiTransitLinesClick(itinerary: Itinerary, legIndex: Int, leg: WaitToMultiTransitLinesLeg)

        fun onWaitTaxiClick(taxiProvider: TaxiProvider?, itinerary: Itinerary, legIndex: Int, leg: WaitToTaxiLeg)

        fun onCarLegClick(leg: CarLeg)

        fun onFenteTixItemClick(action: FenteTixIntegrationItem, eventContext: FenteTixIntegrationItem.FlowType)

        fun onMultiTransitLinesClick(region: MetroContext, itinerary: Itinerary, leg: MultiTransitLinesLeg)

        fun onLegSegmentChanged(legIndex: Int, segmentIndex: Int)

        fun onServerIdClick(serverId: ServerId)

        fun onDeepLinkClick(deepLink: AppDeepLink?)

        fun onLegClick(legIndex: Int, itinerary: Itinerary, leg: Leg, view: ItineraryLegView<*>)

        fun onActionClick(event: AnalyticsEvent)
    }
}
