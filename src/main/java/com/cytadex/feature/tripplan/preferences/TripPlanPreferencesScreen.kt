/*
 * Shows the trip plan preferences screen: a scrolling list of up to four optional sections for
 * sort order, route type, transport types and personal settings, under a top bar with a back
 * button. TripPlanPreferencesScreen collects the view model's UI state and passes it to Content,
 * which lays out whichever sections the state holds. Every row click first records its own
 * analytics event and then sends a TripPlanPreferencesUiEvent back to the view model through
 * handleUiEvent. The view model answers with new state, which recomposes the screen. A single
 * content-shown analytics event is also sent once any section becomes available.
 */
package com.cytadex.feature.tripplan.preferences

import analytics.flow.AnalyticsEventComposables
import analytics.flow.AnalyticsFlowComposables
import android.text.TextUtils
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.cytadex.core.analytics.model.AnalyticsAttributeKey
import com.cytadex.core.analytics.model.AnalyticsEvent
import com.cytadex.core.analytics.model.AnalyticsEventKey
import com.cytadex.core.analytics.model.AnalyticsFlowKey
import com.cytadex.core.model.color.ColorRef
import com.cytadex.data.core.configuration.TripPlanAlgorithmType
import com.cytadex.data.tripplan.full.TripPlanSection.SortType
import com.cytadex.data.tripplan.preferences.TripPlanRouteType
import com.cytadex.data.tripplan.preferences.TripPlanTransportType
import com.cytadex.domain.tripplan.TripPlanWalkingPrefs
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.transportTypesMask
import components.NavigationBackButton
import components.SectionHeader
import icons.IconSource
import icons.ItemIcon
import logging.Logger
import app.theme.LocalCytadexColors
import app.theme.onSurfaceColor
import app.theme.surfaceColor
import app.ui.compose3.onClickModifier
import app.ui.compose3.toggleableModifier

/**
 * Entry point of the screen; the view model defaults to the one scoped by viewModel(), so callers
 * only need to pass the title resource.
 */
@Composable
fun TripPlanPreferencesScreen(
    titleRes: Int,
    model: TripPlanPreferencesViewModel = viewModel(),
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least started, so state
    // changes while the screen is in the background are not drawn until it returns.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // Runs on every recomposition of this function, so a log line is written for each new state
    // and not once per screen.
    Logger.d("TripPlanPreferencesScreen", "uiState=$uiState")

    val context = LocalContext.current
    // The content is wrapped in an analytics flow keyed as the trip plan options activity, so
    // events sent from inside are recorded within that flow.
    AnalyticsFlowComposables.ActivityFlowContent(AnalyticsFlowKey.TRIP_PLAN_OPTIONS_ACTIVITY) {
        // The current Context is handed to the event handler with each event.
        Content(titleRes, onUiEvent = { event -> handleUiEvent(context, model, event) }, uiState = uiState)
    }
}

/**
 * Lays out the Scaffold and passes each nullable section on unchanged; a null section is simply
 * left out further down.
 */
@Composable
fun Content(titleRes: Int, onUiEvent: (TripPlanPreferencesUiEvent) -> Unit, uiState: TripPlanPreferencesUiState) {
    // Called before the Scaffold so the content-shown check runs on every composition, whatever
    // the sections show.
    AddContentShownEventIfNeeded(uiState)
    Scaffold(
        topBar = { PreferencesTopBar(titleRes) },
    ) { padding ->
        val sortTypesSection = uiState.sortTypesSection
        val routeTypesSection = uiState.routeTypesSection
        val transportTypesSection = uiState.transportTypesSection
        val personalSection = uiState.personalSection
        // Scaffold's inner padding must be applied here, otherwise the first section would be
        // drawn under the top bar.
        PreferencesSections( // optional sections
            sortTypesSection,
            routeTypesSection,
            transportTypesSection,
            personalSection,
            onUiEvent = onUiEvent,
            modifier = Modifier.padding(padding),
        )
    }
}

/**
 * Builds and sends the content-shown analytics event, carrying the selected route type, the
 * selected sort type and masks of the available and selected transport types.
 */
