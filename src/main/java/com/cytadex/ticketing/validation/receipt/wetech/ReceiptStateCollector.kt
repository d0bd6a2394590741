/*
 * Renders each state emitted by the WeTech receipt view model onto the fragment's views. For every
 * value it first records a content-shown analytics event carrying the state's analytic status. It
 * then branches on the concrete UiState subtype to set the QR code, status text and colour, PNR
 * line, description, animation, countdown, refresh link and buttons. Apart from the expired state,
 * each branch shows or hides the views it uses itself, so a new state overwrites what the previous
 * one left on screen. Button and refresh listeners capture the state they were bound with and call
 * back into fragment methods.
 */
package com.cytadex.ticketing.validation.receipt.wetech

import android.view.View
import app.resources9.AttributeIds
import app.resources9.ExecutorHolder
import app.resources9.StringIds
import app.analytics2.AnalyticsEvent
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.ticketing.validation.receipt.wetech.WeTechTicketReceiptViewModel.UiState
import java.util.Objects
import kotlinx.coroutines.flow.FlowCollector

/**
 * The view is used only for its Context, which resolves strings. T is unconstrained, so emit
 * relies on the cast below rather than on the type system.
 */
class ReceiptStateCollector<T> (val fragment: WeTechTicketReceiptFragment,
                                val view: View) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast smart-casts value for the rest of emit. Any emitted value that is not a UiState
        // throws ClassCastException here, before analytics or rendering.
        value as WeTechTicketReceiptViewModel.UiState
        val context = view.context
        Objects.toString(value)
        with(fragment) {
            // The event is sent for every state, including ExpiredState, which renders nothing and
            // closes the screen.
            analytics.addEvent(
                AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
                    .addAttribute(AnalyticsAttributeKey.TYPE, "we_tech_impression")
                    .addAttribute(AnalyticsAttributeKey.STATUS, value.analyticStatus)
                    .build()
            )
            when (val uiState = value) {
                is UiState.ScanToValidateState -> {
                    val qrCode = uiState.visualCode
                    showQrCode(qrCode.format, qrCode.data)
                    qrCodeView.alpha = 1f
                    bindStatus(
                        context, StringIds.payment_wetech_activate_qr,
                        AttributeIds.colorSurfaceProblem
                    )
                    val pnrCode = uiState.pnrCode
                    // The same PNR block is repeated in each display branch. A non-null code is
                    // formatted into the payment_wetech_pnc_code string, and a null code removes
                    // the line from layout with GONE.
                    if (pnrCode != null) {
                        pnrCodeView.text = context.getString(StringIds.payment_wetech_pnc_code, pnrCode)
                        pnrCodeView.visibility = View.VISIBLE
                    } else {
                        pnrCodeView.visibility = View.GONE
                    }
                    bindValidDescription(uiState.validDescription)
                    lottieView.visibility = View.GONE
                    tapToRefreshView.visibility = View.GONE
                    secondaryActionButton.visibility = View.GONE
                    // The countdown is hidden but still started with the remaining milliseconds.
                    // For example, an expirationTime 90,000 ms after the current time passes
                    // 90000. A code that has already expired passes a negative value unchanged.
                    // The callback hands this exact state to onVisualCodeExpired.
                    countDownView.visibility = View.GONE
                    countDownView.start2(
                        qrCode.expirationTime - System.currentTimeMillis()
                    ) { onVisualCodeExpired(uiState) }

                    // A null activateText falls back to the default activate label.
                    activateButton.text = uiState.activateText ?: context.getString(
                        StringIds.payment_wetech_activate_cta
                    )
                    activateButton.visibility = View.VISIBLE
                    // The click listener is replaced on every bind and captures this state's
                    // serialId, so a click always uses the most recently rendered state.
                    activateButton.setOnClickListener {
                        launchScannerForOnlineValidation(uiState.serialId)
                    }
                }

                is UiState.ScanToValidateExpiredState -> {
                    // The expired scan state keeps the same status text and colour as the live
                    // scan state. It shows a placeholder code, and the tap-to-refresh link
                    // replaces the countdown.
                    showFakeQrCode()
                    bindStatus(
                        context, StringIds.payment_wetech_activate_qr,
                        AttributeIds.colorSurfaceProblem
                    )
                    val pnrCode = uiState.pnrCode
                    if (pnrCode != null) {
                        pnrCodeView.text = context.getString(StringIds.payment_wetech_pnc_code, pnrCode)
                        pnrCodeView.visibility = View.VISIBLE
                    } else {
                        pnrCodeView.visibility = View.GONE
                    }
                    bindValidDescription(uiState.validDescription)
                    lottieView.visibility = View.GONE
                    countDownView.visibility = View.GONE
                    secondaryActionButton.visibility = View.GONE
                    tapToRefreshView.visibility = View.VISIBLE
                    // The refresh click passes the captured state to enableReceiptRefresh.
                    tapToRefreshView.setOnClickListener { enableReceiptRefresh(uiState) }
                    activateButton.text = uiState.activateText ?: context.getString(
                        StringIds.payment_wetech_activate_cta
                    )
                    activateButton.visibility = View.VISIBLE
                    activateButton.setOnClickListener {
                        launchScannerForOnlineValidation(uiState.serialId)
                    }
                }

                is UiState.ActiveState -> {
                    // The active state shows the real code with the good-status colour and has no
                    // activate button.
                    val visualCode = uiState.visualCode
                    showQrCode(visualCode.format, visualCode.data)
                    qrCodeView.alpha = 1f
                    bindStatus(context, StringIds.payment_wetech_active, AttributeIds.colorSurfaceGood)
                    val pnrCode = uiState.pnrCode
                    if (pnrCode != null) {
                        pnrCodeView.text = context.getString(StringIds.payment_wetech_pnc_code, pnrCode)
                        pnrCodeView.visibility = View.VISIBLE
                    } else {
                        pnrCodeView.visibility = View.GONE
                    }
                    bindValidDescription(uiState.validDescription)
                    val lottieUrl = uiState.lottieUrl
                    // The animation is loaded and shown only when the state carries a URL.
                    // Otherwise the view is hidden.
                    if (lottieUrl != null) {
                        lottieView.setAnimationFromUrl(lottieUrl)
                        lottieView.f()
                        lottieView.visibility = View.VISIBLE
                    } else {
                        lottieView.visibility = View.GONE
                    }
                    // Unlike the scan branch, this branch gives the absolute expiration time, not
                    // the remaining milliseconds, to startCountDown along with the ticket id.
                    startCountDown(uiState.ticketId, visualCode.expirationTime)
                    bindSecondaryAction(uiState.secondaryAction, uiState.ticketId)
                    tapToRefreshView.visibility = View.GONE
                    activateButton.visibility = View.GONE
                }

                is UiState.ExpiredState -> {
                    // No views are updated for this state. The shared ExecutorHolder instance is
                    // invalidated and the host activity is finished. If hostActivity is null, only
                    // the invalidation happens.
                    ExecutorHolder.getInstance().invalidate()
                    hostActivity?.finish()
                }

                is UiState.NotActiveState -> {
                    // The not-active state shows a placeholder code with the critical colour. It
                    // has no countdown, refresh link or secondary action, and only the activate
                    // button is offered.
                    showFakeQrCode()
                    bindStatus(
                        context, StringIds.payment_wetech_not_active,
                        AttributeIds.colorSurfaceCritical
                    )
                    val pnrCode = uiState.pnrCode
                    if (pnrCode != null) {
                        pnrCodeView.text = context.getString(StringIds.payment_wetech_pnc_code, pnrCode)
                        pnrCodeView.visibility = View.VISIBLE
                    } else {
                        pnrCodeView.visibility = View.GONE
                    }
                    bindValidDescription(uiState.validDescription)
                    lottieView.visibility = View.GONE
                    countDownView.visibility = View.GONE
                    tapToRefreshView.visibility = View.GONE
                    secondaryActionButton.visibility = View.GONE
                    activateButton.text = uiState.activateText ?: context.getString(
                        StringIds.payment_wetech_activate_cta
                    )
                    activateButton.visibility = View.VISIBLE
                    activateButton.setOnClickListener {
                        launchScannerForOnlineValidation(uiState.serialId)
                    }
                }

                is UiState.ValidState -> {
                    // The valid state shows the good-status colour over a placeholder code. Its
                    // countdown runs to validUntil rather than to a visual code expiry.
                    showFakeQrCode()
                    bindStatus(context, StringIds.payment_wetech_active, AttributeIds.colorSurfaceGood)
                    val pnrCode = uiState.pnrCode
                    if (pnrCode != null) {
                        pnrCodeView.text = context.getString(StringIds.payment_wetech_pnc_code, pnrCode)
                        pnrCodeView.visibility = View.VISIBLE
                    } else {
                        pnrCodeView.visibility = View.GONE
                    }
                    bindValidDescription(uiState.validDescription)
                    val lottieUrl = uiState.lottieUrl
                    if (lottieUrl != null) {
                        lottieView.setAnimationFromUrl(lottieUrl)
                        lottieView.f()
                        lottieView.visibility = View.VISIBLE
                    } else {
                        lottieView.visibility = View.GONE
                    }
                    startCountDown(uiState.ticketId, uiState.validUntil)
                    tapToRefreshView.visibility = View.VISIBLE
                    tapToRefreshView.setOnClickListener { enableReceiptRefresh(uiState) }
                    bindSecondaryAction(uiState.secondaryAction, uiState.ticketId)
                    // Here the default label is the refresh-QR text. The click starts WeTech
                    // validation with the state's requiredData, where the other branches start
                    // online validation with only the serial id.
                    activateButton.text = uiState.activateText ?: context.getString(
                        StringIds.payment_wetech_refresh_qr_cta
                    )
                    activateButton.visibility = View.VISIBLE
                    activateButton.setOnClickListener {
                        launchScannerForWeTechValidation(
                            uiState.serialId,
                            uiState.requiredData
                        )
                    }
                }
            }
        }
    }
}
