package com.cytadex.app.wallet.widget

import app.clicks5.ActionClickListener
import app.analytics2.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.clicks4.ClickListener
import com.google.android.material.card.MaterialCardView
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.recordEventInFragment
import com.cytadex.payment.account.model.PaymentAccountContextStatus
import app.resources4.SimpleFragment

class ArrivaWalletPurchaseWidget :
    SimpleFragment(
        LayoutIds.arriva_wallet_purchase_widget,
    ) {

    private val viewModel: ArrivaWalletPurchaseWidgetViewModel by viewModels()

    private lateinit var webShopCard: MaterialCardView

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        webShopCard = view.findViewById(ViewIds.web_shop_card)

        // Every emission that shows the card records a CONTENT_SHOWN event again, so repeated
        // states log repeated events.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) {
            when (it) {
                is WalletPaymentState.ConnectedState -> {
                    val webShopUrl = it.webShopUrl
                    // A connected account with no shop URL hides the whole widget and records no
                    // event.
                    if (webShopUrl == null) {
                        view.isGone = true
                    } else {
                        recordEventInFragment(
                            AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN).apply {
                                type(AnalyticsAttributeKey.TYPE, "arriva_purchase_widget")
                                // Connected status is fixed here, while the disconnected branch
                                // reports the status carried by the state.
                                attribute(AnalyticsAttributeKey.STATUS, PaymentAccountContextStatus.CONNECTED)
                            }.build(),
                        )
                        webShopCard.setOnClickListener(ActionClickListener(5, this@ArrivaWalletPurchaseWidget, webShopUrl))
                        webShopCard.isVisible = true
                        // Visibility is set back on because an earlier HideState or null URL may
                        // have left this same root gone.
                        view.isVisible = true
                    }
                }
                is WalletPaymentState.DisconnectedState -> {
                    recordEventInFragment(
                        AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN).apply {
                            type(AnalyticsAttributeKey.TYPE, "arriva_purchase_widget")
                            attribute(AnalyticsAttributeKey.STATUS, it.paymentAccountContextStatus)
                        }.build(),
                    )
                    // Without a connection the click gets the default payment context instead of a
                    // URL.
                    webShopCard.setOnClickListener(ClickListener(5, this@ArrivaWalletPurchaseWidget, it.defaultPaymentContext))
                    webShopCard.isVisible = true
                    view.isVisible = true
                }
                is WalletPaymentState.HideState -> view.isGone = true
            }
        }
    }
}
