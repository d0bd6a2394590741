/*
 * Creates the fragment that displays each kind of ticket receipt, one factory method per receipt
 * type. Most methods create the matching receipt fragment and attach the item as its arguments
 * through TicketReceiptFragment.putArgs. SDK tickets instead get a fragment built by the JustRide
 * SDK and styled from the activity's theme, and that is the only place the activity is used.
 */
package app.ticketing.receipt

import androidx.fragment.app.Fragment
import com.belsavik.justride.sdk.AndroidJustRideSdk
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketFragment
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketScreenConfiguration
import com.cytadex.ticketing.validation.TicketValidationActivity
import com.cytadex.ticketing.validation.receipt.wetech.WeTechReceipt
import com.cytadex.ticketing.validation.receipt.wetech.WeTechTicketReceiptFragment
import journeyreceipt.JourneyItem
import journeyreceipt.JourneyReceiptFragment
import listreceipt.ListItem
import listreceipt.ListReceiptFragment
import ticketing.receipt.mobeepass.MobeePassReceiptFragment
import ticketing.receipt.mobeepass.MobeePassTicketItem
import otherreceipt.OtherItem
import otherreceipt.OtherReceiptFragment
import passreceipt.PassItem
import passreceipt.PassReceiptFragment
import sdkreceipt.SdkItem
import app.resources6.AttrIds
import ticketing.DimenIds
import app.util3.AttributeUtils

class ReceiptFragmentFactory(@JvmField val activity: TicketValidationActivity) : TicketReceipt.Factory<Fragment> {

    /**
     * Each create method returns a new fragment, so the host is free to add it or replace an
     * existing one.
     */
    override fun createZensaRel(item: MobeePassTicketItem): Fragment {
        val fragment = MobeePassReceiptFragment()
        TicketReceiptFragment.putArgs(fragment, item)
        return fragment
    }

    override fun createList(item: ListItem): Fragment {
        val fragment = ListReceiptFragment()
        TicketReceiptFragment.putArgs(fragment, item)
        return fragment
    }

    override fun createJourney(item: JourneyItem): Fragment {
        val fragment = JourneyReceiptFragment()
        TicketReceiptFragment.putArgs(fragment, item)
        return fragment
    }

    override fun createPass(item: PassItem): Fragment {
        val fragment = PassReceiptFragment()
        TicketReceiptFragment.putArgs(fragment, item)
        return fragment
    }

    override fun createWeTech(receipt: WeTechReceipt): Fragment {
        val fragment = WeTechTicketReceiptFragment()
        TicketReceiptFragment.putArgs(fragment, receipt)
        return fragment
    }

    override fun createOther(item: OtherItem): Fragment {
        val fragment = OtherReceiptFragment()
        TicketReceiptFragment.putArgs(fragment, item)
        return fragment
    }

    override fun createSdk(item: SdkItem): Fragment {
        // The SDK instance is looked up by the ticket's brand id.
        val sdk = AndroidJustRideSdk.getInstance(item.sdkTicket.brandId)
        val ticketId: String = item.sdkTicket.ticketId
        val configuration = UniversalTicketScreenConfiguration()
        // The theme's primary colour is used both for the activate button background and for the
        // navigation button tint.
        val color = AttributeUtils.resolveAttribute(activity, AttrIds.colorPrimary).data
        configuration.setActivateTicketButtonBackgroundColour(color)
        // The button corner radius is converted from the dimension resource to whole pixels.
        configuration.setActivateTicketButtonCornerRadius(activity.resources.getDimensionPixelSize(DimenIds.corner_radius))
        configuration.setNavigationButtonsTintColour(color)
        return UniversalTicketFragment.newInstance(sdk, ticketId, configuration)
    }
}
