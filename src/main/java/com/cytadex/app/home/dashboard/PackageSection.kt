/*
 * Shows or hides a dashboard list item that promotes a package, based on the payment account, two
 * stored preferences and the app configuration. refreshSection runs when the configuration part is
 * ready, on every start and on each payment account update broadcast. It exits early unless the
 * view exists, the fragment is started and the data parts are ready, then fetches the account and
 * passes it to updateSection. Once an account with a subscription product is seen, a stored flag
 * keeps the section hidden from then on without fetching the account again. Otherwise the section
 * appears only within a configured number of days after its first impression, and its click target
 * depends on configuration flags.
 */
package com.cytadex.app.home.dashboard

import app.converter.PaymentAccountManager
import app.analytics2.AnalyticsEvent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment2
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.design.view.list.ListItemView
import com.cytadex.genies.Genie
import com.cytadex.payment.account.actions.PaymentAccountActionActivity
import com.cytadex.payment.account.actions.model.SubscriptionIntent
import com.cytadex.payment.account.model.PaymentAccount
import com.cytadex.payment.account.model.PaymentAccountProductType
import com.cytadex.payment.registration.PaymentRegistrationActivity
import com.cytadex.payment.registration.PaymentRegistrationType
import com.cytadex.payment.webshop.getWebShopUrl
import app.converters.ConfigKeys
import config.AppConfiguration
import app.prefs.Preference.BooleanPreference
import app.prefs.Preference.LongPreference
import ticketing.TicketingConfigKeys
import tooltips.GenieTooltip
import java.util.concurrent.TimeUnit

class PackageSection : CytadexFragment2<CytadexActivity>(CytadexActivity::class.java) {
    private lateinit var sectionView: ListItemView
    /**
     * Registered in onStart only while no subscription has been recorded, and unregistered in
     * onStop, so updates are received only while the fragment is started.
     */
    private val paymentAccountUpdatesReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            refreshSection()
        }
    }

    override fun onAppDataPartsReady(view: View) {
        refreshSection()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.package_section_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()

        val prefs = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (!hadSubscription.read(prefs)) {
            PaymentAccountManager.registerUpdatesReceiver(requireContext(), paymentAccountUpdatesReceiver)
        }
        refreshSection()
    }

    override fun onStop() {
        super.onStop()

        PaymentAccountManager.unregisterUpdatesReceiver(requireContext(), paymentAccountUpdatesReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sectionView = view.findViewById(R.id.section_view)
    }

    private fun refreshSection() {
        // Broadcasts and data readiness can arrive before onViewCreated has set sectionView or
        // after the fragment stops, so refreshing is skipped in those states.
        if (view == null || !isStarted) return
        if (!appDataParts.isReady()) return
        val prefs = requireContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        if (hadSubscription.read(prefs)) {
            hideSection()
        } else {
            // A successful fetch may yield a null account, which updateSection treats as having no
            // account; a failed fetch hides the section.
            PaymentAccountManager.get().getPaymentAccount(false)
                .addOnSuccessListener(requireActivity()) {
                    updateSection(it)
                }
                .addOnFailureListener(requireActivity()) {
                    hideSection()
                }
        }
    }

    private fun hideSection() {
        sectionView.visibility = View.GONE
    }

    private fun setSectionLaunchIntent(sectionLaunchIntent: Intent) {
        sectionView.setOnClickListener { onSectionClicked(sectionLaunchIntent) }
    }

    private fun onSectionClicked(sectionLaunchIntent: Intent) {
        val analyticsEventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.BUTTON_CLICK)
        analyticsEventBuilder.setAttribute(AnalyticsAttributeKey.TYPE, "package_section_clicked")
        submitAnalyticsEvent(analyticsEventBuilder.build())

        startActivity(sectionLaunchIntent)
    }

    private fun updateSection(paymentAccount: PaymentAccount?) {
        val now = System.currentTimeMillis()
        val context = requireContext()
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // A null account or null product list makes the comparison false, so only a confirmed
        // subscription product records the flag.
        if (paymentAccount?.accountProducts?.any { it.type === PaymentAccountProductType.SUBSCRIPTION } == true) {
            hadSubscription.save(prefs, true)
            hideSection()
            return
        }

        // The first call stores the current time, and later calls reuse it, so the display window
        // runs from the first impression. The -1 default is never read because contains is checked
        // first.
        val firstTimeImpressionTimestamp = if (prefs.contains(PackageSection.firstTimeImpressionTimestamp.key)) {
            PackageSection.firstTimeImpressionTimestamp.read(prefs)
        } else {
            PackageSection.firstTimeImpressionTimestamp.save(prefs, now)
            now
        }

        // The section is shown only for a configured number of days after its first impression
        val config = appDataParts.getPart("CONFIGURATION") as AppConfiguration
        val dayLimit = config.get(ConfigKeys.PACKAGE_SECTION_DAYS).toInt()
        // For example, with a first impression at T and a limit of 7 days, the section is shown
        // until T + 604,800,000 ms and hidden after that.
        val sectionLimit = firstTimeImpressionTimestamp + TimeUnit.DAYS.toMillis(dayLimit.toLong())
        if (now < sectionLimit) {
            // A missing flag counts as disabled, which falls back to the subscription action
            // screen.
            val packageGloryEnabled = config.get(TicketingConfigKeys.FREEMIUM_PACKAGE_GLORY) ?: false
            if (packageGloryEnabled) {
                if (paymentAccount == null) {
                    val registrationUrl = config.get(TicketingConfigKeys.FREEMIUM_PACKAGE_REGISTRATION_URL)
                    // Without a registration URL, no click listener is set here, but the section
                    // is still shown.
                    if (registrationUrl != null) {
                        val intent = PaymentRegistrationActivity.createStartIntent(context, PaymentRegistrationType.REGISTRATION, registrationUrl)
                        sectionView.setOnClickListener { onSectionClicked(intent) }
                    }
                } else {
                    val url = context.getWebShopUrl(lifecycleScope)
                    // Each emitted web shop URL replaces the click listener through
                    // setSectionLaunchIntent. FunctionObserver makes observers that wrap equal
                    // functions compare equal.
                    url.observe(viewLifecycleOwner, FunctionObserver(::setSectionLaunchIntent))
                }
            } else {
                val subscriptionIntent = PaymentAccountActionActivity.createStartIntent(context, SubscriptionIntent())
                sectionView.setOnClickListener { onSectionClicked(subscriptionIntent) }
            }

            // The impression event is sent on every refresh that shows the section, not only the
            // first one.
            val analyticsEventBuilder = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
            analyticsEventBuilder.setAttribute(AnalyticsAttributeKey.TYPE, "package_section_impression")
            submitAnalyticsEvent(analyticsEventBuilder.build())

            sectionView.visibility = View.VISIBLE
            GenieTooltip.INSTANCE.show(Genie.PACKAGE_SECTION, sectionView.accessoryView, cytadexActivity)
        } else {
            hideSection()
        }
    }

    /**
     * Declaring CONFIGURATION makes onAppDataPartsReady wait for it, which updateSection relies on
     * when it casts getPart("CONFIGURATION").
     */
    override fun getAppDataPartDependencies(): Set<String> = setOf("CONFIGURATION")

    companion object {
        private val PREFS_NAME = "package_section"
        private val firstTimeImpressionTimestamp = LongPreference("first_time_section_impression_timestamp", -1L)
        private val hadSubscription = BooleanPreference("had_subscription", false)
    }
}
