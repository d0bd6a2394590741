/*
 * Shows one trip's summary: origin and destination with date and time, a total price with optional
 * subtotal and extra-cost rows, a support link and an info box. The activity reads a trip id from
 * the launching intent and asks the view model's loader to load it once. It then renders every
 * view state it collects as a spinner, an error dialog or the content. Each rendered state also
 * records a content-shown analytics event saying which parts are visible, and dismissing the error
 * dialog closes the screen.
 */
package com.cytadex.ticketing.trips

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.get
import app.analytics2.AnalyticsEvent
import app.analytics2.AnalyticsRecordable
import app.analytics2.AnalyticsReporter
import com.cytadex.CytadexActivity2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.createFlowAnalyticsRecorder
import com.cytadex.analytics.AnalyticsFlowKey
import com.cytadex.ticketing.trips.TicketingTripSummaryViewModel.ViewState
import dialogs.ConfirmationDialog
import android.content.Intent
import android.net.Uri
import java.math.BigDecimal
import app.resources9.AttributeIds
import app.resources9.DrawableIds
import app.resources9.Layouts
import app.resources9.StringIds
import app.resources9.ViewIds
import app.util3.AttributeUtils

class TicketingTripSummaryActivity : CytadexActivity2(), AnalyticsRecordable {

  /**
   * Assigned in onCreate only after a trip id is found, so they are never read when the activity
   * finishes early.
   */
  private lateinit var tripSummaryContent: ViewGroup
  private lateinit var progressBar: ProgressBar

  /**
   * Every analytics event on this screen goes through this recorder, which is created with the
   * trip summary flow key.
   */
  override val analyticsRecorder: AnalyticsReporter =
    createFlowAnalyticsRecorder { AnalyticsFlowKey.TICKETING_TRIP_SUMMARY_ACTIVITY }

  private val viewModelProvider by viewModels<TicketingTripSummaryViewModel>()

  /**
   * Picks one of three looks for a location row's accessory: a spinner while loading, nothing when
   * no time is known, or the formatted date and time. The subtitle is always set to the location
   * name, even while loading.
   */
  private fun bindLocation(view: ListItemView, location: TicketingTripLocation) {
    view.setSubtitle(location.name)
    val dateAndTime = view.accessoryView!!.requireViewById<ViewGroup>(ViewIds.date_and_time)
    val locationProgressBar =
      view.accessoryView!!.requireViewById<ProgressBar>(ViewIds.location_progress_bar)

    if (location.isLoading) {
      dateAndTime.visibility = View.GONE
      locationProgressBar.visibility = View.VISIBLE
    } else if (location.time == null) {
      locationProgressBar.visibility = View.GONE
      dateAndTime.visibility = View.GONE
    } else {
      // The date is numeric and includes the year. The time line below drops the words for noon
      // and midnight, so those times show as plain clock times.
      dateAndTime.requireViewById<TextView>(ViewIds.date).text =
        DateUtils.formatDateTime(
          this,
          location.time,
          DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR or DateUtils.FORMAT_NUMERIC_DATE
        )
      dateAndTime.requireViewById<TextView>(ViewIds.time).text =
        DateUtils.formatDateTime(
          this,
          location.time,
          DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_NO_NOON or DateUtils.FORMAT_NO_MIDNIGHT
        )
      locationProgressBar.visibility = View.GONE
      dateAndTime.visibility = View.VISIBLE
    }
  }

