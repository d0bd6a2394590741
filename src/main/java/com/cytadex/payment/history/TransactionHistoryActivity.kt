/*
 * Shows one month of payment transactions at a time and lets the user pick another month, pull to
 * reload, or open a transaction's link. TransactionHistoryViewModel holds the selected Calendar
 * and a loader. The activity asks the loader for a month and observes two LiveData streams: one
 * updates the header subtitle and tag, the other swaps the list adapter for the transactions, an
 * empty-month message or an error message. The month picker reports back through onDateSet, which
 * changes the view model's Calendar, reloads and republishes it, and the header's tag carries the
 * Calendar the picker preselects.
 */
package com.cytadex.payment.history

import android.os.Bundle
import android.text.format.DateUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapters.EmptyStateAdapter
import app.dialogs.MonthPickerDialogFragment
import app.recycler.BaseAdapter2
import com.cytadex.CytadexActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.braze.BrazeScreen
import com.cytadex.design.view.list.ListItemView
import com.cytadex.web.WebViewActivity
import app.analytics2.AnalyticsEvent
import decoration.TicketDividerDecoration
import markers.ScreenMarker
import resources.R
import ticketholder.LayoutListAdapter
import transactionhistory.TransactionHistoryViewModel
import transactionhistory.TransactionsAdapter
import java.util.Calendar

@BrazeScreen
@ScreenMarker
class TransactionHistoryActivity : CytadexActivity(), LayoutListAdapter.ItemClickListener<Transaction>, MonthPickerDialogFragment.OnDateSetListener {

    private lateinit var recyclerView: RecyclerView

    private lateinit var viewModel: TransactionHistoryViewModel

    /**
     * Its tag holds the Calendar of the month on screen, and the month-picker click handler casts
     * it back to Calendar to preselect the year and month.
     */
    private lateinit var header: ListItemView

    override fun onReady(bundle: Bundle?) {
        super.onReady(bundle)

        setContentViewWithWindowInsets(R.layout.tranaction_history_activity)

        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        header = requireViewById(R.id.header)
        // Seeds the tag with the current month so the cast in the click handler works even before
        // the view model has published a calendar.
        header.setTag(Calendar.getInstance())
        header.getAccessoryView()!!.setOnClickListener {
            submit(AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK).apply {
                put(AnalyticsAttributeKey.TYPE, "transactions_month_change")
            }.build())
            val now = Calendar.getInstance()
            val calendar = header.tag as Calendar
            val bundle = Bundle()
            // The same tag is given to show() and checked in onDateSet, which ignores results
            // carrying any other tag.
            bundle.putString("tag", "date_picker_dialog")
            // The picker offers the current year and the ten before it, up to the current month.
            bundle.putInt("minYear", now.get(Calendar.YEAR) - 10)
            bundle.putInt("maxYear", now.get(Calendar.YEAR))
            // Calendar months are zero-based, so in March this passes 2, and the year and month
            // below use the same zero-based convention.
            bundle.putInt("maxYearMaxMonth", now.get(Calendar.MONTH))
            bundle.putInt("year", calendar.get(Calendar.YEAR))
            bundle.putInt("month", calendar.get(Calendar.MONTH))
            bundle.putInt("title", R.string.set_month)
            bundle.putInt("positiveButton", R.string.action_choose)
            bundle.putInt("negativeButton", R.string.action_cancel)
            val monthPicker = MonthPickerDialogFragment()
            monthPicker.setArguments(bundle)
            monthPicker.show(supportFragmentManager, "date_picker_dialog")
        }

        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)!!
        // A pull reloads the month shown.
        swipeRefreshLayout.setOnRefreshListener { viewModel.loader.load(viewModel.calendar, "month") }

        recyclerView = requireViewById(R.id.recycler_view)
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.getContext()))
        recyclerView.addItemDecoration(TicketDividerDecoration(this, R.drawable.divider_horizontal))

        // Placeholder adapter until the first transactions result replaces it.
        recyclerView.setAdapter(BaseAdapter2())

        // Created after the refresh listener is registered; that listener reads viewModel only
        // when a pull happens, by which time it is initialized.
        viewModel = ViewModelProvider(this).get(TransactionHistoryViewModel::class.java)

        viewModel.calendarData.observe(this) { calendar ->
            header.setTag(calendar)
            // 52: the month and year, without the day.
            header.setSubtitle(DateUtils.formatDateTime(this, calendar.timeInMillis, 52))
        }
        viewModel.transactionsData.observe(this) { result ->
            swipeRefreshLayout.isRefreshing = false
            val transactions = result.getOrNull()
            // A failed result (getOrNull gives null) shows the general error, an empty list shows
            // the month-empty message, and otherwise the transactions are listed with this
            // activity as click listener.
            recyclerView.adapter = when {
                transactions == null -> EmptyStateAdapter(null, getString(R.string.general_error_title), getString(R.string.general_error_description))
                transactions.isEmpty() -> EmptyStateAdapter(null, getString(R.string.payment_transaction_monthly_empty_title), getString(R.string.payment_transaction_monthly_empty_subtitle))
                else -> TransactionsAdapter(transactions, this)
            }
        }
    }

    override fun onItemClick(list: List<Transaction>, item: Transaction, position: Int) {
        val link = item.url
        // Transactions with a null or empty url do nothing on tap.
        if (link.isNullOrEmpty()) return
        startActivity(WebViewActivity.createIntent(this, link, null))
    }

    override fun onDateSet(year: Int, month: Int, tag: String?) {
        if ("date_picker_dialog" == tag) {
            submit(
                AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                    .apply { withString(AnalyticsAttributeKey.TYPE, "confirm_clicked") }.build(),
            )
            // Only year and month change on the view model's Calendar, and its other fields keep
            // their earlier values.
            viewModel.calendar.set(Calendar.YEAR, year)
            viewModel.calendar.set(Calendar.MONTH, month)
            // Loads first, then publishes the calendar so the observer updates the header subtitle
            // and tag to the new month.
            viewModel.loader.load(viewModel.calendar, "month")
            viewModel.calendarData.value = viewModel.calendar
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
