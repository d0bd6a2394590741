/*
 * Shows a ticket's details tab and rebuilds its content from the shared ticket view model's
 * display bundle each time that bundle changes. Each rebuild creates a vertical layout of fragment
 * containers, fills them with child fragments through one child fragment transaction, and swaps
 * the result into the frosted scroll view. The back and terms buttons forward navigation to the
 * parent universal ticket fragment. Their colours follow the display configuration, and their
 * placement is decided after layout from their measured widths.
 */
package com.belsavik.justride.sdk.ui.features.universalticket.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.belsavik.justride.sdk.R
import com.belsavik.justride.sdk.databinding.FragmentUniversalTicketDetailsBinding
import com.belsavik.justride.sdk.internal.models.ticket.TicketDisplayConfiguration
import com.belsavik.justride.sdk.models.ticket.TicketDetails
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketFragment
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketViewModel
import com.belsavik.justride.sdk.ui.features.universalticket.components.UniversalTicketViewModelAwareBundle
import com.belsavik.justride.sdk.ui.features.universalticket.components.addTintedLeftDrawable
import com.belsavik.justride.sdk.ui.features.universalticket.details.activation_end.ActivationEndFragment
import com.belsavik.justride.sdk.ui.features.universalticket.details.activation_start.ActivationStartFragment
import com.belsavik.justride.sdk.ui.features.universalticket.details.purchase.PurchaseFragment
import com.belsavik.justride.sdk.ui.features.universalticket.details.ticketid.TicketIdFragment
import com.belsavik.justride.sdk.ui.features.universalticket.details.trip.TripFragment
import com.belsavik.justride.sdk.ui.features.universalticket.details.validity.ValidityFragment

/**
 * The details tab of the Ticket. Contains all ticket details fragments that live within it (i.e. they
 * should die when this tab dies).
 */
class TicketDetailsFragment : Fragment() {

    // Nullable fragment binding, cleared in onDestroyView.
    private var _binding: FragmentUniversalTicketDetailsBinding? = null

    // Access the non-nullable binding internally.
    private val binding get() = _binding!!

    // The details layout currently shown in the scroll view, cleared in onDestroyView.
    private var ticketDetailsLayout: LinearLayout? = null

    /**
     * The ticket id is read back from the arguments on every access, and the view model comes from
     * the activity's store keyed by that id. Fragments of the same activity with the same ticket
     * id therefore share one instance. Access throws MissingArgumentException if the arguments or
     * the id are absent.
     */
    private val viewModel: UniversalTicketViewModel
        get() = with(UniversalTicketViewModelAwareBundle) {
            arguments.getUniversalTicketViewModel(requireActivity())
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUniversalTicketDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding and the details layout here stops them being held after the view
        // is gone; the binding getter throws if it is used after this point.
        _binding = null
        ticketDetailsLayout = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so the binding is
        // valid inside the callback.
        viewModel.ticketDisplayBundleLiveData.observe(viewLifecycleOwner) { ticketDisplayBundle ->
            ticketDetailsLayout?.let { (it.parent as? ViewGroup)?.removeView(it) }
            // The previous layout is detached from its parent just above, so the scroll view only
            // ever holds the layout from the latest emission.
            val newLayout = createTicketDetailsLayout(ticketDisplayBundle.ticketDetails)
            ticketDetailsLayout = newLayout
            binding.frostedScrollView.addScrollSubview(
                newLayout
            )
            updateColours(ticketDisplayBundle.ticketDisplayConfiguration)
        }

        // These first tinted drawables are applied before any display configuration has arrived;
        // updateColours adds them again later.
        binding.backButton.addTintedLeftDrawable(R.drawable.com_belsavik_justride_sdk_icon_back_small)
        binding.termsButton.addTintedLeftDrawable(R.drawable.com_belsavik_justride_sdk_icon_terms)

        binding.backButton.setOnClickListener {
            (parentFragment as? UniversalTicketFragment)?.showMainTicketFragment()
        }

        binding.termsButton.setOnClickListener {
            (parentFragment as? UniversalTicketFragment)?.showTicketRegulationsFragment()
        }

        // Once the buttons are measured, stack them if they don't fit side by side.
        view.post {
            // Posting defers the check until after layout, when the button and container widths
            // are measured; measured widths would still be zero if this ran directly.
            updateNavigationLayout()
        }
    }

