/*
 * Turns a quick purchase item into one wallet list row. createViewHolder inflates the row layout
 * once per holder, then bindViewHolder fills its list item view each time an item is shown, so one
 * holder is bound again and again with different items.
 */
package app.wallet.quickpurchase

import android.view.ViewGroup
import app.adapter.plugins.BoundCallback
import app.adapter.plugins.WalletItemBinder
import app.resources9.AttributeIds
import app.resources9.Layouts
import app.resources9.ViewIds
import ticketholder.SparseViewHolder
import app.ui.click.DispatchingClickListener
import app.views.ViewInflation
import com.cytadex.design.view.list.ListItemView
import com.cytadex.ticketing.quickpurchase.model.QuickPurchaseItem
import com.cytadex.view.PriceView

/**
 * Binder for [QuickPurchaseItem] in the wallet widget. Inflates the quick purchase layout
 * ([Layouts.quick_purchase_wallet_widget_item], which contains the [ViewIds.quick_purchase_list_item]
 * ListItemView) and binds icon, title/subtitle (origin→destination OD text takes over the two lines
 * when present), and a PriceView showing the price. Clicks are forwarded to the click listener.
 */
internal class QuickPurchaseItemBinder : WalletItemBinder<QuickPurchaseItem> {

    override fun createViewHolder(parent: ViewGroup): SparseViewHolder {
        val inflater = ViewInflation.inflaterFrom(parent, "parent")
        // The parent is given only for layout parameters and the view is not attached to it, so
        // the holder's owner adds the view itself.
        return SparseViewHolder(
            inflater.inflate(Layouts.quick_purchase_wallet_widget_item, parent, false)
        )
    }

    override fun bindViewHolder(
        holder: SparseViewHolder,
        quickPurchaseItem: QuickPurchaseItem,
        clickListener: BoundCallback,
    ) {
        with(holder.getViewById<ListItemView>(ViewIds.quick_purchase_list_item)) {
            setIcon(quickPurchaseItem.icon)

            val origin = quickPurchaseItem.origin
            val destination = quickPurchaseItem.destination

            // Route mode needs both ends; if either is null, the item's own title and subtitle are
            // used. Each branch sets all six text properties, so a recycled view never keeps the
            // styling of an earlier item.
            if (origin != null && destination != null) {
                setTitle(origin)
                setTitleThemeTextAppearance(AttributeIds.textAppearanceCaption)
                setTitleThemeTextColor(AttributeIds.colorOnSurfaceEmphasisHigh)
                setSubtitle(destination)
                setSubtitleThemeTextAppearance(AttributeIds.textAppearanceBodyStrong)
                setSubtitleThemeTextColor(AttributeIds.colorOnSurface)
            } else {

                setTitle(quickPurchaseItem.title)
                setTitleThemeTextAppearance(AttributeIds.textAppearanceBodyStrong)
                setTitleThemeTextColor(AttributeIds.colorOnSurface)

                setSubtitle(quickPurchaseItem.subtitle)
                setSubtitleThemeTextAppearance(AttributeIds.textAppearanceCaption)
                setSubtitleThemeTextColor(AttributeIds.colorOnSurfaceEmphasisHigh)
            }

            // The accessory view is cast without a check, so the layout must supply a PriceView
            // there or binding throws.
            val price = quickPurchaseItem.price
            (accessoryView as PriceView).setPrice(price)

            // A fresh listener replaces the previous one on every bind, so clicks always go to the
            // current callback.
            setOnClickListener(DispatchingClickListener(clickListener, 14))
        }
    }
}
