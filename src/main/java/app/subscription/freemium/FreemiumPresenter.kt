/*
 * Gates a feature behind a limited number of free tries per package type. requestFreemiumAccess
 * either consumes a try at once or shows the freemium popup and waits for its
 * "freemium_button_clicked" fragment result before doing so. handleFreemiumTry records a used try
 * in the "com_cytadex_freemium" preferences, shows a toast with the tries left, logs an analytics
 * event and runs the continuation. With no tries left it opens the Plus subscription screen
 * instead.
 */
package app.subscription.freemium

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.PluralIds
import com.cytadex.app.StringResourceIds
import app.analytics2.AnalyticsEvent
import com.cytadex.app.feature.freemium.FreemiumPopupFragment
import com.cytadex.app.feature.freemium.FreemiumTries
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import app.subscriptions.SubscriptionManager
import app.util3.ActivityLauncher
import com.cytadex.extension.recordEventInContext
import config.AppConfiguration
import android.os.Bundle

class FreemiumPresenter(
    private val conf: AppConfiguration,
    private val subscriptionPackageType: SubscriptionPackageType,
    val sourceName: String?
) : SubscriptionSource {

    /**
     * The listener is bound to the activity's lifecycle, and registering the same key again
     * replaces the previous listener. The result bundle is ignored.
     */
    private fun FragmentActivity.onFreemiumClick(nextStep: () -> Unit, requestKey: String) {
        supportFragmentManager.setFragmentResultListener(requestKey, this, { _, _ ->
            handleFreemiumTry(this, nextStep)
        })
    }

    fun requestFreemiumAccess(activity: FragmentActivity, allowedContinuation: () -> Unit) {
        val maxTries = FreemiumTries.getMaxTries(conf, subscriptionPackageType)
        val currentTried = FreemiumTries.getUsedTries(activity, subscriptionPackageType)

        // True only when at least one try was used and fewer than max. With max 3: used 0 or 3
        // shows the popup, while used 1 or 2 consumes a try directly.
        val hasFreeTries = currentTried in 1 until maxTries
        if (!hasFreeTries) {
            activity.onFreemiumClick(allowedContinuation, "freemium_button_clicked")
            val fragment = FreemiumPopupFragment()
            val bundle = Bundle(1)
            bundle.putString("type", subscriptionPackageType.name)
            fragment.arguments = bundle
            fragment.show(activity.supportFragmentManager, "freemium_dialog_fragment")
        } else {
            handleFreemiumTry(activity, allowedContinuation)
        }
    }

    private fun handleFreemiumTry(context: Context, nextStep: () -> Unit) {
        val type = subscriptionPackageType
        val remainingTries = FreemiumTries.getRemainingTries(context, conf, type)
        // This check runs both on the direct path and after the popup button, so the popup path
        // can still end on the Plus screen.
        if (remainingTries > 0) {
            // Count one more used try for this package type
            val tries = FreemiumTries.triesConfigs[type]
            // If triesConfigs has no entry for the type, no try is recorded and the remaining
            // count is unchanged.
            if (tries != null) {
                val key = tries.key
                val sharedPreferences = context.getSharedPreferences("com_cytadex_freemium", Context.MODE_PRIVATE)
                val usedTries = sharedPreferences.getInt(key, 0)
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                sharedPreferences.edit().putInt(key, usedTries + 1).apply()
            }
            // Recomputed after the increment, e.g. 2 remaining before gives 1 here and a plural
            // toast for 1.
            val remainingTriesAfterIncrement = FreemiumTries.getRemainingTries(context, conf, type)
            // Zero gets a dedicated string; any other count is used both to pick the plural form
            // and as its format argument.
            val messageString = when (remainingTriesAfterIncrement) {
                0 -> context.getString(StringResourceIds.free_trial_no_times_toast)
                else -> context.resources.getQuantityString(
                    PluralIds.freemium_toast_message,
                    remainingTriesAfterIncrement,
                    remainingTriesAfterIncrement
                )
            }
            Toast.makeText(context, messageString, Toast.LENGTH_LONG).show()
            val eventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
            eventBuilder.setString(
                AnalyticsAttributeKey.TYPE, when (type) {
                    SubscriptionPackageType.TRIP_ON_MAP -> "trip_on_map_free_try_clicked"
                    SubscriptionPackageType.VEHICLE_ON_MAP -> "live_location_free_try_clicked"
                    SubscriptionPackageType.COMPARE_ON_MAP -> "compare_on_map_free_try_clicked"
                    SubscriptionPackageType.TRIP_NOTIFICATIONS -> "trip_notifications_free_try_clicked"
                    else -> null
                }
            )
            eventBuilder.setInt(AnalyticsAttributeKey.MAX, FreemiumTries.getMaxTries(conf, type))
            // COUNT reports the tries remaining after this one was consumed, not the tries used.
            eventBuilder.setInt(AnalyticsAttributeKey.COUNT, FreemiumTries.getRemainingTries(context, conf, type))
            val event = eventBuilder.build()
            recordEventInContext(context, event)
            // The continuation runs only after a try has been consumed.
            nextStep()
        } else {
            val intent = SubscriptionManager.createPlusIntent(context, sourceName, type)
            // A null intent means nothing is launched and the continuation is not run.
            if (intent != null) {
                ActivityLauncher.startActivity(context, intent)
            }
        }
    }

}
