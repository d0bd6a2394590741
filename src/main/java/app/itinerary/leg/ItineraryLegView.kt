/*
 * Base row view for one itinerary leg of type L. Callers pass collaborators to initialize, then
 * call bind, which keeps the itinerary, leg and index in one triple, sets a click listener and
 * clickability, and calls the subclass's bindLeg. setRealTime replays that stored triple into
 * onRealTimeUpdate, and withParentView reaches the enclosing ItineraryLegsView's listener.
 */
package app.itinerary.leg

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.accessibility.AccessibilityHelper
import config.AppConfiguration
import app.converters2.AbstractItineraryUpdater
import app.favorites.FavoritesProvider
import com.cytadex.app.itinerary2.view.ItineraryLegsView
import app.resources4.MetroContext
import com.cytadex.app.taxi.providers.TaxiProvidersManager
import app.util3.AttributeUtils
import com.cytadex.itinerary.model.Itinerary
import com.cytadex.itinerary.model.leg.Leg
import melrerex.StopImagesManagerFragment

abstract class ItineraryLegView<L : Leg>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Null until bind runs; the itinerary, leg and legIndex getters all read from it, so each
     * returns null before the first bind and the latest values after.
     */
    private var itineraryLeg: Triple<Itinerary, L, Int>? = null

    internal val itinerary: Itinerary?
        get() = itineraryLeg?.first

    internal val leg: L?
        get() = itineraryLeg?.second

    internal val legIndex: Int?
        get() = itineraryLeg?.third

    private val parentView: ItineraryLegsView?
        get() = parent as? ItineraryLegsView

    /**
     * Left unset at construction; reading this or the other lateinit fields before initialize
     * throws UninitializedPropertyAccessException.
     */
    lateinit var stopImagesManager: StopImagesManagerFragment

    lateinit var metroContext: MetroContext

    lateinit var taxiProvidersManager: TaxiProvidersManager

    lateinit var configuration: AppConfiguration

    lateinit var userFavoritesManager: FavoritesProvider

    var displayLegActions: Boolean = false

    init {
        isFocusable = true
        background = AttributeUtils.getDrawableFromAttr(context, android.R.attr.selectableItemBackground)
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        // Overrides the false initializer above, so a new view starts with actions shown until
        // initialize replaces this with canShowUtilities.
        displayLegActions = true
    }

    open val canShowAd: Boolean
        get() = false

    open fun shouldBeClickable(): Boolean = AccessibilityHelper.shouldSkipAccessibility(context)

    /**
     * Runs block only when the direct parent is an ItineraryLegsView whose listener is non-null;
     * otherwise the call does nothing.
     */
    fun withParentView(block: (ItineraryLegsView.ItineraryLegsListener) -> Unit) {
        parentView?.listener?.let(block)
    }

    abstract fun bindLeg(itinerary: Itinerary, leg: L, legIndex: Int)

    open fun onReset() {
        // nop
    }

    open fun onRealTimeUpdate(
        itinerary: Itinerary,
        leg: L,
        legIndex: Int,
        itinerariesRealTimeInfo: AbstractItineraryUpdater.ItineraryCache
    ) {
        // nop
    }

    fun setRealTime(itinerariesRealTimeInfo: AbstractItineraryUpdater.ItineraryCache) {
        itineraryLeg?.let { (itinerary, leg, legIndex) ->
            onRealTimeUpdate(itinerary, leg, legIndex, itinerariesRealTimeInfo)
        }
    }

    fun bind(itinerary: Itinerary, leg: L, legIndex: Int) {
        // Stored first so the getters already hold the new leg when bindLeg runs.
        itineraryLeg = Triple(itinerary, leg, legIndex)
        setOnClickListener(LegClickListener(legIndex, itinerary, leg, this))
        isClickable = shouldBeClickable()
        bindLeg(itinerary, leg, legIndex)
    }

    fun initialize(
        stopImagesManager: StopImagesManagerFragment,
        metroContext: MetroContext,
        taxiProvidersManager: TaxiProvidersManager,
        configuration: AppConfiguration,
        userFavoritesManager: FavoritesProvider,
        canShowUtilities: Boolean
    ) {
        this.stopImagesManager = stopImagesManager
        this.metroContext = metroContext
        this.taxiProvidersManager = taxiProvidersManager
        this.configuration = configuration
        this.displayLegActions = canShowUtilities
        this.userFavoritesManager = userFavoritesManager
    }

}
