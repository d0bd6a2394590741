/*
 * Creates the analytics event for a tap on a recommended fare entry in the wallet, and also tracks
 * a marketing event.
 */
package app.wallet.quickpurchase

import android.content.Context
import app.adapter.plugins.WalletItemTapHandler
import app.analytics.tap.MarketingEvent
import app.analytics2.AnalyticsEvent
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.ticketing.quickpurchase.model.QuickPurchaseItem

internal class RecommendedFareTapTracker : WalletItemTapHandler<QuickPurchaseItem> {

    override fun createTapEvent(context: Context, quickPurchaseItem: QuickPurchaseItem): AnalyticsEvent {
        // Sent immediately on each call; only the button-click event carrying the item id is
        // returned to the caller.
        MarketingEvent.Builder("recommended_fare_item_tap").track(context)
        return AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).set(
            AnalyticsAttributeKey.TYPE,
            "wallet_recommended_purchase_item_clicked"
        ).set(AnalyticsAttributeKey.SELECTED_ID, quickPurchaseItem.id).build()
    }
}