@Composable
fun AddContentShownEventIfNeeded(uiState: TripPlanPreferencesUiState) {
    val analyticsRecorder = AnalyticsEventComposables.listenerLocal.current
    val sortTypesSection = uiState.sortTypesSection
    val routeTypesSection = uiState.routeTypesSection
    val transportTypesSection = uiState.transportTypesSection
    val personalSection = uiState.personalSection
    // Returning early keeps the LaunchedEffect out of the composition while every section is null,
    // so the event is not sent with empty values before the state has loaded.
    if (sortTypesSection == null && routeTypesSection == null && transportTypesSection == null && personalSection == null) return

    // Reported once, the first time any section is available
    LaunchedEffect(Unit) {
        // The key is Unit, so later state changes do not restart the effect; the values read below
        // come from the uiState held when the effect started.
        val availableTransportTypes =
            uiState.transportTypesSection?.availableTransportTypeInfos?.map { it.type } ?: emptyList()
        val selectedTransportTypes = uiState.transportTypesSection?.selectedTransportTypes ?: emptySet()
        // A missing route section gives null, and that null is passed to addAttribute as the TYPE
        // value.
        val routeType = when (uiState.routeTypesSection?.selectedRouteType) {
            TripPlanRouteType.LEAST_WALKING -> "least_walking"
            TripPlanRouteType.FASTEST -> "fastest"
            TripPlanRouteType.LEAST_TRANSFERS -> "least_transfers"
            null -> null
        }
        val sortType =
            when (uiState.sortTypesSection?.selectedSortType) {
                // The default sort is reported as the no-client-sorting value.
                SortType.NO_CLIENT_SORTING -> "trip_planner_sort_type_no_client_sorting"
                SortType.PRICE -> "trip_planner_sort_type_price"
                SortType.DURATION -> "trip_planner_sort_type_duration"
                SortType.EMISSION -> "trip_planner_sort_type_emission"
                SortType.LEAST_WALKING -> "trip_planner_sort_type_least_walking"
                SortType.LEAST_TRANSFERS -> "trip_planner_sort_type_least_transfers"
                SortType.EARLIEST_DEPARTURE -> "trip_planner_sort_type_earliest_departure"
                SortType.EARLIEST_ARRIVAL -> "trip_planner_sort_type_earliest_arrival"
                null -> null
            }
        // Two plain attributes and two masks go on one CONTENT_SHOWN event; the masks come from
        // transportTypesMask, once over the available types and once over the selected ones.
        val builder = AnalyticsEvent.Builder(AnalyticsEventKey.CONTENT_SHOWN)
        builder.addAttribute(AnalyticsAttributeKey.TYPE, routeType)
        builder.addAttribute(AnalyticsAttributeKey.SORT_TYPE, sortType)
        builder.addMask(AnalyticsAttributeKey.AVAILABLE_SETTINGS_MASK, transportTypesMask(availableTransportTypes))
        builder.addMask(AnalyticsAttributeKey.SET_SETTINGS_MASK, transportTypesMask(selectedTransportTypes))
        analyticsRecorder.onEvent(builder.build())
    }
}

/**
 * TopAppBar is marked experimental in Material 3, hence the opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PreferencesTopBar(titleRes: Int) {
    // The Cytadex theme colors object doubles as a cache for the top bar colors, so it must be the
    // same object across compositions for the cache to help.
    val appColors = LocalCytadexColors.current
    // The top bar colors are created once and cached on the theme colors
    val topAppBarColors = appColors.topAppBarColors ?: TopAppBarDefaults.topAppBarColors(
        containerColor = appColors.surfaceColor,
        navigationIconContentColor = appColors.onSurfaceColor,
        titleContentColor = appColors.onSurfaceColor,
        actionIconContentColor = appColors.onSurfaceColor,
    ).also { appColors.topAppBarColors = it }
    // The title comes from the given string resource, and the back button is the shared
    // NavigationBackButton.
    TopAppBar(
        title = { Text(stringResource(titleRes)) },
        navigationIcon = { NavigationBackButton() },
        colors = topAppBarColors,
    )
}

/**
 * Fixed order: sort, route, transport, personal. A section is drawn only when it is non-null, and
 * the scroll state can be passed in so a caller can keep or control the scroll position.
 */
