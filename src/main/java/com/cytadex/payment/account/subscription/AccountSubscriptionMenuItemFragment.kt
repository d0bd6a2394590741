/*
 * Provides a menu entry that appears only when the configuration flag for account subscriptions is
 * on and the payment account holds at least one product of type SUBSCRIPTION. Tapping it opens
 * AccountMySubscriptionActivity. Visibility is re-checked in onStart and on every payment-account
 * broadcast received between onStart and onStop. The receiver is registered in onStart and
 * unregistered in onStop.
 */
package com.cytadex.payment.account.subscription

import app.converter.PaymentAccountManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment2
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.appDataManager2
import com.cytadex.payment.account.model.PaymentAccountProductType
import config.AppConfiguration
import config.PaymentConfigKeys
import kotlinx.coroutines.launch
import payment.R
import kotlinx.coroutines.tasks.await

/**
 * A Fragment that represents a menu entry which allows the user to navigate to the account
 * subscription screen [AccountMySubscriptionActivity].
 */
class AccountSubscriptionMenuItemFragment :
    CytadexFragment2<CytadexActivity>(CytadexActivity::class.java) {
    /**
     * Assigned in onCreateView, which runs before onStart, so updateUi can use it.
     */
    private lateinit var menuItem: ListItemView

    private val paymentAccountUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Each broadcast triggers a fresh check in the fragment's lifecycle scope, so a
            // pending check does not outlive the fragment.
            lifecycleScope.launch {
                updateUi()
            }
        }
    }

    /**
     * Resolves to a null intent when the feature is off or no subscription product exists, and to
     * a failure if loading the configuration or account throws.
     */
    private suspend fun resolvePaymentActivityIntent(): Result<Intent?> {
        return runCatching {
            requireContext().run {
                val isEnabled = this.appDataManager2.loadTask<AppConfiguration>("CONFIGURATION").await()
                    .get(PaymentConfigKeys.ACCOUNT_SUBSCRIPTIONS_ENABLED)
                var intent: Intent? = null
                if (isEnabled) {
                    val subscriptionsData = PaymentAccountManager.getInstance().getPaymentAccount(false).await()
                    // The comparison with true covers a null account or null product list,
                    // treating both as having no subscription.
                    intent = if (subscriptionsData?.products?.any { it.productType == PaymentAccountProductType.SUBSCRIPTION } == true) {
                        Intent(
                            this,
                            AccountMySubscriptionActivity::class.java
                        )
                    } else {
                        null
                    }
                }
                return@runCatching intent
            }
        }
    }

    private suspend fun updateUi() {
        // Hidden when the feature is off, there is no subscription or loading failed
        val intent = resolvePaymentActivityIntent().getOrNull()
        if (intent != null) {
            // The click listener is replaced on every successful check, so it always starts the
            // latest resolved intent.
            menuItem.setOnClickListener {
                startActivity(intent)
            }
            menuItem.visibility = View.VISIBLE
        } else {
            menuItem.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.account_subscription_menu_item_fragment, container, false)
            .apply {
                menuItem = requireViewById(R.id.menu_item)
            }
    }

    override fun onStart() {
        super.onStart()
        PaymentAccountManager.register(
            requireContext(),
            paymentAccountUpdatesReceiver
        )
        lifecycleScope.launch {
            updateUi()
        }
    }

    override fun onStop() {
        super.onStop()
        PaymentAccountManager.unregister(
            requireContext(),
            paymentAccountUpdatesReceiver
        )
    }
}
