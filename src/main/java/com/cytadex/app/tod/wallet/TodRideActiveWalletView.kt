/*
 * Shows a transit-on-demand ride in the wallet: a header with image, title and destination, plus a
 * status list item that follows live updates. setTodRide gets the ride's state flow from the
 * shared view model and collects it on the main thread, keeping the ride and its job together in
 * currentRideJob. Each emission redraws the header, picks the status texts and shows the navigate
 * accessory only when an itinerary exists. Detaching cancels the job, and reattaching restarts
 * collection for the same ride.
 */
package com.cytadex.app.tod.wallet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.cytadex.app.DrawableResources2
import com.cytadex.app.LayoutIds
import com.cytadex.app.StringResourceIds
import com.cytadex.app.ViewIds
import com.cytadex.app.tod.RideEvent
import com.cytadex.app.tod.TodRideExtViewModel
import com.cytadex.app.tod.TodRideUtils
import com.cytadex.app.tod.model.TodRide
import com.cytadex.app.tod.model.TodRideStatus
import com.cytadex.design.view.list.ListItemView

import images.loadImageOrHide

import logging.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

import offers.OfferActionHandler

class TodRideActiveWalletView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = DEFAULT_VALUE) : FrameLayout(context, attrs, defStyleAttr) {
    private val iconView: ImageView
    private val titleView: TextView
    private val subtitleView: TextView
    private val listItemView: ListItemView

    /**
     * Resolved on first use. It is null when the context is not a ViewModelStoreOwner, and
     * setTodRide then fails at !!.
     */
    private val viewModel: TodRideExtViewModel? by lazy {
        (context as? ViewModelStoreOwner)?.let { ViewModelProvider(it)[TodRideExtViewModel::class.java] }
    }

    /**
     * The main dispatcher lets collectors touch views. SupervisorJob keeps one failing ride job
     * from cancelling the scope for later rides.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Holds the ride being shown and the job collecting its updates. After a detach it keeps the
     * cancelled job so onAttachedToWindow can restart that ride.
     */
    private var currentRideJob: Pair<TodRide, Job>? = null

    init {
        LayoutInflater.from(context).inflate(LayoutIds.tod_active_ride_wallet_view, this, true)

        iconView = findViewById(ViewIds.icon)
        titleView = findViewById(ViewIds.title)
        subtitleView = findViewById(ViewIds.subtitle)
        listItemView = findViewById(ViewIds.list_item_view)
    }

    private fun bindRideStatus(ride: TodRide, actionHandler: OfferActionHandler?) {
        // Branch order matters: the first three branches need an ACTIVE ride and go by the
        // handler's status. For example, ACTIVE with a COMPLETED handler shows the completed
        // texts, while a PASSENGER_NOT_SHOWN ride shows the not-shown texts whatever the handler
        // says.
        if (ride.status == TodRideStatus.ACTIVE && actionHandler?.status == TodRideStatus.COMPLETED) {
            listItemView.apply {
                setIcon(DrawableResources2.ic_alert_complete_16_good)
                setTitle(StringResourceIds.tod_passenger_section_completed_title)
                setSubtitle(StringResourceIds.tod_passenger_section_completed_subtitle)
            }
        } else if (ride.status == TodRideStatus.ACTIVE && actionHandler?.status == TodRideStatus.CANCELLED) {
            listItemView.apply {
                setIcon(DrawableResources2.ic_alert_cancelled_24_critical)
                setTitle(StringResourceIds.tod_passenger_section_cancelled_title)
                setSubtitle(StringResourceIds.tod_passenger_section_cancelled_subtitle)
            }
        } else if (ride.status == TodRideStatus.ACTIVE && actionHandler?.status == TodRideStatus.PASSENGER_NOT_SHOWN) {
            listItemView.apply {
                setIcon(DrawableResources2.ic_alert_warning_24_problem)
                setTitle(StringResourceIds.tod_passenger_section_not_show_title)
                setSubtitle(StringResourceIds.tod_passenger_section_not_show_subtitle)
            }
        } else if (ride.status == TodRideStatus.PASSENGER_NOT_SHOWN) {
            listItemView.apply {
                setIcon(DrawableResources2.ic_alert_warning_24_problem)
                setTitle(StringResourceIds.tod_passenger_section_not_show_title)
                setSubtitle(StringResourceIds.tod_passenger_section_not_show_subtitle)
            }
        } else {
            // Every other case, including a null handler, hides the list item's icon and takes its
            // title and subtitle from TodRideUtils.
            listItemView.apply {
                this.iconView.visibility = GONE
                setTitle(TodRideUtils.getStatusTitle(this@TodRideActiveWalletView.context, actionHandler))
                setSubtitle(TodRideUtils.getLocationText(ride, actionHandler))
            }
        }
    }

    fun setTodRide(ride: TodRide) {
        Logger.d("TodRideActiveWalletView", "setTodRide")
        // A ride equal to the current one leaves the running collection untouched.
        if (ride == currentRideJob?.first) return
        Logger.d("TodRideActiveWalletView", "setTodRide new Ride")

        // Cancels the previous ride's job so its collector stops writing to these views.
        currentRideJob?.second?.cancel()
        currentRideJob = null

        val todStateFlow = viewModel!!.getTodRideStateFlow(ride)

        val job = coroutineScope.launch {
            todStateFlow.collect {

                // Stops a cancelled job before it touches the views.
                coroutineContext.ensureActive()
                // Drops emissions unless this ride is still the current one by id.
                if (ride.id == currentRideJob?.first?.id) {
                    val rideEvent = it.ride
                    val itinerary = it.itinerary

                    iconView.loadImageOrHide(ride.image)
                    titleView.text = ride.title
                    subtitleView.text = ride.destination.location.name()

                    // Only a RideStatusChange event carries an action handler; any other event
                    // uses the handler-less status texts.
                    if (rideEvent is RideEvent.RideStatusChange) {
                        bindRideStatus(ride, rideEvent.actionHandler)
                    } else {
                        bindRideStatus(ride, null)
                    }

                    listItemView.apply {
                        if (itinerary != null) {
                            accessoryView.setOnClickListener(NavigateListener(this@TodRideActiveWalletView, itinerary))
                            accessoryView.visibility = VISIBLE
                        } else {
                            accessoryView.visibility = GONE
                        }
                    }
                }
            }
        }
        // Stored after launch; the id check inside the collector compares against this pair.
        currentRideJob = ride to job
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts only when the stored job was cancelled, as onDetachedFromWindow does. A live or
        // absent job leaves everything as it is.
        val ride = currentRideJob?.takeIf { it.second.isCancelled }?.first ?: return
        // Cleared first so the same-ride check in setTodRide does not return early.
        currentRideJob = null
        setTodRide(ride)
    }

    override fun onDetachedFromWindow() {
        // Stops updates while off screen; the pair is kept so the ride can resume on reattach.
        currentRideJob?.second?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