@Composable
fun PreferencesSections(
    sortTypesSection: SortTypesSection?,
    routeTypesSection: RouteTypesSection?,
    transportTypesSection: TransportTypesSection?,
    personalSection: PersonalSection?,
    onUiEvent: (TripPlanPreferencesUiEvent) -> Unit,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
) {
    // The whole column scrolls as one, so long transport lists push the personal section further
    // down instead of scrolling on their own.
    Column(modifier.verticalScroll(scrollState)) {
        // Tracks whether anything has been drawn above, so a divider goes only between two present
        // sections. For example, with only route and personal present, one divider is drawn
        // between them and none at the top.
        var hasPreviousSection = false
        if (sortTypesSection != null) {
            SortTypesSection(sortTypesSection, onUiEvent)
            hasPreviousSection = true
        }
        if (routeTypesSection != null) {
            if (hasPreviousSection) {
                SectionsDivider()
            }
            RouteTypesSection(routeTypesSection, onUiEvent)
            hasPreviousSection = true
        }
        if (transportTypesSection != null) {
            if (hasPreviousSection) {
                SectionsDivider()
            }
            TransportTypesSection(transportTypesSection, onUiEvent)
            hasPreviousSection = true
        }
        // Nothing comes after the personal section, so the flag is not set again here.
        if (personalSection != null) {
            if (hasPreviousSection) {
                SectionsDivider()
            }
            PersonalSection(personalSection, onUiEvent)
        }
    }
}

/**
 * A thick divider using the surfaceVariant color, to set sections apart more strongly than the
 * thin dividers between rows.
 */
@Composable
fun SectionsDivider() {
    HorizontalDivider(thickness = 4.dp, color = MaterialTheme.colorScheme.surfaceVariant)
}

/**
 * The header is always shown, even when neither the walking row nor the accessibility row is
 * shown.
 */
@Composable
fun PersonalSection(personalSection: PersonalSection, onUiEvent: (TripPlanPreferencesUiEvent) -> Unit) {
    SectionHeader(
        title = { Text(stringResource(R.string.trip_plan_preference_personal_title)) },
        subtitle = { Text(stringResource(R.string.trip_plan_preference_personal_subtitle)) },
    )

    val walkingPrefs = personalSection.walkingPreferences
    val showAccessibilityPreferences = personalSection.showAccessibilityPreferences

    if (walkingPrefs != null) {
        PersonalSectionInfo(walkingPrefs, onUiEvent)
    }

    // The thin divider only appears when both rows are present; with just one of them no divider
    // is drawn.
    if (walkingPrefs != null && showAccessibilityPreferences) {
        HorizontalDivider()
    }

    if (showAccessibilityPreferences) {
        AccessibilityPreferencesItem(onUiEvent)
    }
}

/**
 * A clickable walking options row. The click records TRIP_PLANNER_WALK_PREFERENCES_CLICKED and
 * then sends OnPersonalWalkingPreferencesClicked.
 */
@Composable
fun PersonalSectionInfo(walkingPrefs: TripPlanWalkingPrefs, onUiEvent: (TripPlanPreferencesUiEvent) -> Unit) {
    val analyticsRecorder = AnalyticsEventComposables.listenerLocal.current
    val modifier = onClickModifier {
        analyticsRecorder.onEvent(AnalyticsEvent.Builder(AnalyticsEventKey.TRIP_PLANNER_WALK_PREFERENCES_CLICKED).build())
        onUiEvent(TripPlanPreferencesUiEvent.OnPersonalWalkingPreferencesClicked)
    }
    // An empty subtitle gives null supporting content, so the ListItem is laid out as a
    // single-line row and not with a blank second line.
    val supportingContent: (@Composable () -> Unit)? =
        if (walkingPrefs.walkOptionsSubtitle().isNotEmpty()) {
            { Text(walkingPrefs.walkOptionsSubtitle()) }
        } else {
            null
        }
    ListItem(
        modifier = modifier,
        leadingContent = { ItemIcon(IconSource.Drawable(R.drawable.ic_walk_24, ColorRef.ON_SURFACE)) },
        headlineContent = { Text(stringResource(R.string.trip_plan_preference_walk_options)) },
        supportingContent = supportingContent,
        trailingContent = { ItemIcon(IconSource.Drawable(R.drawable.ic_chevron_end_24, ColorRef.ON_SURFACE)) },
    )
}

/**
 * A row with fixed text; a click records ACCESSIBILITY_PREFERENCES_CLICKED and then sends
 * OnPersonalAccessibilityPreferencesClicked.
 */
