package com.cytadex.app.tod.center.subscriptions

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.lifecycle.SingleLiveEvent
import app.util3.LoadResult
import cancellation.CancelRideRequest
import cancellation.GetCancelFeeRequest
import com.cytadex.app.tod.cancellation.TodCancelFeeDialogInfo
import com.cytadex.app.tod.cancellation.TodOrderId
import com.cytadex.app.tod.cancellation.TodSubscriptionId
import com.cytadex.app.tod.model.TodSubscription
import com.cytadex.app.tod.model.TodWeeklyShuttleSubscription
import com.cytadex.commons.request.execute
import com.cytadex.extension.requestContext2
import com.cytadex.util.CurrencyAmount
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * The state of [TodSubscriptionDetailsActivity] and its details fragment (the activity's view
 * model store holds it): the subscription of the id the activity sets, its details, and its
 * cancellation (the fee and dialog first, then the cancellation itself).
 */
class TodSubscriptionDetailsViewModel(application: Application) : AndroidViewModel(application) {

    /** The subscription's id, from the start intent's "subscriptionId" extra (null when absent). */
    @JvmField
    val subscriptionId = MutableLiveData<String?>()

    /** The subscription of [subscriptionId], loaded again each time the id is set. */
    val subscriptionResult: LiveData<LoadResult<TodSubscription>> = subscriptionId.switchMap { id ->
        liveData { emit(loadSubscription(id)) }
    }

    /** The loaded subscription when it is a weekly shuttle subscription, else null. */
    val subscriptionDetails: LiveData<TodWeeklyShuttleSubscription?> = subscriptionResult.map {
        it.data as? TodWeeklyShuttleSubscription
    }

    /**
     * The answer to [handleCancelClick]: the order to cancel, its cancellation fee (null when it
     * costs nothing) and the dialog that offers the cancel reasons. An event, told once, so a
     * screen shown again does not reopen the dialog.
     */
    @JvmField
    val cancelFeeResult = SingleLiveEvent<LoadResult<Triple<TodOrderId, CurrencyAmount?, TodCancelFeeDialogInfo>>?>()

    /**
     * Interim: the request that reads one subscription by its id (like the rides request, see
     * TodRidesProvider) is in no source, so every id fails to load.
     */
    private fun loadSubscription(id: String?): LoadResult<TodSubscription> =
        LoadResult<TodSubscription>(IOException("The on-demand subscription request is not in the sources (id=$id)"))

    /** Asks the server what cancelling the subscription costs, into [cancelFeeResult]. */
    fun handleCancelClick() {
        val id = subscriptionId.value ?: return
        val orderId: TodOrderId = TodSubscriptionId(id)
        viewModelScope.launch {
            cancelFeeResult.value = try {
                val answer = execute(GetCancelFeeRequest(getApplication<Application>().requestContext2, orderId))
                LoadResult<Triple<TodOrderId, CurrencyAmount?, TodCancelFeeDialogInfo>>(Triple(orderId, answer.cancelFee, answer.dialogInfo))
            } catch (e: Exception) {
                LoadResult<Triple<TodOrderId, CurrencyAmount?, TodCancelFeeDialogInfo>>(e)
            }
        }
    }

    /** Cancels the order with the reason picked and the fee the server asked for; true once cancelled. */
    fun cancelSubscription(todOrderId: TodOrderId, cancellationFee: CurrencyAmount?, cancelOptionId: String): LiveData<LoadResult<Boolean>> =
        liveData {
            emit(
                try {
                    execute(CancelRideRequest(getApplication<Application>().requestContext2, todOrderId, cancellationFee, cancelOptionId))
                    LoadResult<Boolean>(true)
                } catch (e: Exception) {
                    LoadResult<Boolean>(e)
                }
            )
        }
}
