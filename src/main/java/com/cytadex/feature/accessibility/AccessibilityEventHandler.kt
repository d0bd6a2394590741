/*
 * Handles two unrelated jobs behind one Function1, chosen by kind. In kind 0, p1 is an
 * accessibility UI event: each case first records a BUTTON_CLICK analytics event and then either
 * writes one accessibility preference or opens the payment account screen. In every other kind, p1
 * is a SQLite connection. The SQL text in first is prepared on it, bound to text parameters from
 * second and third, stepped once and closed.
 */
package com.cytadex.feature.accessibility

import analytics.AnalyticsEventListener
import android.content.Context
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.data.accessibility.AccessibilityBridge
import androidx.sqlite.SQLiteConnection

/**
 * Kind 0 handles accessibility screen events: it records the click and updates the preferences
 * or opens the payment account screen. Any other kind binds the arguments of a SQL statement and runs it.
 */
class AccessibilityEventHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int = 0
) : Function1<Any?, Any?> {
    /**
     * The three constructor values are read as different types in each kind, so the caller must
     * pair kind with matching values, and a mismatch throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val context = first as Context
                val viewModel = second as AccessibilityPreferencesViewModel
                val preferences = viewModel.preferences
                val analyticsRecorder = third as AnalyticsEventListener
                // Each of the three toggle events logs its own TYPE string with IS_CHECKED set to
                // the new isOn, then stores that value in the preferences. HideFenteTixUpdater
                // does the write for one of them, while the other two copy the field inline. Any
                // other event type throws NoWhenBranchMatchedException.
                when (val event = p1 as AccessibilityUiEvent) {
                    is SetTrainAssistanceEvent -> { analyticsRecorder.onEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply { putString(AnalyticsAttributeKey.TYPE, "accessibility_settings_enable_train_assistance_clicked"); putBoolean(AnalyticsAttributeKey.IS_CHECKED, event.isOn) }.build()); preferences.updateAccessibilityUserPreferences { it.copy(isTrainAssistanceOn = event.isOn) } }
                    is SetHideFenteTixEvent -> { analyticsRecorder.onEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply { putString(AnalyticsAttributeKey.TYPE, "accessibility_hide_micro_mobility__clicked"); putBoolean(AnalyticsAttributeKey.IS_CHECKED, event.isOn) }.build()); preferences.updateAccessibilityUserPreferences(HideFenteTixUpdater(event.isOn)) }
                    is SetTripPlanAccessibleRouteEvent -> { analyticsRecorder.onEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply { putString(AnalyticsAttributeKey.TYPE, "accessibility_accessibile_routes_clicked"); putBoolean(AnalyticsAttributeKey.IS_CHECKED, event.isOn) }.build()); preferences.updateAccessibilityUserPreferences { it.copy(isTripPlanAccessibleRouteOn = event.isOn) } }
                    is PaymentAccountClickEvent -> {
                        // The status becomes its enum name as a string for the STATE attribute,
                        // and a null status stays null. Because this when yields a value, it must
                        // cover every status, so a status added to the enum needs a branch here.
                        val state = when (event.status) {
                            null -> null
                            AccessibilityBridge.PaymentAccountStatus.INCOMPLETE -> "INCOMPLETE"
                            AccessibilityBridge.PaymentAccountStatus.CONNECTED -> "CONNECTED"
                            AccessibilityBridge.PaymentAccountStatus.DISCONNECTED -> "DISCONNECTED"
                            AccessibilityBridge.PaymentAccountStatus.BLACKLIST -> "BLACKLIST"
                        }
                        // The click is logged before startActivity runs, so it stays recorded even
                        // if launching the screen throws.
                        analyticsRecorder.onEvent(AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK).apply { putString(AnalyticsAttributeKey.TYPE, "payment_account_external_account_clicked"); putString(AnalyticsAttributeKey.ID, event.accountId); putString(AnalyticsAttributeKey.STATE, state) }.build()); context.startActivity(viewModel.navigator.paymentAccountIntent(event.accountId))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val sql = first as String
                val firstArg = second as String
                val args = third as Collection<*>
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare(sql)
                try {
                    // Parameters start at 1: firstArg goes to index 1 and args follow from index 2
                    // in iteration order, so the statement needs 1 + args.size placeholders. For
                    // example, args = [a, b] binds firstArg, a and b to 1, 2 and 3, and any arg
                    // that is not a String throws ClassCastException.
                    statement.bindText(1, firstArg)
                    var index = 2
                    for (arg in args) {
                        statement.bindText(index, arg as String)
                        index++
                    }
                    // step runs once and its result is not used, and the finally block closes the
                    // statement even when a bind or the step throws.
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
        return Unit
    }
}
