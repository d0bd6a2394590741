/*
 * Shows a fare summary for a main user, their contacts and, in the entrance state, a group of
 * anonymous passengers. The GetPricesIntent and initial contact prices are read from the fragment
 * arguments and passed to the view model. Each UiState it emits is then drawn as a total price, a
 * status icon, a passenger count tag, a validate button and one row per passenger. Arguments must
 * be set through newInstance, because the lazy argument readers throw when their keys are missing.
 * A validate click is forwarded to whichever parent fragment or activity implements
 * PrimaryClickListener, and each rendered state also sends a CONTENT_SHOWN analytics event.
 */
package com.cytadex.app.mot.purchase

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.resources4.BaseFragment
import certificates.toDecorationDrawableRes
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.app.mot.model.GetPricesIntent
import com.cytadex.app.mot.model.PaymentContactActivationPrice
import com.cytadex.commons.extension.getParcelableArrayListCompat
import com.cytadex.commons.extension.getParcelableCompat
import com.cytadex.commons.utils.UiUtils
import com.cytadex.commons.view.FormatTextView
import com.cytadex.core.common.util.LocaleUtils
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.sendAnalyticsEvent
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus
import com.cytadex.transit.TransitType
import com.cytadex.util.CurrencyAmount
import com.cytadex.view.PriceView
import app.analytics2.AnalyticsEvent
import logging.Logger
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class MotPricesSummaryFragment : BaseFragment(R.layout.mot_contacts_fare_summery_fragment) {
    /**
     * Callback for the validate button. The parent fragment is checked before the host activity,
     * and when neither implements it the click is only logged.
     */
    interface PrimaryClickListener {
        fun onPrimaryClick(contactIds: ArrayList<String>, userAndAnonymousCount: Int, totalPrice: CurrencyAmount?)
    }

    private val viewModel by viewModels<MotPricesSummaryViewModel>()
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    private lateinit var priceView: PriceView
    private lateinit var validateView: Button
    private lateinit var addOrEditPassengerButton: Button
    private lateinit var additionalContactsView: LinearLayout
    private lateinit var summaryStatus: ImageView
    private lateinit var summaryTag: TextView
    private lateinit var summaryTitle: TextView
    private lateinit var summarySubtitle: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        priceView = view.requireViewById(R.id.sum_price)
        validateView = view.requireViewById(R.id.validate_view)
        addOrEditPassengerButton = view.requireViewById(R.id.add_passenger_button)
        additionalContactsView = view.requireViewById(R.id.passengers)
        summaryTag = view.requireViewById(R.id.sum_tag)
        summaryStatus = view.requireViewById(R.id.sum_status)
        summaryTitle = view.requireViewById(R.id.sum_title)
        summarySubtitle = view.requireViewById(R.id.sum_subtitle)

        // Reading intentLazy here is the first access to the arguments, so a fragment built
        // without newInstance throws IllegalStateException at this point.
        val intent = intentLazy
        viewModel.intent = intent
        // Seeds the view model with the argument list each time the view is created. newInstance
        // stores an empty list when no contacts were given, so this value is never null.
        viewModel.contactPrices.value = initialContactsLazy
        // The main user's price is fetched only for buses
        if (viewModel.intent?.vehicleType == TransitType.VehicleType.BUS) {
            viewModel.fetchMainUserPrice(intent)
        }

        // Every emission rebinds all views and replaces the click listeners, so the listeners
        // always capture the latest state's contact ids, anonymous count and total price.
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            when (state) {
                is MotPricesSummaryViewModel.UiState.Entrance -> {
                    val mainUser = state.mainUserActivationInfo
                    val contacts = state.contactsActivationInfo

                    // Runs on every Entrance or Exit emission, so repeated state updates send
                    // repeated CONTENT_SHOWN events.
                    trackContentShown(mainUser, contacts)
                    priceView.setPrice(state.totalPrice, state.fullPrice, null)
                    setSummaryStatus(state.mostSevereStatusIcon)
                    // A null total price hides the price, tag, title and subtitle together.
                    setSummaryVisible(state.totalPrice != null)

                    val contactsCount = contacts.size
                    // Counts every passenger including the main user. For example, 2 anonymous
                    // passengers and 3 contacts give 2 + 3 + 1 = 6, which is used both to pick the
                    // plural form and as the format argument.
                    val totalCount = state.anonymousCount + contactsCount + 1

                    // The count is formatted with the app's locale, so 6 renders with that
                    // locale's digits after the fixed prefix.
                    summaryTag.text = "X %d".format(LocaleUtils.getLocale(requireContext()), totalCount)
                    validateView.text = resources.getQuantityString(
                        state.validateTextResId,
                        totalCount,
                        totalCount,
                    )

                    // Contacts without a contactId are dropped, so the id list can be shorter than
                    // contactsCount.
                    val contactIds = contacts.mapNotNullTo(ArrayList(), ActivationInfo::contactId)

                    validateView.setOnClickListener {
                        notifyPrimaryClick(contactIds, state.anonymousCount, state.totalPrice)
                    }
                    summaryStatus.setOnClickListener {
                        showStatusDetails(mainUser, contacts)
                    }

                    updateUi(mainUser, contacts, state.anonymousCount, state.anonymousActivationInfo)

                    addOrEditPassengerButton.isVisible = state.isAddPassengerEnabled
                    if (state.isAddPassengerEnabled) {
                        // A count above 1 means at least one extra passenger already exists, so
                        // the button offers editing with the edit icon. Otherwise it offers adding
                        // with the add icon.
                        if (totalCount > 1) {
                            addOrEditPassengerButton.text =
                                getString(R.string.multi_additional_passenger_edit_cta)
                            addOrEditPassengerButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_edit_16, 0, 0, 0)
                        } else {
                            addOrEditPassengerButton.text =
                                getString(R.string.multi_additional_passenger_add_new_cta)
                            addOrEditPassengerButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_add_16, 0, 0, 0)
                        }
                        addOrEditPassengerButton.setOnClickListener { }
                    }
                }

                is MotPricesSummaryViewModel.UiState.Exit -> {
                    val mainUser = state.mainUserActivationInfo
                    val contacts = state.contactsActivationInfo
                    trackContentShown(mainUser, contacts)
                    priceView.setPrice(state.totalPrice, state.fullPrice, null)
                    setSummaryStatus(state.mostSevereStatusIcon)
                    setSummaryVisible(state.totalPrice != null)

                    // The exit state carries no anonymous passengers, so only the main user and
                    // contacts are counted. For example, 2 contacts give 3.
                    val totalCount = 1 + contacts.size

                    summaryTag.text = "X %d".format(LocaleUtils.getLocale(requireContext()), totalCount)
                    validateView.text =
                        resources.getQuantityString(
                            state.validateTextResId,
                            totalCount,
                            totalCount,
                        )
                    val contactIds = contacts.mapNotNullTo(ArrayList(), ActivationInfo::contactId)
                    validateView.setOnClickListener {
                        // Anonymous count is fixed at 0 for the exit flow.
                        notifyPrimaryClick(contactIds, 0, state.totalPrice)
                    }

                    summaryStatus.setOnClickListener {
                        showStatusDetails(mainUser, contacts)
                    }
                    // Passing 0 and null means updateUi never creates or binds an anonymous group
                    // row.
                    updateUi(mainUser, contacts, 0, null)
                    addOrEditPassengerButton.isGone = true
                }
            }
        }
    }

    /**
     * PENDING gets the problem icon, while NOT_UPLOADED, EXPIRED and NOT_VALID get the critical
     * icon. APPROVED, NONE and null map to 0, which clears the drawable instead of loading a
     * resource.
     */
    private fun setSummaryStatus(status: PaymentCertificateStatus?) {
        val context = requireContext()
        val iconRes =
            when (status) {
                PaymentCertificateStatus.PENDING -> R.drawable.ic_alert_24_problem
                PaymentCertificateStatus.NOT_UPLOADED,
                PaymentCertificateStatus.EXPIRED,
                PaymentCertificateStatus.NOT_VALID,
                -> R.drawable.ic_alert_24_critical
                PaymentCertificateStatus.APPROVED,
                PaymentCertificateStatus.NONE,
                null,
                -> 0
            }
        summaryStatus.setImageDrawable(
            if (iconRes == 0) null else AppCompatResources.getDrawable(context, iconRes),
        )
    }

    /**
     * Row 0 is the main user and rows 1 to contacts.size are the contacts in list order. Row
     * contacts.size + 1 is the anonymous group row, which only exists when anonymousCount is above
     * 0.
     */
    private fun updateUi(
        mainUser: ActivationInfo,
        contacts: List<ActivationInfo>,
        anonymousCount: Int,
        paymentContactPrice: ActivationInfo?,
    ) {
        // Any number of anonymous passengers collapses into one row. For example, 3 anonymous and
        // 2 contacts give 1 + 2 = 3 additional rows and 4 rows in all.
        val additionalPassengersCount =
            (if (anonymousCount > 0) 1 else 0) +
                contacts.size
        val itemsCount = additionalPassengersCount + 1
        UiUtils.ensureChildCount(
            additionalContactsView,
            R.layout.mot_ticket_additional_passenger_view,
            1,
            additionalPassengersCount,
        )
        Logger.debug(TAG, "updateUi: additionalContactsCount= $itemsCount")
        // The loop reads children 0 to itemsCount - 1 by index, so the container must hold at
        // least that many children after ensureChildCount.
        for (i in 0 until itemsCount) {
            val passengerItem = additionalContactsView.getChildAt(i)

            val fareView =
                passengerItem.requireViewById<ListItemView>(R.id.ticket_fare_view)

            val discountTagView = passengerItem.requireViewById<TextView>(R.id.discount_tag)

            when (i) {
                0 -> bindActivationInfo(
                    listItemView = fareView,
                    statusTextView = discountTagView,
                    activationInfo = mainUser,
                )

                // This index is only reached when the anonymous row was counted, since otherwise
                // itemsCount equals contacts.size + 1. With no contacts it is index 1.
                contacts.size + 1 -> {
                    if (paymentContactPrice == null) {
                        fareView.isGone = true
                    } else {
                        fareView.isVisible = true
                        fareView.setTitle(paymentContactPrice.title)
                        fareView.setSubtitle(paymentContactPrice.subtitle)
                        fareView.setIcon(paymentContactPrice.icon)
                        // The accessory view is force-unwrapped, so a row layout without an
                        // accessory throws NullPointerException here.
                        val priceView =
                            fareView.accessoryView!!.requireViewById<PriceView>(R.id.price_view)
                        val activationPrice = paymentContactPrice.price
                        priceView.setPrice(
                            activationPrice?.amount,
                            activationPrice?.fullPrice,
                            null,
                        )

                        val passengerCountView =
                            fareView.accessoryView!!.requireViewById<FormatTextView>(
                                R.id.passenger_count,
                            )

                        // The group row shows how many anonymous passengers it stands for, whereas
                        // bindActivationInfo hides this view for single-person rows.
                        passengerCountView.setArguments(anonymousCount)
                        passengerCountView.isVisible = true

                        // Only the first discount reason is shown. A missing price or an empty
                        // list hides the tag.
                        val firstStatus = activationPrice?.discountReasons?.firstOrNull()
                        if (firstStatus != null) {
                            discountTagView.text = firstStatus
                            discountTagView.isVisible = true
                        } else {
                            discountTagView.isGone = true
                        }
                    }
                }

                else -> bindActivationInfo(
                    listItemView = fareView,
                    statusTextView = discountTagView,
                    activationInfo = contacts[i - 1],
                )
            }
        }
    }

    /**
     * NONE skips synchronization, which holds as long as the value is only read on the main
     * thread, as onViewCreated does. The value is cached for the life of this fragment instance.
     */
    private val intentLazy by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelableCompat(
            Bus_Key_Activation_Price,
            GetPricesIntent::class.java,
        ) ?: throw IllegalStateException(
            "Have you used ${MotPricesSummaryFragment::class.java.simpleName} newInstance(...)?",
        )
    }

    /**
     * Throws only when the key is absent, since newInstance always stores at least an empty list.
     */
    private val initialContactsLazy by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelableArrayListCompat(
            Initial_Contacts,
            PaymentContactActivationPrice::class.java,
        ) ?: throw IllegalStateException(
            "Have you used ${MotPricesSummaryFragment::class.java.simpleName} newInstance(...)?",
        )
    }

    /**
     * Keeps only contacts that have both an id and a first discount reason. The ID and TAGS
     * collections stay index-aligned: contacts (a, [r]), (null, …) and (c, []) yield ID [a] and
     * TAGS [r].
     */
    private fun trackContentShown(
        mainUser: ActivationInfo,
        contacts: List<ActivationInfo>,
    ) {
        val contactInfo =
            contacts.mapNotNull {
                val id = it.contactId
                if (id != null) {
                    val statusMessage = it.price?.discountReasons?.firstOrNull()
                    if (statusMessage != null) {
                        id to statusMessage
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
        builder.putString(AnalyticsAttributeKey.TYPE, "mot_contacts_fare_summary")
        // The main user's first discount reason goes in as an optional attribute.
        builder.putOptionalString(
            AnalyticsAttributeKey.PASSENGER_STATE,
            mainUser.price?.discountReasons?.firstOrNull(),
        )
        builder.putCollection(
            AnalyticsAttributeKey.ID,
            contactInfo.map { (id, _) -> id },
        )
        builder.putCollection(
            AnalyticsAttributeKey.TAGS,
            contactInfo.map { (_, tag) -> tag },
        )
        sendAnalyticsEvent(builder.build())
    }

    /**
     * The four summary views always share one visibility, driven by whether a total price exists.
     */
    private fun setSummaryVisible(isVisible: Boolean) {
        priceView.isVisible = isVisible
        summaryTag.isVisible = isVisible
        summaryTitle.isVisible = isVisible
        summarySubtitle.isVisible = isVisible
    }

    /**
     * userAndAnonymousCount receives the anonymous count in the entrance flow and 0 in the exit
     * flow.
     */
    private fun notifyPrimaryClick(
        contactIds: ArrayList<String>,
        userAndAnonymousCount: Int,
        totalPrice: CurrencyAmount?,
    ) {
        Logger.debug(
            TAG,
            "notifyPrimaryClick: contactIds= $contactIds," +
                " userAndAnonymousCount= $userAndAnonymousCount, totalPrice= $totalPrice",
        )
        (parentFragment as? PrimaryClickListener ?: activity as? PrimaryClickListener)?.let { l ->
            l.onPrimaryClick(
                contactIds = contactIds,
                userAndAnonymousCount = userAndAnonymousCount,
                totalPrice = totalPrice,
            )
        }
    }

    private fun showStatusDetails(
        mainUser: ActivationInfo,
        contacts: List<ActivationInfo>,
    ) {
        // Sends a BUTTON_CLICK event whose type marks a click on the status icon.
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK)
        builder.putString(AnalyticsAttributeKey.TYPE, "mot_discount_issues_clicked")
        sendAnalyticsEvent(builder.build())
        // The status details sheet (StatusDetailsBottomSheet, the main user's and the contacts'
        // profiles) is in no source: the click is only told.
    }

    companion object {
        private const val TAG = "MotPricesSummaryFragment"
        /**
         * These keys are shared by newInstance and the lazy readers, so renaming one side breaks
         * argument lookup.
         */
        internal const val Bus_Key_Activation_Price = "contactsPricesIntent"
        internal const val Initial_Contacts = "initialContacts"

        /**
         * Binds one single-person row: the decoration comes from the most severe profile status
         * (0, meaning none, when null), the passenger count is hidden, and the price uses the
         * activation price's amount and full price.
         */
        @JvmStatic
        internal fun bindActivationInfo(
            listItemView: ListItemView,
            statusTextView: TextView,
            activationInfo: ActivationInfo,
        ) {
            listItemView.isVisible = true
            val eligibilityStatus = activationInfo.mostSevereProfileStatus
            val taskPrice = activationInfo.price
            // A null status falls back to 0, meaning no top-end decoration.
            listItemView.setIconTopEndDecorationDrawable(eligibilityStatus?.toDecorationDrawableRes() ?: 0)
            listItemView.setTitle(activationInfo.title)
            listItemView.setSubtitle(activationInfo.subtitle)
            listItemView.setIcon(activationInfo.icon)

            // Force-unwrapped as in the group row, so rows must include an accessory view.
            val accessory = listItemView.accessoryView!!
            accessory.requireViewById<FormatTextView>(R.id.passenger_count).isGone = true
            val priceView =
                accessory.requireViewById<PriceView>(R.id.price_view)
            priceView.setPrice(
                taskPrice?.amount,
                taskPrice?.fullPrice,
                null,
            )
            val key = taskPrice?.discountReasons?.firstOrNull()
            // With no reason the previous text is left in place but the view is hidden, so stale
            // text never shows.
            if (key != null) {
                statusTextView.text = key
            }
            statusTextView.isVisible = key != null
        }

        @JvmStatic
        fun newInstance(
            contactsPricesIntent: GetPricesIntent,
            initialContacts: ArrayList<PaymentContactActivationPrice>?,
        ) = MotPricesSummaryFragment().apply {
            // The capacity of 2 matches the two entries stored below.
            val bundle = Bundle(2)
            bundle.putParcelable(Bus_Key_Activation_Price, contactsPricesIntent)
            bundle.putParcelableArrayList(
                Initial_Contacts,
                initialContacts ?: arrayListOf(),
            )
            arguments = bundle
        }
    }
}
