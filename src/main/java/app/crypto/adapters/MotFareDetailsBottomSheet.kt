/*
 * Shows a bottom-sheet dialog that lists the main user and the contacts whose certificate status
 * is set but not APPROVED. Two lazy properties read these people from the fragment arguments and
 * filter them once. onCreateView passes both to ContactsAdapter, which puts the main user, when
 * one is kept, in row 0 and shifts the contacts down by one row. onStart reports the same filtered
 * data as a CONTENT_SHOWN analytics event each time the dialog starts. Arguments must be set
 * before the view is built, since reading contacts fails without them.
 */
package app.crypto.adapters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.AnalyticsEvent
import app.converter.ProfileCertificateHelper
import app.resources4.SimpleDialogFragment
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.R
import com.cytadex.app.mot.purchase.ActivationInfo
import com.cytadex.commons.extension.getParcelableArrayListCompat
import com.cytadex.commons.extension.getParcelableCompat
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.recordEventInFragment
import com.cytadex.payment.registration.steps.profile.certificate.PaymentCertificateStatus
import divider.DividerDecoration
import spacing.SpacingDecoration
import statusformat.CertificateStatusFormatter
import ticketholder.SparseViewHolder
import kotlin.LazyThreadSafetyMode

class MotFareDetailsBottomSheet : SimpleDialogFragment() {
    init {
        // This is called in init so the bottom-sheet theme is in place before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_Cytadex_Dialog_Bottom)
    }

    /**
     * This is null when the argument is absent, has no status or is APPROVED, and a null value
     * also removes the header row from the adapter.
     */
    private val mainUser: ActivationInfo? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelableCompat(MAIN_USER, ActivationInfo::class.java)?.takeIf {
            it.mostSevereProfileStatus != null && it.mostSevereProfileStatus != PaymentCertificateStatus.APPROVED
        }
    }
    /**
     * This throws IllegalStateException when the fragment has no arguments at all, but a missing
     * CONTACTS list gives an empty list. For example, statuses [APPROVED, null, PENDING] leave
     * only the PENDING contact.
     */
    private val contacts: List<ActivationInfo> by lazy(LazyThreadSafetyMode.NONE) {
        val args = checkNotNull(
            arguments,
        ) { "Have you used ${javaClass.simpleName} newInstance(...)?" }

        args.getParcelableArrayListCompat(CONTACTS, ActivationInfo::class.java)?.filter {
            it.mostSevereProfileStatus != null && it.mostSevereProfileStatus != PaymentCertificateStatus.APPROVED
        }.orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(
            R.layout.mot_fare_details_bottom_sheet,
            container,
            false,
        )

        val context = view.context
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)

        list.addItemDecoration(
            DividerDecoration(
                context,
                R.drawable.divider_horizontal,
            ),
        )
        list.addItemDecoration(
            DividerDecoration(
                SpacingDecoration(
                    context,
                    R.dimen.half_screen_edge,
                    R.dimen.half_screen_edge,
                ),
            ),
        )

        // The adapter gets the already filtered values, so the rows and the analytics event in
        // onStart describe the same people.
        list.adapter = ContactsAdapter(
            mainUser = mainUser,
            contacts = contacts,
        )
        view.findViewById<View>(R.id.cancel_button).setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onStart() {
        super.onStart()

        val event = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN).apply {
            setAttribute(AnalyticsAttributeKey.TYPE, "mot_discount_issues_dialog")
            // CONTACT_ID and STATUS are both mapped from the same filtered list in the same order,
            // so the entries at one index belong to one contact.
            setListAttribute(AnalyticsAttributeKey.CONTACT_ID, contacts.map { it.contactId })

            setListAttribute(
                AnalyticsAttributeKey.STATUS,
                contacts.map { CertificateStatusFormatter.analyticsValue(it.mostSevereProfileStatus) },
            )
            // When there is no main user row, null is passed as the value.
            setOptionalAttribute(
                AnalyticsAttributeKey.USER_STATUS,
                mainUser?.mostSevereProfileStatus?.let { CertificateStatusFormatter.analyticsValue(it) },
            )
        }.build()

        recordEventInFragment(
            this,
            event,
        )
    }

    inner class ContactsAdapter(
        val mainUser: ActivationInfo?,
        val contacts: List<ActivationInfo>,
    ) :
        RecyclerView.Adapter<SparseViewHolder<*>>() {

        /**
         * The main user takes one extra row. For example, 3 contacts plus a main user give 4 rows,
         * at positions 0 to 3.
         */
        override fun getItemCount(): Int =
            if (mainUser == null) contacts.size else contacts.size + 1

        override fun getItemViewType(i: Int): Int {
            // Only position 0 can be the main user row, and only when mainUser is set.
            return if (mainUser != null && i == 0) {
                VIEW_TYPE_MAIN_USER
            } else {
                VIEW_TYPE_CONTACT
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): SparseViewHolder<*> {
            // Both view types inflate one layout, and onBindViewHolder casts its root to
            // ListItemView, so that layout's root must be a ListItemView.
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.mot_fare_details_bottom_sheet_item,
                parent,
                false,
            )

            return SparseViewHolder<Any?>(view)
        }

        override fun onBindViewHolder(holder: SparseViewHolder<*>, position: Int) {
            val viewType = holder.itemViewType

            // The local copy lets the compiler smart-cast the property to non-null in the checks
            // below.
            val mainUser = mainUser
            if (viewType == VIEW_TYPE_MAIN_USER) {
                val viewHolder = holder.itemView as ListItemView

                viewHolder.setIcon(R.drawable.ic_user_24_on_surface_emphasis_low)
                viewHolder.setTitle(R.string.payment_mot_passenger_me)

                if (mainUser != null) {
                    val status = mainUser.mostSevereProfileStatus
                    if (status != null) {
                        viewHolder.subtitle = ProfileCertificateHelper.getStatusSubtitle(
                            viewHolder.context,
                            status,
                            -1L,
                        )
                        viewHolder.setIconTopEndDecorationDrawable(
                            ProfileCertificateHelper.getStatusIcon(status),
                        )
                    }
                }
            } else {
                // This removes the header offset. With a main user, position 1 maps to
                // contacts[0], and without one the position is used as the index.
                val index = if (mainUser == null) position else position - 1
                val item = contacts[index]

                val viewHolder = holder.itemView as ListItemView

                viewHolder.setIcon(R.drawable.ic_general_rider_24_on_surface_emphasis_low)
                viewHolder.setTitle(item.name)

                val status = item.mostSevereProfileStatus
                if (status != null) {
                    viewHolder.subtitle = ProfileCertificateHelper.getStatusSubtitle(
                        viewHolder.context,
                        status,
                        -1L,
                    )
                    viewHolder.setIconTopEndDecorationDrawable(
                        ProfileCertificateHelper.getStatusIcon(status),
                    )
                }
            }
        }
    }

    companion object {
        private const val CONTACTS = "contacts"
        private const val MAIN_USER = "mainUser"

        /**
         * These values must differ, because getItemViewType marks the header row with one and
         * onBindViewHolder branches on it.
         */
        private const val VIEW_TYPE_MAIN_USER = 1
        private const val VIEW_TYPE_CONTACT = 2
    }
}
