/*
 * Hosts the on-demand booking order screen: a map fragment above a bottom-sheet shaped container
 * whose fragments the flow swaps in. On ready it sets up the layout and view model. It then reads
 * two ids from a deep link's query or from intent extras and seeds the view model's order state,
 * with a deadline taken from the provider's order window. A new intent replaces the current one
 * and runs the same seeding again, resetting progress and result. Without both ids the activity
 * finishes.
 */
package com.cytadex.app.tod.bookingflow

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import app.prefs2.TodBookingBanner
import app.prefs2.TodPickupMapController
import app.tod.TodBookingOrderBaseFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.cytadex.CytadexActivity
import com.cytadex.app.AnimationResources
import com.cytadex.app.AttrIds
import com.cytadex.app.LayoutIds
import com.cytadex.app.StyleIds
import com.cytadex.app.ViewIds
import com.cytadex.app.taxi.providers.TaxiProvidersManager
import com.cytadex.map.MapFragment
import com.cytadex.network.model.ServerId
import observers.OrderInformationObserver
import app.util3.AttributeUtils
import app.util3.ImmutablePair

class TodBookingOrderActivity : CytadexActivity() {

    private lateinit var viewModel: TodBookingOrderViewModel

    var mapController: TodBookingBanner? = null

    var mapOverlayController: TodPickupMapController? = null

    private fun handleIntentExtras(intent: Intent) {
        val data = intent.data
        // A deep link's data URI takes precedence. When it is present only its query parameters
        // are read, and the extras are ignored even if a parameter is missing.
        val providerID = if (data != null) data.getQueryParameter("pi") else intent.getStringExtra("providerId") // Deep-link || Intent-Extras
        val taxiProviderId = if (data != null) data.getQueryParameter("ti") else intent.getStringExtra("taxiProviderId") // Deep-link || Intent-Extras
        val validParameters = if (providerID != null && taxiProviderId != null) ImmutablePair(providerID, taxiProviderId) else null

        // Both ids are required; if either is absent the activity closes without touching the view
        // model.
        if (validParameters == null) {
            finish()
            return
        }

        // The first value, from pi or providerId, becomes the order information's order id. The
        // second, from ti or taxiProviderId, is parsed as the taxi provider's server id.
        val orderId = validParameters.first
        val providerId = validParameters.second
        val context = viewModel.getApplication<Application>()
        val taxiProviderServerId = ServerId.parse(providerId)
        val provider = TaxiProvidersManager.getInstance(context.applicationContext)?.getProvider(taxiProviderServerId)
        // An unknown provider or a null manager gives 0, which means no deadline below.
        val orderWindowTime = provider?.orderWindowTime ?: 0L

        // No order window means no deadline
        val deadlineTimeMillis = if (orderWindowTime > 0L) {
            // For example, an order window of 300000 ms puts the deadline five minutes from now;
            // -1 marks no deadline.
            System.currentTimeMillis() + orderWindowTime
        } else {
            -1L
        }

        viewModel.orderInformation.value =
            TodBookingOrderViewModel.OrderInformation(orderId, providerId, deadlineTimeMillis, null, null)
        viewModel.orderDeadline = deadlineTimeMillis
        // orderWindow is written only for a positive window; otherwise it keeps its previous
        // value.
        if (orderWindowTime > 0L) {
            viewModel.orderWindow.value = orderWindowTime
        }
        // Clears progress and result left from an earlier order, which matters when a new intent
        // reuses the same view model.
        viewModel.orderProgress.value = null
        viewModel.orderResult.value = null
    }

    /**
     * Builds onto the given transaction or starts a new one, and returns it without committing, so
     * the caller must commit. Enter and exit animations and the back-stack entry apply only when
     * animate is true. Pop animations are always set but take effect only if an entry is popped.
     */
    fun replaceBookingFragment(
        fragment: TodBookingOrderBaseFragment,
        name: String,
        animate: Boolean,
        transactionOrNull: FragmentTransaction?
    ): FragmentTransaction {
        val transaction = transactionOrNull ?: run {
            supportFragmentManager.beginTransaction()
        }

        transaction.setCustomAnimations(
            if (animate) AnimationResources.slide_fragment_enter else 0,
            if (animate) AnimationResources.slide_fragment_exit else 0,
            AnimationResources.slide_fragment_pop_enter,
            AnimationResources.slide_fragment_pop_exit
        )

        transaction.replace(ViewIds.fragment_container, fragment, name)

        if (animate) {
            transaction.addToBackStack(name)
        }

        return transaction
    }

    /**
     * Creates the TodBookingBanner on the first call and keeps it in mapController. It clears the
     * banner's message on every call and always returns false.
     */
    override fun setupMapController(): Boolean {
        val borderController: TodBookingBanner = mapController ?: run {
            val controller = TodBookingBanner(
                this,
                findFragmentById(ViewIds.map_fragment) as MapFragment
            )

            mapController = controller
            return@run controller
        }

        borderController.showMessage(null)
        return false
    }

    override fun onNewIntentReady(intent: Intent) {
        // setIntent runs first, so later reads of intent see the new one.
        setIntent(intent)
        handleIntentExtras(intent = intent)
    }

    override fun onReady(savedInstanceState: Bundle?) {
        super.onReady(savedInstanceState)

        setContentViewWithWindowInsets(LayoutIds.tod_booking_order_activity)
        initializeDefaultActionBar(ViewIds.tool_bar)

        // handleIntentExtras writes into this view model, so it can only run after this line.
        viewModel = ViewModelProvider(this)[TodBookingOrderViewModel::class.java]
        viewModel.orderInformation.observe(this, OrderInformationObserver(this, 2))

        val mapFragment = findFragmentById(ViewIds.map_fragment) as MapFragment
        // The !! makes a missing coordinator or container fail at once with a
        // NullPointerException.
        val coordinator = findViewById<ViewGroup>(ViewIds.coordinator)!!
        val container = coordinator.findViewById<ViewGroup>(ViewIds.fragment_container)!!

        // Gives the fragment container a bottom-sheet shaped background tinted with the theme's
        // colorSurface.
        container.background = run {
            val shape = ShapeAppearanceModel
                .builder(
                    this,
                    StyleIds.ShapeAppearance_Cytadex_LargeComponent,
                    StyleIds.ShapeAppearanceOverlay_Cytadex_BottomSheet
                )
                .build()

            MaterialShapeDrawable(shape).apply {
                setTint(
                    AttributeUtils
                        .resolveAttribute2(this@TodBookingOrderActivity, AttrIds.colorSurface)
                        .data
                )
            }
        }

        container.addOnLayoutChangeListener(com.google.android.material.navigation.f_2(mapFragment, 1))

        handleIntentExtras(intent)
    }
}