  /**
   * Dismissing the trip error dialog ends the screen, because there is no content to fall back to.
   * Other dialogs go to the base handling.
   */
  override fun onAlertDialogDismissed(dialogTag: String?, args: Bundle) {
    when (dialogTag) {
      "ticketing_trip_summary_error_dialog" -> finish()
      else -> super.onAlertDialogDismissed(dialogTag, args)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentViewWithWindowInsets(Layouts.ticketing_trip_summary_activity)
    initializeDefaultActionBar()

    // A deep link's "ti" query parameter takes priority over the "tripId" extra. If neither is
    // present, the activity finishes before any view is bound or any state is collected.
    val tripId = intent.data?.getQueryParameter("ti") ?: intent.getStringExtra("tripId")
    if (tripId == null) {
      finish()
      return
    }
    tripSummaryContent = requireViewById(ViewIds.trip_summary_content)
    progressBar = requireViewById(ViewIds.loading_progress_bar)

    // A non-null saved state means the activity is being recreated, and the view model kept across
    // recreation already holds the load. Calling load again would start a second request.
    if (savedInstanceState == null) {
      viewModelProvider.loader.load(tripId, "tripId")
    }
    viewModelProvider.viewState.collectWithLifecycle(this) { state ->
      // Reports which parts of the summary are shown for the current state
      @Suppress("NAME_SHADOWING")
      fun onContentShown() {
        // For loading and error states the casts give null, so all four flags are false. A
        // location counts as shown only when it has finished loading and has a non-empty name.
        val fromLocationShown = (state as? ViewState.ContentState)?.from?.let {
          !it.isLoading && it.name.isNotEmpty()
        } ?: false
        val toLocationShown = (state as? ViewState.ContentState)?.to?.let {
          !it.isLoading && it.name.isNotEmpty()
        } ?: false
        val priceShown = (state as? ViewState.ContentState)?.payment?.let {
          !it.isLoading && it.info != null
        } ?: false
        val infoBoxShown = (state as? ViewState.ContentState)?.infoBox != null
        analyticsRecorder.addEvent(
          AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN).apply {
            putString(AnalyticsAttributeKey.TYPE, "ticketing_trip_summary_snapshot")
            putBoolean(AnalyticsAttributeKey.FROM_LOCATION_SHOWN, fromLocationShown)
            putBoolean(AnalyticsAttributeKey.TO_LOCATION_SHOWN, toLocationShown)
            putBoolean(AnalyticsAttributeKey.PRICE_SHOWN, priceShown)
            putBoolean(AnalyticsAttributeKey.INFO_BOX_SHOWN, infoBoxShown)
          }.build()
        )
      }
      when (state) {
        is ViewState.LoadingState -> {
          tripSummaryContent.visibility = View.GONE
          progressBar.visibility = View.VISIBLE

          onContentShown()
        }
        is ViewState.ErrorState -> {
          // An error dialog that is already showing, for example one restored after recreation, is
          // left alone. This avoids a second dialog and a second error event, and no snapshot
          // event is sent in that case.
          if (supportFragmentManager.findFragmentByTag("ticketing_trip_summary_error_dialog") != null) {
            return@collectWithLifecycle
          }
          analyticsRecorder.addEvent(
            AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN).apply {
              putString(AnalyticsAttributeKey.TYPE, "ticketing_trip_summary_error_shown")
              putString(AnalyticsAttributeKey.ERROR_MESSAGE, state.errorMessage)
            }.build()
          )
          ConfirmationDialog.Builder(this).apply {
            setImage(DrawableIds.img_empty_warning, false)
            setTitle(state.errorMessage)
            setMessage(state.message)
            setPositiveButton(StringIds.trip_summary_temporary_error_popup_cta)
          }.build().show(supportFragmentManager, "ticketing_trip_summary_error_dialog")

          onContentShown()
        }
        is ViewState.ContentState -> {
          // Each content state rebinds both locations, so a location that was still loading in an
          // earlier emission updates in place.
          requireViewById<ListItemView>(ViewIds.from_location).also {
            bindLocation(it, state.from)
          }
          requireViewById<ListItemView>(ViewIds.to_location).also {
            bindLocation(it, state.to)
          }
          requireViewById<ListItemView>(ViewIds.total).also { itemView ->
            val payment = state.payment
            val totalPriceView = itemView.accessoryView!!.requireViewById<TextView>(ViewIds.total_price)
            // This local spinner shadows the activity's page-level progressBar only inside this
            // block. The progressBar hidden near the end of the branch is still the page one.
            val progressBar =
              itemView.accessoryView!!.requireViewById<ProgressBar>(ViewIds.total_progress_bar)
            val paymentInfo = payment.info

            if (payment.isLoading) {
              totalPriceView.visibility = View.GONE
              progressBar.visibility = View.VISIBLE
            } else if (paymentInfo == null) {
              // With no payment info after loading, the whole total row is hidden, not only the
              // price.
              itemView.visibility = View.GONE
            } else {
              totalPriceView.text = paymentInfo.total.toString()
              totalPriceView.visibility = View.VISIBLE
              progressBar.visibility = View.GONE
              itemView.setSubtitle(null)
              // An extra-costs list that is null or empty skips the breakdown entirely. When there
              // are costs, one more row is requested than there are costs, and row 0 holds the
              // subtotal.
              paymentInfo.costs
                ?.takeIf { it.isNotEmpty() }
                ?.let { additionalCosts ->
                  val subtotal = paymentInfo.subtotal
                  val additionalCostsList =
                    requireViewById<ViewGroup>(ViewIds.additional_cost_list_view).apply {
                      UiUtils.ensureChildCount(
                        this,
                        Layouts.ticketing_strip_summary_additional_cost_item,
                        0,
                        additionalCosts.size + 1,
                      )
                    }
                  additionalCostsList[0].also { subtotalItem ->
                    subtotalItem.requireViewById<TextView>(ViewIds.description).text =
                      getString(StringIds.trip_summary_subtotal)
                    subtotalItem.requireViewById<TextView>(ViewIds.additional_price).text =
                      subtotal.toString()
                  }
                  // Row i shows cost i-1. With 2 costs, rows 1 and 2 show costs[0] and costs[1].
                  // The loop is bounded by childCount, so this mapping depends on the list holding
                  // exactly costs.size + 1 children.
                  for (i in 1 until additionalCostsList.childCount) {
                    val itemView = additionalCostsList[i]
                    val additionalCost = additionalCosts[i - 1]
                    itemView.requireViewById<TextView>(ViewIds.description).text =
                      additionalCost.name
                    itemView.requireViewById<TextView>(ViewIds.additional_price).also {
                      it.text = additionalCost.amount.toString()
                      // A negative amount, such as a discount, is coloured with the theme's
                      // colorGood attribute. Other amounts keep their current colour.
                      if (additionalCost.amount.amount < BigDecimal.ZERO) {
                        it.setTextColor(
                          AttributeUtils.resolveAttribute2(
                            this@TicketingTripSummaryActivity, AttributeIds.colorGood
                          ).data)
                      }
                    }
                  }
                }
            }
          }
          state.supportUrl
            .let { supportUrl ->
              requireViewById<Button>(ViewIds.support_button).also { button ->
                if (!supportUrl.isNullOrEmpty()) {
                  button.setOnClickListener {
                    analyticsRecorder.addEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).put(AnalyticsAttributeKey.TYPE, "ticketing_trip_summary_support_button_clicked").build())
                    startActivity(Intent("android.intent.action.VIEW", Uri.parse(supportUrl)))
                  }
                  button.visibility = View.VISIBLE
                } else {
                  button.visibility = View.GONE
                }
              }
            }
          state.infoBox
            .let { infoBox ->
              requireViewById<ListItemView>(ViewIds.error_info_box).also { itemView ->
                if (infoBox == null) {
                  itemView.visibility = View.GONE
                } else {
                  itemView.setIcon(infoBox.icon)
                  itemView.setTitle(infoBox.title)
                  itemView.setSubtitle(infoBox.subtitle)
                  ViewCompat.setBackgroundTintList(
                    itemView,
                    AttributeUtils.getColorStateListFromAttr(
                      this@TicketingTripSummaryActivity,
                      infoBox.backgroundColor.colorAttrId,
                    )
                  )
                  requireViewById<ListItemView>(ViewIds.total).visibility = View.GONE
                  itemView.visibility = View.VISIBLE
                }
              }
            }
          // The page spinner is hidden and the content is shown only after every section has been
          // bound, so a partly bound layout never appears.
          progressBar.visibility = View.GONE
          tripSummaryContent.visibility = View.VISIBLE

          onContentShown()
        }
      }
    }
  }
}
