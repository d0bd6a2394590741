/*
 * Shows a quick purchase disclaimer built from a QuickPurchaseDisclaimer and an optional item id.
 * onCreate reads both from the saved state when there is one and otherwise from the fragment
 * arguments. onSaveInstanceState writes them back under the same keys, so a recreated fragment
 * shows the same disclaimer. onViewCreated binds the icon, title, subtitle and action text, wires
 * the action button to a DispatchingClickListener and keeps the checkbox view. It also prepares a
 * content-shown analytics event.
 */
package com.cytadex.ticketing.quickpurchase

import app.analytics2.AnalyticsEvent
import app.analytics2.LifecycleTrigger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.clicks.DispatchingClickListener
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.commons.utils.UiUtils
import com.cytadex.ticketing.quickpurchase.model.QuickPurchaseDisclaimer
import images.setImage
import app.resources9.Layouts
import app.resources9.ViewIds

/**
 * Fragment to show Quick purchase disclaimer
 */
class QuickPurchaseDisclaimerFragment : CytadexFragment<CytadexActivity>(CytadexActivity::class.java) {
    /**
     * Required: when neither bundle holds it, the !! in onCreate throws a NullPointerException.
     */
    private lateinit var disclaimer: QuickPurchaseDisclaimer
    /**
     * Stays null when neither the saved state nor the arguments contain an entry under ITEM_ID.
     */
    private var itemId: String? = null
    /**
     * Only assigned in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var checkbox: CheckBox

    /**
     * An interface to be implemented by components that need to listen the result of [QuickPurchaseDisclaimerFragment]
     */
    interface DisclaimerListener {
        /**
         * Callback method that receives the disclaimer result
         * @param itemId the id of the item (optional)
         * @param isChecked whether the checkbox shown in the disclaimer is checked
         */
        fun onDisclaimerResult(itemId: String?, isChecked: Boolean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without an
        // arguments bundle, even when saved state would have supplied the value.
        disclaimer = savedInstanceState?.getParcelable<QuickPurchaseDisclaimer>(QUICK_PURCHASE_DISCLAIMER)
            ?: requireArguments().getParcelable<QuickPurchaseDisclaimer>(QUICK_PURCHASE_DISCLAIMER)!!
        itemId = savedInstanceState?.getString(ITEM_ID) ?: requireArguments().getString(ITEM_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(Layouts.quick_purchase_disclaimer_dialog_fragment, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onCreate, or a recreated fragment falls back to
        // the arguments.
        outState.putParcelable(QUICK_PURCHASE_DISCLAIMER, disclaimer)
        outState.putString(ITEM_ID, itemId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val icon = view.findViewById<ImageView>(ViewIds.icon)
        icon.setImage(disclaimer.icon)

        UiUtils.setTextOrGone(view.findViewById<TextView>(ViewIds.title), disclaimer.title)
        UiUtils.setTextOrGone(view.findViewById<TextView>(ViewIds.message), disclaimer.subtitle)

        view.findViewById<Button>(ViewIds.action_button).apply {
            text = disclaimer.actionText
            setOnClickListener(DispatchingClickListener(this@QuickPurchaseDisclaimerFragment, 14))
        }.also {
            checkbox = view.findViewById<CheckBox>(ViewIds.checkbox)
        }.also {
            val eventBuilder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
            eventBuilder.put(AnalyticsAttributeKey.TYPE, QUICK_PURCHASE_DISCLAIMER_IMPRESSION)
            // The event is built again on every onViewCreated and handed to LifecycleTrigger with
            // the RESUMED state, instead of being sent here.
            LifecycleTrigger.observe(this, LifecycleTrigger.Target2(this), Lifecycle.State.RESUMED, eventBuilder.build())
        }
    }

    companion object {
        /**
         * Used as keys in both the arguments bundle and the saved-state bundle.
         */
        private const val QUICK_PURCHASE_DISCLAIMER = "quickPurchaseDisclaimer"
        private const val ITEM_ID = "itemId"
        private const val QUICK_PURCHASE_DISCLAIMER_IMPRESSION = "quick_purchase_disclaimer_impression"
    }
}
