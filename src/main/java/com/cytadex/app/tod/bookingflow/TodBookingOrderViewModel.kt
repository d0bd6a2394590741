package com.cytadex.app.tod.bookingflow

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.util3.LoadResult
import com.cytadex.app.tod.bookingflow.model.TodLocation
import com.cytadex.transit.LocationDescriptor

/**
 * The state of one on-demand booking, shared by [TodBookingOrderActivity] and its step fragments
 * (the activity's view model store holds it). The activity fills it from its start intent; each
 * step reads the order information and writes back what the rider chose.
 */
class TodBookingOrderViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * What the booking has so far: the on-demand service, the taxi provider running it, the
     * departure time (-1 for leaving now), then the pickup and the destination as the rider picks
     * them. The steps follow it: a pickup opens the drop-off step, a destination the confirmation.
     */
    data class OrderInformation(
        @JvmField val orderId: String,
        @JvmField val taxiProviderId: String,
        @JvmField val departureTime: Long,
        @JvmField val pickupLocation: TodLocation?,
        @JvmField val destination: LocationDescriptor?,
    )

    @JvmField
    val orderInformation = MutableLiveData<OrderInformation?>()

    /** When the booking must be ordered by, in epoch milliseconds, from the provider's order window. */
    @JvmField
    var orderDeadline: Long = -1L

    /** The provider's order window in milliseconds, posted only when the provider has one. */
    @JvmField
    val orderWindow = MutableLiveData<Long>()

    /** Whether the order is being sent; null before any was sent. */
    @JvmField
    val orderProgress = MutableLiveData<Boolean?>()

    /** The answer to the last order sent; null before any was sent. */
    @JvmField
    val orderResult = MutableLiveData<LoadResult<*>?>()
}
