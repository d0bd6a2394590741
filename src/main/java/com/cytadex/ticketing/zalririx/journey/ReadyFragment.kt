/*
 * Renders the ready-to-start journey: the chosen station, a class and discount summary, and an
 * optional bundles entry. onViewCreated looks up the views once, wires each click to a view model
 * call and collects Ready states from the shared view model. updateUi then redraws the screen for
 * every such state. Station picking goes through an activity result launcher, whose result is
 * handed back to the view model.
 */
package com.cytadex.ticketing.zalririx.journey

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelLazy
import app.resources4.SimpleFragment
import com.cytadex.commons.utils.UiUtils
import com.cytadex.design.view.list.ListItemView
import com.cytadex.extension.collectWithLifecycle
import com.cytadex.extension.lazyAnalyticsTarget
import com.cytadex.ticketing.zalririx.model.ZalririxClassLevel
import kotlinx.coroutines.flow.filterIsInstance
import app.resources9.Layouts
import resources.PluralIds
import app.resources9.StringIds
import app.resources9.ViewIds
import app.util3.StringUtils2

class ReadyFragment : SimpleFragment() {

    /**
     * These view references stay null until onViewCreated, and updateUi reaches them only through
     * safe calls.
     */
    private var stationItem: ListItemView? = null
    private var additionalOptionsItem: ListItemView? = null
    private var bundlesItem: ListItemView? = null
    private var bundlesDivider: ImageView? = null

    val viewBinding = lazyAnalyticsTarget()

    // Shares the journey view model of the parent fragment
    private val viewModel by ViewModelLazy(
        ZalririxJourneyViewModel::class,
        { requireParentFragment().viewModelStore },
        { requireParentFragment().defaultViewModelProviderFactory },
        { requireParentFragment().defaultViewModelCreationExtras }
    )

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val stationPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.processStationPickerResult(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(Layouts.zalririx_journey_ready_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stationItem = view.findViewById(ViewIds.station)
        // The launcher is handed to the view model, which decides whether and how to start the
        // picker.
        stationItem?.setOnClickListener { viewModel.selectStation(stationPickerLauncher) }

        additionalOptionsItem = view.findViewById(ViewIds.additional_options)
        additionalOptionsItem?.setOnClickListener { viewModel.editAdditionalOptions() }

        bundlesItem = view.findViewById(ViewIds.bundles)
        // The bundles row is shown or hidden by updateUi through the state's showBundleView flag.
        bundlesItem?.setOnClickListener { viewModel.executeAction(ZalririxAction.SHOW_BUNDLE_VIEW) }

        bundlesDivider = view.findViewById(ViewIds.bundles_divider)

        // Only Ready states reach updateUi, and any other state leaves the last rendered values on
        // screen.
        viewModel.state.filterIsInstance(ZalririxJourneyState.Ready::class).collectWithLifecycle(viewLifecycleOwner) { updateUi(it) }
    }

    private fun updateUi(readyState: ZalririxJourneyState.Ready) {
        stationItem?.setText(readyState.chosenStation.name)

        // When the state changes, the subtitle is rebuilt from scratch rather than patched.
        additionalOptionsItem?.let {
            // The when is used as a value, so every class level needs a branch here.
            val classesText = when (readyState.additionalOptions.classLevel) {
                ZalririxClassLevel.FIRST -> getString(StringIds.class_choice_first)
                ZalririxClassLevel.SECOND -> getString(StringIds.class_choice_second)
            }

            // The result is null when discountInfo is null, when discounts is null or when the
            // list is empty, so in those cases no discount text is built.
            val discountsSubtitle = readyState.additionalOptions.discountInfo?.discounts?.takeIf { it.isNotEmpty() }
                ?.let {
                    // The size is passed as both the plural quantity and the format argument, so
                    // for example 2 discounts picks the plural form and fills in 2.
                    requireContext().resources.getQuantityString(PluralIds.swipe_added_vouchers, it.size, it.size)
                }

            // The class text and the optional discount text are passed with the pipe delimiter
            // string.
            it.setSubtitle(
                StringUtils2.joinNonEmpty(getString(StringIds.string_list_delimiter_pipe), classesText, discountsSubtitle)
            )
        }
        // The bundles row and its divider are toggled together, so the divider never shows without
        // the row.
        UiUtils.setViewsVisibility(
            if (readyState.showBundleView) View.VISIBLE else View.GONE,
            bundlesItem,
            bundlesDivider
        )
    }
}
