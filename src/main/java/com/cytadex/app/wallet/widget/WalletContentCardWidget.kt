/*
 * Fragment that mirrors WalletContentCardViewModel's state into one promotion card: each Show
 * rebinds the card view and the root click handler, logs a Braze impression and records a
 * CONTENT_SHOWN analytics event. State collection starts in onViewCreated, once the card view has
 * been looked up.
 */
package com.cytadex.app.wallet.widget

import app.analytics2.AnalyticsEvent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.resources4.SimpleFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.braze.BrazeManager
import com.cytadex.braze.contentcards.ContentCardPromotionView
import com.cytadex.braze.contentcards.WalletTabContentCard
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.recordEventInFragment
import app.clicks4.MultiActionClickListener2

/**
 * Shows one wallet promotion card while the view model emits Show, and hides the whole root
 * view on Hide.
 */
class WalletContentCardWidget : SimpleFragment(LayoutIds.wallet_content_card_widget) {

    private val viewModel by viewModels<WalletContentCardViewModel>()
    /**
     * Set in onViewCreated before state collection begins; reading it earlier throws.
     */
    private lateinit var promotionContentCard: ContentCardPromotionView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        promotionContentCard = view.findViewById(ViewIds.promotion_content_card)
        viewModel.state.collectWithLifecycle(this) { cardState ->
            when (cardState) {
                is WalletContentCardViewModel.CardState.Show -> {
                    val promotionCard = cardState.card
                    // When no matching Braze card is found, no impression is logged, but the card
                    // is still bound, shown and reported to analytics.
                    val brazeCard = BrazeManager.getInstance().contentCards.findCard(promotionCard.id)
                    brazeCard?.logImpression()
                    promotionContentCard.bindStyle(promotionCard.style)
                    promotionContentCard.setImage(promotionCard.image)
                    promotionContentCard.setTitle(promotionCard.title)
                    promotionContentCard.setSubtitle(promotionCard.subtitle)
                    promotionContentCard.setActionButtonText(promotionCard.cta)
                    // Bound to the root view, so a tap anywhere on the widget acts on the current
                    // card; each Show replaces the earlier listener.
                    view.setOnClickListener(MultiActionClickListener2(6, this@WalletContentCardWidget, promotionCard))
                    view.visibility = View.VISIBLE
                    // Runs on every Show emission, so a repeated Show records another event.
                    sendAnalyticsEvent(promotionCard)
                    view.isVisible = true
                }
                is WalletContentCardViewModel.CardState.Hide -> {
                    // Setting isVisible to false makes the view GONE, so the hidden widget takes
                    // no layout space.
                    view.isVisible = false
                }
            }
        }
    }

    private fun sendAnalyticsEvent(card: WalletTabContentCard) {
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
        builder.addAttribute(AnalyticsAttributeKey.TYPE, "payments_tab_content_card_impression")
        builder.addAttribute(AnalyticsAttributeKey.SOURCE, card.type)
        builder.putNullable(AnalyticsAttributeKey.CAMPAIGN, card.campaign)
        recordEventInFragment(builder.build())
    }
}