@Composable
fun AccessibilityPreferencesItem(onUiEvent: (TripPlanPreferencesUiEvent) -> Unit) {
    val analyticsRecorder = AnalyticsEventComposables.listenerLocal.current
    ListItem(
        modifier = onClickModifier {
            analyticsRecorder.onEvent(AnalyticsEvent.Builder(AnalyticsEventKey.ACCESSIBILITY_PREFERENCES_CLICKED).build())
            onUiEvent(TripPlanPreferencesUiEvent.OnPersonalAccessibilityPreferencesClicked)
        },
        leadingContent = { ItemIcon(IconSource.Drawable(R.drawable.ic_accessibility_24, ColorRef.ON_SURFACE)) },
        headlineContent = { Text(stringResource(R.string.trip_plan_preference_accessibility)) },
        supportingContent = { Text(stringResource(R.string.trip_plan_preference_accessibility_subtitle)) },
        trailingContent = { ItemIcon(IconSource.Drawable(R.drawable.ic_chevron_end_24, ColorRef.ON_SURFACE)) },
    )
}

/**
 * Turns a nullable icon into a nullable slot, so a missing icon leaves the ListItem's leading slot
 * empty instead of drawing a blank icon.
 */
@Composable
fun iconContent(icon: IconSource?): (@Composable () -> Unit)? {
    if (icon == null) return null
    return { ItemIcon(icon) }
}

/**
 * One radio-style row. The whole row is the click target and tells accessibility services it acts
 * as a radio button.
 */
@Composable
fun SelectableOption(text: String, image: IconSource.Drawable, isSelected: Boolean, onSelected: () -> Unit) {
    val indication = LocalIndication.current
    // The trailing RadioButton has onClick = null, so it only shows the state and takes no clicks
    // or focus of its own; all clicks go through the row's selectable modifier.
    ListItem(
        modifier = Modifier.selectable(
            selected = isSelected,
            interactionSource = null,
            indication = indication,
            enabled = true,
            role = Role.RadioButton,
            onClick = { onSelected() },
        ),
        leadingContent = iconContent(image),
        headlineContent = { Text(text) },
        trailingContent = { RadioButton(selected = isSelected, onClick = null) },
    )
}

/**
 * The selectableGroup semantics on the column group the radio rows so accessibility services treat
 * them as one set of choices.
 */
@Composable
fun RouteTypesSection(routeTypesSection: RouteTypesSection, onUiEvent: (TripPlanPreferencesUiEvent) -> Unit) {
    Column(Modifier.semantics { selectableGroup() }) {
        SectionHeader(title = { Text(stringResource(R.string.trip_plan_preference_route_title)) })
        val analyticsRecorder = AnalyticsEventComposables.listenerLocal.current
        // Rows follow the order of availableRouteTypes, with a thin divider before every row
        // except the first.
        for ((index, itemValue) in routeTypesSection.availableRouteTypes.withIndex()) {
            if (index > 0) {
                HorizontalDivider()
            }

            val text = stringResource(itemValue.routeTypeLabel)
            // This when is an expression over the route type enum, so adding a route type will not
            // compile until it is given an icon here.
            val image = when (itemValue) {
                TripPlanRouteType.LEAST_WALKING -> IconSource.Drawable(R.drawable.ic_walk_24, ColorRef.ON_SURFACE)
                TripPlanRouteType.FASTEST -> IconSource.Drawable(R.drawable.ic_trophy_24, ColorRef.ON_SURFACE)
                TripPlanRouteType.LEAST_TRANSFERS -> IconSource.Drawable(R.drawable.ic_transfer_24, ColorRef.ON_SURFACE)
            }
            // A row is marked selected only when its value equals selectedRouteType; if that is
            // null or not in the list, no row is selected. A click records ROUTE_TYPE_SELECTED and
            // then sends SetRouteType, even for the row that is already selected.
            SelectableOption(text, image, isSelected = itemValue == routeTypesSection.selectedRouteType) {
                analyticsRecorder.onEvent(AnalyticsEvent.Builder(AnalyticsEventKey.ROUTE_TYPE_SELECTED).build())
                onUiEvent(TripPlanPreferencesUiEvent.SetRouteType(itemValue))
            }
        }
    }
}

/**
 * Built the same way as the route type section: a selectable group of radio rows that send
 * SetSortType when clicked.
 */
