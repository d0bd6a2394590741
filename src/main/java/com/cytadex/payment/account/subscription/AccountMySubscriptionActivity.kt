/*
 * Lists the user's account subscriptions and handles the cancel-subscription confirmation dialog.
 * The RecyclerView starts with an empty adapter. Each emission of the view model's subscriptions
 * result replaces it with a SubscriptionsAdapter, which binds one row per subscription and opens
 * AccountSubscriptionDetailsActivity from the row's button. Menu entries for secondary actions are
 * handed to SecondaryActionClickListener. The dialog's button result comes back through
 * onAlertDialogButtonClicked, which logs it and, on confirm, asks the view model to cancel and
 * shows an error dialog if that fails.
 */
package com.cytadex.payment.account.subscription

import app.recycler.BaseAdapter2
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsUtils
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import app.lifecycle.SingleLiveEvent
import app.request.ErrorCodes
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.commons.utils.UiUtils
import com.cytadex.payment.CytadexPaymentActivity
import com.cytadex.payment.account.subscription.model.PaymentAccountSubscription
import com.cytadex.view.PriceView
import app.image.glide2.ImageLoader
import payment.R
import ticketholder.LayoutListAdapter
import ticketholder.SparseViewHolder
import app.util3.AttributeUtils
import app.util3.StringUtils2

class AccountMySubscriptionActivity : CytadexPaymentActivity() {

    private val viewModel: AccountSubscriptionViewModel by viewModels()

    override fun onReady(savedInstanceState: Bundle?) {
        super.onReady(savedInstanceState)

        setContentViewWithWindowInsets(R.layout.account_my_subscriptions_activity)
        initializeDefaultActionBar()

        // Replaced once the subscriptions are loaded
        findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = BaseAdapter2()

        // A failed load yields null from getOrNull, so the list is shown empty rather than raising
        // an error; every emission builds a fresh adapter.
        viewModel.subscriptions.observe(this) { subscriptions ->
            findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = SubscriptionsAdapter(subscriptions.getOrNull()?.subscriptions.orEmpty())
        }
    }

    /**
     * Returns true whether or not the tag matched, after delegating unmatched tags to the
     * superclass.
     */
    override fun onAlertDialogButtonClicked(tag: String?, id: Int, args: Bundle): Boolean {
        if (tag == "cancel_subscription_dialog_tag") {
            // The dialog carries the subscription id in its args; without it nothing is logged or
            // cancelled, but the click still counts as handled.
            val subscriptionId = args.getString("subscription_identifier_tag")

            if (subscriptionId != null) {
                // Every button press on this dialog is logged, including negative and neutral
                // ones, with the button id mapped to an action type.
                AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply {
                    addAttribute(AnalyticsAttributeKey.TYPE, "cancel_subscription_dialog")
                    addAttribute(
                        AnalyticsAttributeKey.DIALOG_ACTION_TYPE, AnalyticsUtils.dialogActionType(id)
                    )
                    addAttribute(AnalyticsAttributeKey.ID, subscriptionId)
                }.let {
                    submit(it.build())
                }

                // Only the confirm button triggers cancellation; other buttons just close the
                // dialog after logging.
                if (id == DialogInterface.BUTTON_POSITIVE) {
                    // A new one-shot event is made per confirm, and the observer is tied to this
                    // activity's lifecycle, so the result is dropped if the activity is gone.
                    val cancelled = SingleLiveEvent<Boolean>()
                    viewModel.cancelSubscription(subscriptionId, cancelled)
                    cancelled.observe(this) { success ->
                        if (!success) {
                            ErrorCodes.createErrorDialogBuilder(this, null, null).build().show(supportFragmentManager, null)
                        }
                    }
                }
            }
            return true
        }

        super.onAlertDialogButtonClicked(tag, id, args)
        return true
    }

    inner class SubscriptionsAdapter(subscriptions: List<PaymentAccountSubscription>) :
        LayoutListAdapter<PaymentAccountSubscription>(
            subscriptions,
            R.layout.account_my_subscriptions_item,
            null
        ) {

        /**
         * Each branch sets visibility explicitly because row views are recycled and would
         * otherwise keep the previous item's state.
         */
        override fun bindItem(holder: SparseViewHolder, item: PaymentAccountSubscription) {
            // Action menu
            val actionBtn: ImageButton = holder.findView(R.id.action_menu)
            // The popup is only wired up when there is at least one secondary action, which is why
            // the list can be force-unwrapped inside the listener.
            if (item.secondaryActions.isNullOrEmpty().not()) {
                actionBtn.setOnClickListener { view ->
                    // One menu item per secondary action.
                    val popup = PopupMenu(view.context, actionBtn, Gravity.END)
                    for (action in item.secondaryActions!!) {
                        // Each entry gets its own listener bound to this item and action, so the
                        // menu needs no index lookup when clicked.
                        popup.menu.add(action.textResId).setOnMenuItemClickListener(SecondaryActionClickListener(this@AccountMySubscriptionActivity, item, action))
                    }
                    popup.show()
                }
                actionBtn.visibility = View.VISIBLE
            } else {
                actionBtn.visibility = View.GONE
            }

            UiUtils.setTextOrGone(holder.findView(R.id.title), item.title)
            UiUtils.setTextOrGone(holder.findView(R.id.subtitle), item.subtitle)

            val priceView = holder.findView<PriceView>(R.id.price_view)
            priceView.visibility = if (item.priceInfo != null) View.VISIBLE else View.GONE
            item.priceInfo?.let { priceInfo ->
                priceView.setPrice(
                    priceInfo.price,
                    priceInfo.fullPrice,
                    priceInfo.label
                )
            }

            // show data progress
            val remainingDaysCount = holder.findView<TextView>(R.id.days_counter)
            val progressBar = holder.findView<LinearProgressIndicator>(R.id.progress_bar)
            // With progress present the label and percentage are shown together; with null both
            // views are hidden by the elvis branch.
            item.progress?.let {
                remainingDaysCount.text = it.label
                progressBar.progress = it.percentValue
                UiUtils.setVisibility(View.VISIBLE, remainingDaysCount, progressBar)
            } ?: UiUtils.setVisibility(View.GONE, remainingDaysCount, progressBar)

            // show info box
            holder.findView<TextView>(R.id.info).visibility =
                if (item.infoBoxData != null) View.VISIBLE else View.GONE
            // The info text is the icon on the left edge followed by title and subtitle joined
            // with the default separator, and its background is tinted from the theme attribute
            // named by backgroundColor.
            item.infoBoxData?.let {
                val infoTextView = holder.findView<TextView>(R.id.info).apply {
                    ImageLoader.setTextImage(
                        this,
                        UiUtils.Edge.LEFT,
                        it.icon
                    )

                    text = StringUtils2.concat(
                        StringUtils2.DEFAULT_SEPARATOR,
                        it.title, it.subtitle
                    )
                }

                val colorStateList = AttributeUtils.getColorStateListFromAttr(
                    holder.itemView.context, it.backgroundColor.colorAttrId
                )
                ViewCompat.setBackgroundTintList(infoTextView, colorStateList)
            }

            holder.findView<Button>(R.id.show_more_btn).setOnClickListener {
                // The whole item is passed as a parcelable under "subscription", the key the
                // details activity reads back.
                startActivity(
                    Intent(this@AccountMySubscriptionActivity, AccountSubscriptionDetailsActivity::class.java)
                        .putExtra("subscription", item)
                )
            }
        }
    }
}
