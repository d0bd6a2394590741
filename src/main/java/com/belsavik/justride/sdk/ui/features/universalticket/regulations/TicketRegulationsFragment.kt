/*
 * Shows a ticket's regulations as a titled, scrollable text with a back button that returns to the
 * ticket details. The title and body views and their vertical container are built lazily once per
 * fragment instance, so they outlive each view and are re-attached to the binding's scroll view in
 * initUI whenever a view is created. The view model is looked up from the arguments that
 * newInstance builds from the ticket id, plus the hosting activity. Each ticket display bundle it
 * emits sets the body text, rendered from HTML, and recolours the back button.
 */
package com.belsavik.justride.sdk.ui.features.universalticket.regulations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belsavik.justride.sdk.R
import com.belsavik.justride.sdk.databinding.FragmentUniversalTicketRegulationsBinding
import com.belsavik.justride.sdk.internal.models.ticket.TicketDisplayBundle
import com.belsavik.justride.sdk.internal.models.ticket.TicketDisplayConfiguration
import com.belsavik.justride.sdk.ui.toSpannedHtml
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketFragment
import com.belsavik.justride.sdk.ui.features.universalticket.UniversalTicketViewModel
import com.belsavik.justride.sdk.ui.features.universalticket.components.UniversalTicketViewModelAwareBundle
import com.belsavik.justride.sdk.ui.features.universalticket.components.addTintedLeftDrawable
import com.belsavik.justride.sdk.ui.features.universalticket.components.setUniversalTicketBodyTextAppearance
import com.belsavik.justride.sdk.ui.features.universalticket.components.setUniversalTicketTitleTextAppearance

class TicketRegulationsFragment : Fragment() {

    private var _binding: FragmentUniversalTicketRegulationsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it at any other time throws a
     * NullPointerException.
     */
    private val binding: FragmentUniversalTicketRegulationsBinding get() = _binding!!

    /**
     * Built on first use and kept for the fragment's lifetime, not the view's. Reading
     * titleTextView and bodyTextView here creates them as well.
     */
    private val linearLayout: LinearLayout by lazy {
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleTextView)
            addView(bodyTextView)
        }
    }

    private val titleTextView: TextView by lazy {
        TextView(context).apply {
            text = getString(R.string.com_belsavik_justride_sdk_terms)
            setUniversalTicketTitleTextAppearance()
            // The title has no top padding, and paddingVertical below it separates it from the
            // body.
            setPadding(paddingHorizontal, 0, paddingHorizontal, paddingVertical)
        }
    }

    private val bodyTextView: TextView by lazy {
        TextView(context).apply {
            setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
            setUniversalTicketBodyTextAppearance()
        }
    }

    /**
     * Read again on every access and needs an attached fragment, because resources throws
     * otherwise.
     */
    private val paddingHorizontal
        get() = resources.getDimensionPixelSize(R.dimen.com_belsavik_justride_sdk_universal_ticket_default_padding)

    private val paddingVertical
        get() = resources.getDimensionPixelSize(R.dimen.com_belsavik_justride_sdk_ticket_regulations_vertical_padding)

    /**
     * Not cached: each access resolves the view model again from the arguments and the current
     * activity, so it needs an attached activity.
     */
    private val viewModel: UniversalTicketViewModel
        get() = UniversalTicketViewModelAwareBundle.getUniversalTicketViewModel(arguments, requireActivity())

    companion object {
        // The returned fragment's arguments carry the ticket id that the viewModel getter later
        // reads.
        fun newInstance(ticketId: String): TicketRegulationsFragment {
            val fragment = TicketRegulationsFragment()
            fragment.arguments = UniversalTicketViewModelAwareBundle.createBundle(ticketId)
            return fragment
        }
    }

    private fun initUI() {
        // linearLayout may still sit inside the scroll view of an earlier, destroyed view. It is
        // detached first because a view can have only one parent, and adding it while it is still
        // attached would throw.
        binding.apply {
            (linearLayout.parent as? ViewGroup)?.removeView(linearLayout)
            termsScrollView.addScrollSubview(linearLayout)
            backButton.addTintedLeftDrawable(R.drawable.com_belsavik_justride_sdk_icon_back_small)
            // Does nothing when the parent is not a UniversalTicketFragment.
            backButton.setOnClickListener {
                (parentFragment as? UniversalTicketFragment)?.showTicketDetailsFragment()
            }
        }
    }

    private fun updateColours(ticketDisplayConfiguration: TicketDisplayConfiguration) {
        binding.apply {
            backButton.setTextColor(ticketDisplayConfiguration.navigationButtonsTintColour)
            backButton.addTintedLeftDrawable(R.drawable.com_belsavik_justride_sdk_icon_back_small)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The container is not attached here because the fragment manager adds the returned view
        // itself.
        _binding = FragmentUniversalTicketRegulationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy, and binding throws from here on until the next
        // onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()

        // Bound to the view lifecycle, so the observer is removed with the view, and a new one is
        // added each time the view is recreated.
        viewModel.ticketDisplayBundleLiveData.observe(viewLifecycleOwner) { ticketDisplayBundle: TicketDisplayBundle ->
            val regulations = ticketDisplayBundle.ticketDetails.regulations.orEmpty()
            bodyTextView.text = regulations.toSpannedHtml()

            val ticketDisplayConfiguration = ticketDisplayBundle.ticketDisplayConfiguration
            updateColours(ticketDisplayConfiguration)
        }
    }
}
