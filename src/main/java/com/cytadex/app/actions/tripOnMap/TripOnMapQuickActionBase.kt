/*
 * Base fragment for trip-on-map quick-action buttons: subclasses supply the data provider, source
 * name, enabled flag and genie, and a TripOnMapEntryPointHelper does the work. onCreate builds the
 * helper. checkAppData then asks the helper whether to show the button, using the user-context and
 * configuration parts, bindButton styles the button, and bindView calls handleClick.
 * onButtonDeactivated shows a genie tooltip chosen by the configured subscription type.
 */
package com.cytadex.app.actions.tripOnMap

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.cytadex.app.R
import com.cytadex.app.actions.QuickActionButtonFragment
import com.cytadex.app.subscription.premium.packages.SubscriptionPackageType
import com.cytadex.commons.appdata.AppDataParts
import com.cytadex.genies.Genie
import app.converters.ConfigKeys
import config.AppConfiguration
import app.ui.tint.ButtonStyles
import tooltip.GenieTooltip
import app.resources4.ComponentHolder

abstract class TripOnMapQuickActionBase : QuickActionButtonFragment() {

    /**
     * Called only in onCreate, where its result is handed to the helper.
     */
    abstract fun isEnabled(): Boolean
    abstract fun getDataProvider(): TripOnMapItemProvider<*>
    abstract fun getSource(): String
    abstract fun getGenie(type: SubscriptionPackageType?): Genie?

    lateinit var helper: TripOnMapEntryPointHelper

    /**
     * Names the two app-data parts that the other methods read, and the strings used below must
     * match these keys.
     */
    override fun getAppDataKeys(): Set<String> {
        return setOf("USER_CONTEXT", "CONFIGURATION")
    }

    /**
     * checkAppData, bindButton and bindView use the lateinit helper, so calling any of them before
     * this method throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        helper = TripOnMapEntryPointHelper(this, getDataProvider(), getSource(), isEnabled())
    }

    /**
     * The decision is made synchronously, and the helper's answer is wrapped in an already
     * completed Task.
     */
    override fun checkAppData(appDataParts: AppDataParts): Task<Boolean> {
        val userContext = appDataParts.getPart<ComponentHolder>("USER_CONTEXT")
        val configuration = appDataParts.getPart<AppConfiguration>("CONFIGURATION")
        return Tasks.forResult(
            helper.canShow(
                configuration,
                helper.buildFeature(userContext, configuration)
            )
        )

    }

    override fun bindButton(button: Button) {
        ButtonStyles.applyStyle(
            button,
            0,
            R.attr.roundedButtonMediumStyle,
            R.style.Widget_Cytadex_RoundedButton_Medium
        )

        // The configuration is passed on as it is, and the helper decides how the button looks.
        val configuration = appData.get<AppConfiguration>("CONFIGURATION")
        helper.styleButton(button, configuration)
    }

    override fun bindView(v: View) {
        val userContext = appData.get<ComponentHolder>("USER_CONTEXT")
        val configuration = appData.get<AppConfiguration>("CONFIGURATION")
        helper.handleClick(userContext, configuration)
    }

    override fun onButtonDeactivated(button: Button) {
        val configuration = appData.get<AppConfiguration>("CONFIGURATION")
        // A missing configuration gives a null type, and every getGenie shown here returns null
        // for a null type, so no tooltip is shown.
        val subscriptionType = configuration?.get(ConfigKeys.SUBSCRIPTION_PACKAGE_TYPE)
        val genie = getGenie(subscriptionType)
        // No tooltip is shown when cytadexActivity is null.
        genie?.let { val activity = cytadexActivity ?: return@let
            GenieTooltip.show(genie, button, activity, 0, 0)}
    }
}
