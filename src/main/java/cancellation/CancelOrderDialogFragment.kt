/*
 * Shows a cancellation-fee dialog built from three arguments: a required order id, an optional fee
 * and required dialog info. onViewCreated fills the image, title and message, lists each cancel
 * option as a button through OptionsAdapter, and shows a close button only when the info supplies
 * its text. Tapping an option passes the order id, fee and option id to a CancelListener, then
 * dismisses.
 */
package cancellation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment
import com.cytadex.app.LayoutIds
import com.cytadex.app.ViewIds
import com.cytadex.app.tod.cancellation.TodCancelFeeDialogInfo
import com.cytadex.app.tod.cancellation.TodCancelOption
import com.cytadex.app.tod.cancellation.TodOrderId
import com.cytadex.commons.utils.UiUtils
import com.cytadex.util.CurrencyAmount
import app.image.glide2.ImageLoader
import ticketholder.BaseListAdapter
import ticketholder.SparseViewHolder

class CancelOrderDialogFragment : CytadexFragment<CytadexActivity>(CytadexActivity::class.java) {
    /**
     * Each argument is read on first access and then cached. A missing order id or dialog info
     * throws from the !!, while a missing currency just yields null.
     */
    val orderIdLazy: Lazy<TodOrderId> = lazy { requireArguments().getParcelable<TodOrderId>("KEY_ORDER_ID")!! }
    val currencyLazy: Lazy<CurrencyAmount?> = lazy { requireArguments().getParcelable<CurrencyAmount>("KEY_CURRENCY") }
    val dialogInfoLazy: Lazy<TodCancelFeeDialogInfo> = lazy { requireArguments().getParcelable<TodCancelFeeDialogInfo>("KEY_DIALOG_INFO")!! }

    /**
     * Every read goes through the same lazy, so the arguments are parsed once even though
     * onViewCreated reads this many times.
     */
    val dialogInfo: TodCancelFeeDialogInfo
        get() = dialogInfoLazy.value

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.tod_cancel_order_dialog_fragment, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById throws if the inflated layout lacks the id, so the layout and ViewIds
        // must stay in step.
        ImageLoader.setImage(view.requireViewById<ImageView>(ViewIds.image), dialogInfo.image)
        UiUtils.setText(view.requireViewById<TextView>(ViewIds.title), dialogInfo.title)
        UiUtils.setText(view.requireViewById<TextView>(ViewIds.message), dialogInfo.message)

        view.requireViewById<RecyclerView>(ViewIds.recycler_view).apply {
            layoutManager = LinearLayoutManager(view.context)
            // The options list is handed over as is; an empty list shows no option buttons.
            adapter = OptionsAdapter(dialogInfo.options)
        }

        view.requireViewById<Button>(ViewIds.discard_button).apply {
            // Null text hides the button with GONE, so it takes no space. Otherwise the button
            // shows the text and dismisses without reporting any choice.
            dialogInfo.closeButtonText
                ?.let {
                    text = it
                    setOnClickListener { dismiss() }
                    setVisibility(View.VISIBLE)
                } ?: run {
                setVisibility(View.GONE)
            }
        }
    }

    /**
     * Inner so its click handler can reach the fragment's arguments, parentFragment, activity and
     * dismiss().
     */
    inner class OptionsAdapter(options: ArrayList<TodCancelOption>) : BaseListAdapter<TodCancelOption>(options) {
        /**
         * The view type doubles as the layout id that onCreateViewHolder inflates. Only position 0
         * gets the contained style; with three options, position 0 is contained and positions 1
         * and 2 are outlined.
         */
        override fun getItemViewType(position: Int): Int {
            return when (position) {
                0 -> LayoutIds.tod_cancel_order_option_contained_button
                else -> LayoutIds.tod_cancel_order_option_outlined_button
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SparseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
            return SparseViewHolder(view)
        }

        /**
         * The root view is cast to Button, so both option layouts must have a Button as their
         * root.
         */
        override fun onBindViewHolder(holder: SparseViewHolder, position: Int) {
            val option = items[position]

            (holder.itemView as Button).apply {
                text = option.name
                // The choice is reported to the fragment that shows the dialog when it implements
                // CancelListener, else to the host activity if it does. The dialog dismisses
                // either way, so an unrelated host silently drops the choice.
                setOnClickListener {
                    (parentFragment as? CancelListener ?: activity as? CancelListener)?.onCancelConfirmed(orderIdLazy.value, currencyLazy.value, option.id)
                    dismiss()
                }
            }
        }
    }

    /**
     * Receives the cancel option chosen by the passenger.
     */
    interface CancelListener {
        /**
         * cancellationFee is the fragment's KEY_CURRENCY argument, or null when it was absent;
         * cancelOptionId is the id of the tapped option.
         */
        fun onCancelConfirmed(orderId: TodOrderId, cancellationFee: CurrencyAmount?, cancelOptionId: String)
    }
}
