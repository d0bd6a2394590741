/*
 * Shows an item's flow types as buttons, one per flow, in the order the item lists them.
 * setIntegrationItem rebuilds the buttons on every call, and setListener may be called before or
 * after it, because each tap looks up the listener only when it happens.
 */
package com.cytadex.fentetix.integration

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.cytadex.app.StringResourceIds
import com.cytadex.data.tripplan.model.FenteTixIntegrationItem
import com.cytadex.network.model.ServerId

/**
 * A leg's micro-mobility integration: one button per flow its item offers (open the operator's
 * app, reserve, unlock); a tap hands the item and the flow to the listener.
 */
class FenteTixIntegrationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface ServerIdListener {
        fun onServerIdSelected(rideId: ServerId)

        fun onItemSelected(item: FenteTixIntegrationItem, flow: FenteTixIntegrationItem.FlowType)
    }

    private var listener: ServerIdListener? = null

    fun setListener(listener: ServerIdListener?) {
        this.listener = listener
    }

    /**
     * All children are removed first, so a second call replaces the buttons instead of adding to
     * them; an item with no flow types leaves the view empty.
     */
    fun setIntegrationItem(item: FenteTixIntegrationItem) {
        removeAllViews()
        for (flow in item.flowTypes) {
            addView(Button(context).apply {
                setText(
                    when (flow) {
                        FenteTixIntegrationItem.FlowType.DEEP_LINK -> StringResourceIds.popup_dockless_open_app_button
                        FenteTixIntegrationItem.FlowType.RESERVE -> StringResourceIds.action_reserve
                        FenteTixIntegrationItem.FlowType.UNLOCK -> StringResourceIds.action_unlock
                    },
                )
                // With no listener set, or after setListener(null), a tap does nothing.
                setOnClickListener { listener?.onItemSelected(item, flow) }
            })
        }
    }
}
