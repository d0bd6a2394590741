/*
 * Builds the analytics event for a tap on a quick purchase entry in the wallet, and sends a
 * marketing event as a side effect.
 */
package app.wallet.quickpurchase

import android.content.Context
import app.adapter.plugins.WalletItemTapHandler
import app.analytics.tap.MarketingEvent
import app.analytics2.AnalyticsEvent
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.ticketing.quickpurchase.model.QuickPurchaseItem

internal class QuickPurchaseTapTracker : WalletItemTapHandler<QuickPurchaseItem> {

    override fun createTapEvent(context: Context, quickPurchaseItem: QuickPurchaseItem): AnalyticsEvent {
        // Tracked on every call, before the returned event is built, so each call to this method
        // records one marketing tap.
        MarketingEvent.Builder("quick_purchase_item_tap").track(context)
        return AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
            .set(
                AnalyticsAttributeKey.TYPE,
                "wallet_quick_purchase_item_clicked"
            )
            .set(AnalyticsAttributeKey.SELECTED_ID, quickPurchaseItem.id).build()
    }

}
