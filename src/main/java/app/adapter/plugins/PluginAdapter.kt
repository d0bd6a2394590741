/*
 * Renders WalletItem entries by handing holder creation and binding to a provider looked up in the
 * WalletManager singleton by view type. getItemViewType supplies the item's own view type, which
 * becomes the registry key in both onCreateViewHolder and onBindViewHolder, so a provider must be
 * registered for every type that appears. Both lookups assert they run on the main thread.
 */
package app.adapter.plugins

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsSession
import app.util3.Preconditions2
import ticketholder.BaseListAdapter
import ticketholder.SparseViewHolder

/**
 * An [BaseListAdapter] implementation which delegates the creation/binding of the view-holder to plugin providers.
 */

class PluginAdapter(
    items: List<out WalletItem>,
    val analyticsRecorderOwner: AnalyticsSession,
    val fillParent: Boolean
) : BaseListAdapter<WalletItem>(items) {
    val pluginRegistry: WalletManager = WalletManager.getInstance()

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Null items, or items without a view type, fall back to the base adapter's type.
        return item?.viewType ?: super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: SparseViewHolder, position: Int) {
        holder as SparseViewHolder
        // The item at this position must be non-null, and type.cast below throws if its content
        // does not match the provider's type.
        val wallet: WalletItem = items[position]!!
        val viewType = holder.itemViewType
        Preconditions2.assertOnMainThread(1)
        @Suppress("UNCHECKED_CAST")
        val provider = pluginRegistry.providers.get(viewType) as WalletProvider<WalletItem2>

        with(provider) {
            val cast = type.cast(wallet.content)!!
            // The runnable records a tap event and then calls the click handler, so both run each
            // time the binder invokes it.
            binder.bindViewHolder(holder, cast, Runnable {
                analyticsRecorderOwner.addEvent(tapEventFactory.createTapEvent(holder.itemView.context, cast))
                clickHandler.onClick(holder, cast)
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparseViewHolder {
        Preconditions2.assertOnMainThread(1)
        val provider = pluginRegistry.providers.get(viewType)
        return provider.binder.createViewHolder(parent).also {
            // This relies on createViewHolder returning a view that already has layout params,
            // which are then stretched to match the parent in both directions.
            if (fillParent) {
                it.itemView.layoutParams.run {
                    height = ViewGroup.LayoutParams.MATCH_PARENT; width = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }
}
