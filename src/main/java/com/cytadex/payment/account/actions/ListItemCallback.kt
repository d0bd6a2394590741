/*
 * Routes checked-state changes from list item views, chosen by selector, to either an account
 * action option handler or the privacy settings screen. The target is cast to match the branch.
 */
package com.cytadex.payment.account.actions

import app.analytics2.AnalyticsEvent
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.general.settings.privacy.PrivacySettingsActivity
import com.cytadex.design.view.list.AbstractListItemView

class ListItemCallback(
    val target: Any,
    val selector: Int,
) : AbstractListItemView.OnCheckedChangeListener {
    override fun onCheckedChanged(view: AbstractListItemView<*, *, *>, isChecked: Boolean) {
        when (selector) {
            0 -> {
                target as OptionSelectionStepFragment.AccountActionHandler
                // The option id is read from the view's tag, which must be an Int.
                val action = view.getTag() as Int

                // Unchecking is ignored; only a newly checked item counts as a selection.
                if (isChecked) {
                    target.onItemSelected(action)
                }
            }
            else -> {
                target as PrivacySettingsActivity
                val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
                event.addAttribute(AnalyticsAttributeKey.TYPE, "sell_data_clicked")
                // Both states are reported, with the new checked state sent as a Boolean
                // attribute.
                event.addBooleanAttribute(AnalyticsAttributeKey.SELLING_DATA_STATE, isChecked)
                target.reportEvent(event.build())
            }
        }
    }
}
