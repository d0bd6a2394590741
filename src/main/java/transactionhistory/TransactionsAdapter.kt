/*
 * Binds each transaction into its row's ListItemView, filling the icon, title, date subtitle and
 * amount.
 */
package transactionhistory

import android.text.format.DateUtils
import com.cytadex.design.view.list.ListItemView
import com.cytadex.payment.history.Transaction
import resources.R
import ticketholder.LayoutListAdapter
import ticketholder.SparseViewHolder

/** The transaction history's rows: image, name, date and time, and amount. */
class TransactionsAdapter(transactions: List<Transaction>, listener: ItemClickListener<Transaction>) :
    LayoutListAdapter<Transaction>(transactions, R.layout.transaction_history_list_item, listener) {

    override fun bindItem(holder: SparseViewHolder, item: Transaction) {
        // The row layout's root must be a ListItemView, or this cast throws.
        val view = holder.itemView as ListItemView
        view.setIcon(item.image)
        view.setTitle(item.name)
        // Reads item.time as epoch milliseconds and formats both its date and time in the device's
        // locale and time zone.
        view.setSubtitle(DateUtils.formatDateTime(view.context, item.time, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME))
        view.setAccessoryText(item.amount?.toString())
    }
}