@Composable
fun SortTypesSection(sortTypesSection: SortTypesSection, onUiEvent: (TripPlanPreferencesUiEvent) -> Unit) {
    Column(Modifier.semantics { selectableGroup() }) {
        SectionHeader(
            title = { Text(stringResource(R.string.tripplan_sort_title)) },
            subtitle = { Text(stringResource(R.string.tripplan_sort_subtitle)) },
        )
        val analyticsRecorder = AnalyticsEventComposables.listenerLocal.current
        for ((index, itemValue) in sortTypesSection.availableSortTypes.withIndex()) {
            if (index > 0) {
                HorizontalDivider()
            }

            // Each sort type maps to its own label resource; as with the icons below, a new sort
            // type must be added to both mappings before this compiles.
            val text = stringResource(
                when (itemValue) {
                    SortType.NO_CLIENT_SORTING -> R.string.tripplan_sort_recommended
                    SortType.PRICE -> R.string.tripplan_sort_cheapest
                    SortType.DURATION -> R.string.tripplan_sort_duration
                    SortType.EMISSION -> R.string.tripplan_sort_lowest_co2
                    SortType.LEAST_WALKING -> R.string.tripplan_sort_least_walking
                    SortType.LEAST_TRANSFERS -> R.string.tripplan_sort_least_trasnfers
                    SortType.EARLIEST_DEPARTURE -> R.string.tripplan_sort_earliest_departure
                    SortType.EARLIEST_ARRIVAL -> R.string.tripplan_sort_earliest_arrival
                }
            )

            val image = when (itemValue) {
                SortType.NO_CLIENT_SORTING -> IconSource.Drawable(R.drawable.ic_default_sort_24, ColorRef.ON_SURFACE)
                SortType.PRICE -> IconSource.Drawable(R.drawable.ic_ticket_full_24, ColorRef.ON_SURFACE)
                SortType.DURATION -> IconSource.Drawable(R.drawable.ic_lightning_24, ColorRef.ON_SURFACE)
                SortType.EMISSION -> IconSource.Drawable(R.drawable.ic_leaf_24, ColorRef.ON_SURFACE)
                SortType.LEAST_WALKING -> IconSource.Drawable(R.drawable.ic_walk_24, ColorRef.ON_SURFACE)
                SortType.LEAST_TRANSFERS -> IconSource.Drawable(R.drawable.ic_transfer_24, ColorRef.ON_SURFACE)
                SortType.EARLIEST_DEPARTURE -> IconSource.Drawable(R.drawable.ic_departure_time_24, ColorRef.ON_SURFACE)
                SortType.EARLIEST_ARRIVAL -> IconSource.Drawable(R.drawable.ic_arrival_time_24, ColorRef.ON_SURFACE)
            }
            // Clicking records SORT_TYPE_SELECTED before sending the event, so analytics is
            // recorded even when the selection does not change.
            SelectableOption(text, image, isSelected = itemValue == sortTypesSection.selectedSortType) {
                analyticsRecorder.onEvent(AnalyticsEvent.Builder(AnalyticsEventKey.SORT_TYPE_SELECTED).build())
                onUiEvent(TripPlanPreferencesUiEvent.SetSortType(itemValue))
            }
        }
    }
}

/**
 * A checkbox row that toggles. Its content description is replaced by accessibilityText, so screen
 * readers read that text instead of the title.
 */
@Composable
fun SelectableItem(
    title: String,
    image: IconSource?,
    isSelected: Boolean,
    accessibilityText: String,
    onClick: () -> Unit
) {
    // The new checked value passed in by toggleableModifier is ignored; the caller's onClick
    // decides what the new state is.
    val modifier = toggleableModifier(isSelected) { _ -> onClick() }
    ListItem(
        modifier = modifier.semantics { contentDescription = accessibilityText },
        leadingContent = iconContent(image),
        headlineContent = { Text(title) },
        trailingContent = { Checkbox(checked = isSelected, onCheckedChange = null) },
    )
}

/**
 * Lists every available transport type as a checkbox row. The header text depends on the algorithm
 * type: PREFERRED gets its own wording and every other algorithm type shares the other one.
 */
