package com.cytadex.payment.account.subscription

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import config.AppConfiguration
import com.cytadex.commons.request.execute
import com.cytadex.extension.getAppDataPartFlow
import com.cytadex.extension.requestContext2
import com.telmezo.cytadex.protocol.common.MVEmptyRequest
import com.telmezo.cytadex.protocol.payments.MVPaymentAccountSubscriptionCancelRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.lifecycle.SingleLiveEvent
import app.converter.PaymentAccountManager
import app.resources.StringIds
import subscriptionrequests.CancelSubscriptionRequest
import subscriptionrequests.CancelSubscriptionResponse
import subscriptionrequests.SubscriptionRequest
import subscriptionrequests.SubscriptionResponse
import subscriptions.UserPaymentAccountSubscriptions

/**
 * A [androidx.lifecycle.ViewModel] for the [AccountMySubscriptionActivity] which fetches the current user's subscription.
 *
 * This ViewModel streamlines the management of subscriptions by providing functions to fetch, refresh, and cancel subscriptions.
 * It refreshes the subscription data whenever the payment account is updated.
 *
 * @param application The [Application] instance, which is required to get the subscription information,
 * register/unregister receiver and access application-wide resources.
 */
class AccountSubscriptionViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Any payment account update triggers a full refetch, so the screen reflects changes made
     * elsewhere. Registered in init and removed in onCleared.
     */
    private val paymentAccountUpdatesReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Handle payment account updates by refreshing the subscriptions from server in order to display updated data
            fetchSubscriptions()
        }
    }

    /**
     * Holds a Result so failures reach observers too. Both the fetch and a cancellation write
     * here, and whichever finishes last wins.
     */
    private val subscriptionsLiveData = MutableLiveData<Result<UserPaymentAccountSubscriptions>>()

    /**
     * A livedata that backs the fetching the current logged in user's subscriptions, including the possibility to
     * cancel an existing subscription.
     */
    val subscriptions: LiveData<Result<UserPaymentAccountSubscriptions>> = subscriptionsLiveData

    /** A flow that backs the app configuration. */
    val configurationFlow: Flow<Result<AppConfiguration>> = getAppDataPartFlow("CONFIGURATION")

    /**
     * The receiver is registered with the application, which outlives this ViewModel, so it must
     * be removed in onCleared or the ViewModel stays reachable.
     */
    init {
        PaymentAccountManager.register(application, paymentAccountUpdatesReceiver)

        // The screen initially displays an empty state until data loading is complete.
        // This initial data fetch populates the UI as soon as it becomes available
        fetchSubscriptions()
    }

    /** Fetches the current user's subscription information and populates [subscriptions] live data with the result. */
    private fun fetchSubscriptions() {
        // viewModelScope is cancelled when the ViewModel is cleared, so no result is posted after
        // onCleared. Any exception from the request becomes a failed Result instead of crashing.
        viewModelScope.launch {
            // Send WebService request to fetch subscription itself
            subscriptionsLiveData.value = runCatching { sendSubscriptionRequest() }
        }
    }

    /**
     * Initiates the cancellation of a subscription and updates the [subscriptions] list based on the success of the cancellation.
     *
     * This function performs the following steps:
     * 1. Attempts to cancel the specified subscription.
     * 2. Updates the live data with the result of the cancellation operation, which can either be a successful
     *    updated list of subscriptions or an error.
     * 3. Updates the [resultLiveData] to indicate the success or failure of the cancellation operation.
     *
     * @param subscriptionId The unique identifier of the subscription to be canceled.
     * @param resultLiveData A live data instance to notify whether the cancellation was successful.
     */
    fun cancelSubscription(subscriptionId: String, resultLiveData: SingleLiveEvent<Boolean>) {
        // A failed cancellation also replaces the shown list with the failure. subscriptions is
        // set before resultLiveData, and setting a LiveData value on the main thread notifies
        // active observers at once, so they see the new list before the success flag.
        viewModelScope.launch {
            // Send WebService request to cancel subscription
            val result = runCatching { sendCancellationRequest(subscriptionId) }
            // Update the live data with the result of the cancellation operation.
            subscriptionsLiveData.value = result
            // Update the resultLiveData to indicate success or failure of the cancellation.
            resultLiveData.value = result.isSuccess
        }
    }

    /**
     * Sends a cancellation request to the server for a specific subscription.
     *
     * @param subscriptionId The subscription identifier to be canceled.
     * @return The user's subscriptions as returned by the server after the cancellation.
     */
    private suspend fun sendCancellationRequest(subscriptionId: String): UserPaymentAccountSubscriptions {
        // The server answers with the updated subscriptions, so no separate refetch is needed
        // after a cancellation.
        val response: CancelSubscriptionResponse = CancelSubscriptionRequest(
            getApplication<Application>().requestContext2,
            StringIds.server_path_app_server_secured_url,
            StringIds.api_path_account_subscription_cancel,
            true,
            CancelSubscriptionResponse::class.java
        ).apply { requestBody = MVPaymentAccountSubscriptionCancelRequest(subscriptionId) }.let { execute(it) }

        return response.userPaymentAccountSubscriptions
    }

    /**
     * Sends a request to the server to obtain the list of active subscriptions for the currently logged-in user.
     *
     * This function handles the communication with the server to retrieve the user's current subscription status.
     *
     * @return The subscriptions of the currently logged-in user.
     */
    private suspend fun sendSubscriptionRequest(): UserPaymentAccountSubscriptions {
        val response: SubscriptionResponse = SubscriptionRequest(
            getApplication<Application>().requestContext2,
            StringIds.server_path_app_server_secured_url,
            StringIds.api_path_account_subscription,
            true,
            SubscriptionResponse::class.java
        ).apply { requestBody = MVEmptyRequest() }.let { execute(it) }

        return response.userPaymentAccountSubscriptions
    }

    override fun onCleared() {
        super.onCleared()
        // Must pass the same receiver instance that init registered.
        PaymentAccountManager.unregister(getApplication(), paymentAccountUpdatesReceiver)
    }
}
