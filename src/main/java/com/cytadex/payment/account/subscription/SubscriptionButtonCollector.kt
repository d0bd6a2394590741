/*
 * Sets up a subscription button from app configuration values emitted by a flow. Each value is
 * read as a Result holding an AppConfiguration. When the account subscription actions experiment
 * flag is set, the button opens the web shop URL in an external view. Otherwise it launches the
 * payment account action screen with a subscription intent.
 */
package com.cytadex.payment.account.subscription

import android.content.Intent
import android.net.Uri
import android.widget.Button
import androidx.lifecycle.viewModelScope
import config.AppConfiguration
import com.cytadex.payment.account.actions.PaymentAccountActionActivity
import com.cytadex.payment.account.actions.model.SubscriptionIntent
import com.cytadex.payment.webshop.getWebShopUrl
import configkeys.AppConfigurationKeys
import kotlinx.coroutines.flow.FlowCollector
import app.lifecycle.SingleLiveEvent

class SubscriptionButtonCollector<T>(private val activity: AccountMySubscriptionActivity,
                                     private val button: Button) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A failed Result or a missing configuration becomes null and falls to the else branch. A
        // value that is not a Result throws ClassCastException here.
        val appConfiguration: AppConfiguration? = (value as Result<*>).getOrNull() as AppConfiguration?
        val subscriptionActionsIntended: Boolean = appConfiguration?.get(AppConfigurationKeys.EXPERIMENT_ENABLED_ACCOUNT_SUBSCRIPTION_ACTIONS) ?: false
        if (subscriptionActionsIntended) {
            // Create a web shop live data from the view model using its application and view model scope
            val viewModel: AccountSubscriptionViewModel = activity.viewModel.value
            // The URL lookup runs in the view model's scope, so its work is tied to the view
            // model's lifetime rather than the activity's.
            val webShopUrl: SingleLiveEvent<String?> = getWebShopUrl(viewModel.getApplication(), viewModel.viewModelScope)

            // Observe the web shop URL and open it when the button is clicked
            webShopUrl.observe(activity, AccountMySubscriptionActivity.FunctionObserver { url: String? ->
                button.setOnClickListener {
                    // The click listener is replaced on every URL emission, so a click uses the
                    // latest URL, and a null URL makes the click do nothing.
                    if (url != null) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            })
        } else {
            // The intent is built once per emission and reused for every click.
            val intent = PaymentAccountActionActivity.createIntent(activity, SubscriptionIntent())
            button.setOnClickListener { activity.startActivity(intent) }
        }
    }
}