@Composable
fun TransportTypesSection(transportTypesSection: TransportTypesSection, onUiEvent: (TripPlanPreferencesUiEvent) -> Unit) {
    val algorithmType = transportTypesSection.algorithmType
    val typeInfos = transportTypesSection.availableTransportTypeInfos
    if (algorithmType == TripPlanAlgorithmType.PREFERRED) {
        SectionHeader(
            title = { Text(stringResource(R.string.trip_plan_preference_preferred_transport_title)) },
            subtitle = { Text(stringResource(R.string.trip_plan_preference_preferred_transport_subtitle)) },
        )
    } else {
        SectionHeader(
            title = { Text(stringResource(R.string.trip_plan_preference_transport_title)) },
            subtitle = { Text(stringResource(R.string.trip_plan_preference_transport_subtitle)) },
        )
    }
    val analyticsRecorder = AnalyticsEventComposables.listenerLocal.current

    val itemCount = typeInfos.size
    // Format string for the screen reader's position in the list; it is given the 1-based index
    // and the item count.
    val textVoiceover = stringResource(R.string.voiceover_one_outof_another)

    for ((index, itemValue) in typeInfos.withIndex()) {
        if (index > 0) {
            HorizontalDivider()
        }

        val transportType = itemValue.type
        // A name supplied by the server, when present, takes the place of the built-in label for
        // that transport type.
        val text = itemValue.name ?: stringResource(
            when (transportType) {
                TripPlanTransportType.BUS -> R.string.transit_type_default_bus
                TripPlanTransportType.TRAM -> R.string.transit_type_default_tram
                TripPlanTransportType.SUBWAY -> R.string.transit_type_default_subway
                TripPlanTransportType.TRAIN -> R.string.transit_type_default_rail
                TripPlanTransportType.FERRY -> R.string.transit_type_default_ferry
                TripPlanTransportType.CABLE -> R.string.transit_type_default_cable
                TripPlanTransportType.GONDOLA -> R.string.transit_type_default_gondola
                TripPlanTransportType.FUNICULAR -> R.string.transit_type_default_funicular
                TripPlanTransportType.BICYCLE -> R.string.trip_plan_preference_bike
                TripPlanTransportType.CAR -> R.string.trip_plan_preference_car
                TripPlanTransportType.SCOOTER -> R.string.trip_plan_preference_scooter
                TripPlanTransportType.MOPED -> R.string.trip_plan_preference_moped
                TripPlanTransportType.PERSONAL_CAR -> R.string.trip_plan_preference_personal_car
            }
        )

        // A supplied icon image takes priority. Without one, personal mobility types use built-in
        // drawables, and transit types get null and so show no leading icon.
        val image = itemValue.icon?.let { IconSource.FromImage(it) } ?: when (transportType) {
            TripPlanTransportType.BICYCLE -> IconSource.Drawable(R.drawable.ic_bicycle_24, ColorRef.ON_SURFACE)
            TripPlanTransportType.CAR -> IconSource.Drawable(R.drawable.ic_car_24, ColorRef.ON_SURFACE)
            TripPlanTransportType.PERSONAL_CAR -> IconSource.Drawable(R.drawable.ic_car_24, ColorRef.ON_SURFACE)
            TripPlanTransportType.SCOOTER -> IconSource.Drawable(R.drawable.ic_scooter_24, ColorRef.ON_SURFACE)
            TripPlanTransportType.MOPED -> IconSource.Drawable(R.drawable.ic_scooter_24, ColorRef.ON_SURFACE)
            TripPlanTransportType.BUS,
            TripPlanTransportType.TRAM,
            TripPlanTransportType.SUBWAY,
            TripPlanTransportType.TRAIN,
            TripPlanTransportType.FERRY,
            TripPlanTransportType.CABLE,
            TripPlanTransportType.GONDOLA,
            TripPlanTransportType.FUNICULAR -> null
        }
        // For example, the third of five rows formats the string with 3 and 5.
        val position = textVoiceover.format(index + 1, itemCount)
        // Empty parts are dropped before joining, so a row whose name is empty is read as the
        // position alone, with no leading comma. For example, "Bus" and a position text are joined
        // as "Bus,<position>".
        val subText = listOf<String?>(text, position)
            .filterNot { TextUtils.isEmpty(it) }
            .joinToString(separator = ",")

        // This is the state before the click; SetTransportType gets the state the click asks for.
        val isSelected = transportType in transportTypesSection.selectedTransportTypes
        // The click records TRANSPORT_TRANSIT_SERVICES_SELECTED and then sends the negated flag,
        // so the view model gets the new checked state, not the old one.
        SelectableItem(
            title = text,
            image = image,
            isSelected = isSelected,
            accessibilityText = subText,
            onClick = {
                analyticsRecorder.onEvent(AnalyticsEvent.Builder(AnalyticsEventKey.TRANSPORT_TRANSIT_SERVICES_SELECTED).build())
                onUiEvent(TripPlanPreferencesUiEvent.SetTransportType(transportType, isChecked = !isSelected))
            },
        )
    }
}