    /**
     * Sections are added in a fixed order: validity, optional activation start, optional
     * activation end, trip, purchase and ticket id. With SHOW_DIVIDER_MIDDLE, a divider appears
     * only between neighbouring sections.
     */
    private fun createTicketDetailsLayout(ticketDetails: TicketDetails): LinearLayout {
        val context = requireContext()

        val layout = LinearLayout(context).apply {
            // A generated id gives the newly built layout an id that is unique at runtime.
            id = View.generateViewId()
            orientation = LinearLayout.VERTICAL
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = context.getDrawable(R.drawable.com_belsavik_justride_sdk_list_divider)
            dividerPadding = this@TicketDetailsFragment.resources.getDimensionPixelSize(R.dimen.com_belsavik_justride_sdk_universal_ticket_default_padding)
        }

        val activationStart = ticketDetails.activationSummary.activationStart
        val activationEnd = ticketDetails.activationSummary.activationEnd
        val paymentDetails = ticketDetails.paymentDetails
        val purchasedDate = ticketDetails.purchasedDate
        val ticketId = ticketDetails.ticketId
        val ticketState = ticketDetails.state
        
        // Create the fragment transaction that makes all fragments live under the details tab.
        val fragmentTransaction = childFragmentManager.beginTransaction()

        // Each container is added to the layout with a fixed resource id, and that same id is
        // passed to the transaction call for its fragment.
        layout.addView(createFragmentContainerView(context, R.id.validityFragmentContainer))
        ValidityFragment.newInstance(ticketId).let {
            fragmentTransaction.g(R.id.validityFragmentContainer, it, null)
        }

        // When activationStart is null, no container or fragment is created, so the section is
        // omitted rather than left empty.
        if (activationStart != null) {
            layout.addView(createFragmentContainerView(context, R.id.activationStartFragmentContainer))
            ActivationStartFragment.newInstance(activationStart).let {
                fragmentTransaction.g(R.id.activationStartFragmentContainer, it, null)
            }
        }

        // The activation end section requires both a non-null end and a state equal to exactly
        // "ACTIVE". For example, a ticket in any other state with an end value gets no such
        // section.
        if (activationEnd != null && ticketState == "ACTIVE") {
            layout.addView(createFragmentContainerView(context, R.id.activationEndFragmentContainer))
            ActivationEndFragment.newInstance(activationEnd).let {
                fragmentTransaction.g(R.id.activationEndFragmentContainer, it, null)
            }
        }

        layout.addView(createFragmentContainerView(context, R.id.tripFragmentContainer))
        TripFragment.newInstance(ticketDetails).let {
            fragmentTransaction.g(R.id.tripFragmentContainer, it, null)
        }

        layout.addView(createFragmentContainerView(context, R.id.purchaseFragmentContainer))
        PurchaseFragment.newInstance(paymentDetails, purchasedDate).let {
            fragmentTransaction.g(R.id.purchaseFragmentContainer, it, null)
        }

        layout.addView(createFragmentContainerView(context, R.id.ticketIdFragmentContainer))
        TicketIdFragment.newInstance(ticketId).let {
            fragmentTransaction.g(R.id.ticketIdFragmentContainer, it, null)
        }

        // This call on the transaction comes only after every section has been added to it, so all
        // child fragments go through one transaction on childFragmentManager.
        fragmentTransaction.e()

        return layout
    }

    /**
     * FragmentContainerView extends FrameLayout, so the declared return type still allows addView
     * on the parent layout. Width fills the parent, and height wraps the hosted fragment.
     */
    private fun createFragmentContainerView(context: Context, id: Int): FrameLayout = FragmentContainerView(context).apply {
        this.id = id
        this.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * The same navigationButtonsTintColour is used for both buttons' text, and the drawables are
     * added again after the text colour is set.
     */
    private fun updateColours(displayConfiguration: TicketDisplayConfiguration) {
        binding.backButton.setTextColor(displayConfiguration.navigationButtonsTintColour)
        binding.termsButton.setTextColor(displayConfiguration.navigationButtonsTintColour)
        binding.backButton.addTintedLeftDrawable(R.drawable.com_belsavik_justride_sdk_icon_back_small)
        binding.termsButton.addTintedLeftDrawable(R.drawable.com_belsavik_justride_sdk_icon_terms)
    }

    private fun updateNavigationLayout() {
        // In the stacked case, terms sits at the top start and back sits below it at the bottom
        // start. Otherwise, back is at the start and terms is at the end, both centred vertically.
        if (needsLargeTextLayout()) {
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                addRule(RelativeLayout.BELOW, binding.termsButton.id)
                addRule(RelativeLayout.ALIGN_PARENT_START)
            }.also { binding.backButton.layoutParams = it }

            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.ALIGN_PARENT_START)
            }.also { binding.termsButton.layoutParams = it }

        } else {
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }.also { binding.backButton.layoutParams = it }

            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }.also { binding.termsButton.layoutParams = it }
        }
    }

    private fun needsLargeTextLayout(): Boolean {
        // The buttons are stacked when their combined widths exceed the navigation layout. For
        // example, 200 + 250 = 450 px against a 400 px container returns true, while 400 px
        // exactly returns false.
        return (binding.backButton.width + binding.termsButton.width) > binding.navigationLayout.width
    }

    companion object {
        fun newInstance(ticketId: String): TicketDetailsFragment {
            return TicketDetailsFragment().apply {
                // Storing the id through createBundle keeps the key consistent with the
                // getTicketId lookup made by the viewModel getter.
                arguments = UniversalTicketViewModelAwareBundle.createBundle(ticketId)
            }
        }
    }
}
