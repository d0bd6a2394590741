package com.cytadex.payment.history

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.clicks2.LiveDataObserver
import app.click.ClickDispatcher
import com.cytadex.CytadexActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.braze.BrazeScreen
import com.cytadex.design.view.list.ListItemView
import com.cytadex.web.WebViewActivity
import datepicker.DatePickerDialogFragment
import app.analytics2.AnalyticsEvent
import itemlists.ItemListAdapter
import app.dispatch3.TaggedDispatcher
import markers.ScreenMarker
import policies.PolicyBuilder
import recyclerviews.BaseAdapter2
import recyclerviews.TicketDividerDecoration
import resources.R
import screens.ScreenConfig
import transactionhistory.TransactionHistoryObserver
import transactionhistory.TransactionHistoryViewModel
import app.util3.StringUtils2
import java.util.Calendar
import java.util.concurrent.TimeUnit

@BrazeScreen
@ScreenMarker
class TransactionHistoryActivity : CytadexActivity(), ItemListAdapter.OnItemClickListener, DatePickerDialogFragment.OnDateSetListener {

    private lateinit var recyclerView: RecyclerView

    private lateinit var viewModel: TransactionHistoryViewModel

    private lateinit var header: ListItemView

    override fun onReady(bundle: Bundle?) {
        super.onReady(bundle)

        setContentViewWithWindowInsets(R.layout.tranaction_history_activity)

        setSupportActionBar(findViewById(R.id.tool_bar))
        getSupportActionBar()?.o(true)

        header = findViewById(R.id.header)
        // The header's tag starts as a Calendar set to the moment the screen is built.
        header.setTag(Calendar.getInstance())
        header.getAccessoryView().setOnClickListener(ClickDispatcher(this, 26))

        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        swipeRefreshLayout.setOnRefreshListener(TaggedDispatcher(this, 24))

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.setLayoutManager(LinearLayoutManager(recyclerView.getContext()))
        recyclerView.i(TicketDividerDecoration(this, R.drawable.divider_horizontal))

        recyclerView.setAdapter(BaseAdapter2())

        viewModel = ViewModelProvider(this).get(TransactionHistoryViewModel::class.java)

        viewModel.calendarData.e(this, LiveDataObserver(this, 6))
        viewModel.transactionsData.e(this, TransactionHistoryObserver(0, this, swipeRefreshLayout))
    }

    /**
     * The single policy gets a 30-second duration, that is 30,000 ms.
     */
    override fun createScreenConfig(): ScreenConfig = ScreenConfig(this, R.id.root, listOf(PolicyBuilder(this).create().apply { setDuration(TimeUnit.SECONDS.toMillis(30L)) }.item))

    override fun onItemClick(list: List<*>, item: Any, position: Int) {
        // Every list item is assumed to be a Transaction; any other item type throws
        // ClassCastException here.
        val link = (item as Transaction).url
        // Transactions without a link are ignored instead of opening an empty web page.
        if (StringUtils2.isEmpty(link)) return
        startActivity(WebViewActivity.createStartIntent(this, link, null))
    }

    override fun onDateSet(year: Int, month: Int, tag: String?) {
        // Only the dialog with this tag reloads the list; date callbacks with any other tag do
        // nothing.
        if ("date_picker_dialog" == tag) {
            submitEvent(
                AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
                    .apply { withString(AnalyticsAttributeKey.TYPE, "confirm_clicked") }.build(),
            )
            // Only YEAR and MONTH change, so day and time keep their earlier values. The month is
            // stored as given, so it must use Calendar's zero-based numbering (0 = January).
            viewModel.calendar.set(Calendar.YEAR, year)
            viewModel.calendar.set(Calendar.MONTH, month)
            // The same mutated calendar instance goes to both the loader and calendarData, so both
            // see the new year and month.
            viewModel.loader.load(viewModel.calendar, "month")
            viewModel.calendarData.k(viewModel.calendar)
        }
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
