/*
 * Runs one of many unrelated callbacks through a single Function1, choosing the branch by the
 * fixed integer a and casting the captured b and the incoming argument to the types that branch
 * expects. The branches handle Compose drag, text and draw steps, home-screen suggestion
 * analytics, result handling for several screens, trip-plan leg previews, arrival-time formatting,
 * map zoom, order-extra quantities, request building and a day-picker lookup. The only state is b
 * and a, so each call stands alone. Pairing a with the wrong b or argument type fails with
 * ClassCastException, and any a outside 0..20 falls through to the final else branch.
 */
package androidx.compose.animation.core

import android.location.Location
import androidx.datastore.core.CorruptionException
import com.cytadex.app.home.homepage2.Homepage2Fragment
import com.cytadex.app.taxi.providers.TaxiOrderExtra
import com.cytadex.app.tod.order.extras.TodOrderSelectedExtra
import com.cytadex.core.model.color.ColorRef
import com.cytadex.core.model.time.UtcTime
import com.cytadex.feature.tripplan.model.LegPreviewItem
import com.cytadex.feature.tripplan.model.TripPlanCalculator
import com.cytadex.map.whenMapReady
import com.cytadex.network.model.ServerId
import com.cytadex.request.RequestContext
import imagemodels.ImageModel
import immutablelists.PersistentLists
import app.styledtext.TextResource
import kotlin.time.DurationUnit

/** Runs one of several merged lambda bodies, chosen by [a], on the captured value [b]. */
class p1_2(val b: Any?, val a: Int) : Function1<Any?, Any?> {
    /**
     * The suppression is needed because several branches cast to generic types such as Map or
     * Function1, whose type arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // a never changes after construction, so every call on one instance takes the same branch.
        val kind = a

        // Some branches leave with an explicit return inside run, and others yield the value of
        // the when expression. Either way that value becomes the result of invoke.
        return when (kind) {
            0 -> {
                val transition = b as Transition<*>
                val step = arg as androidx.compose.runtime.m0_2
                w1_2.a(transition)
            }
            1 -> run {
                val dragState = b as androidx.compose.foundation.gestures.p0_2
                val gemiValue = arg as geometry.PackedOffset
                // The offset goes in as its raw packed Long and comes back as a packed Long, which
                // is wrapped again. The drag state's own k and j fields are passed on either side
                // of it.
                val c2 = dragState.c(dragState.k, gemiValue.packedValue, dragState.j)
                geometry.PackedOffset(c2)
            }
            2 -> run {
                val itemProvider = b as androidx.compose.foundation.lazy.layout.s_2
                val intIndices = arg as List<*>
                // Only the first two list elements are used, each converted with toInt, so 3.7
                // becomes 3. A list shorter than two elements throws IndexOutOfBoundsException.
                androidx.compose.foundation.lazy.l0_2(itemProvider, (intIndices.get(0) as Number).toInt(), (intIndices.get(1) as Number).toInt())
            }
            3 -> run {
                val sync = b as androidx.compose.foundation.text.input.internal.i_2
                val holder = arg as androidx.compose.ui.text.b_2
                androidx.compose.foundation.text.input.internal.i_2.Z1(sync.s, holder.b, sync.t, sync.u)
                // The branch always returns true once the call completes, whatever the call
                // produced.
                return true
            }
            4 -> run {
                val animatable = b as Animatable<*, *>
                val drawScope = arg as androidx.compose.ui.graphics.m0_2
                // d() is read as a Number and narrowed to Float, so any numeric animatable value
                // is accepted.
                val fraction = (animatable.d() as Number).toFloat()
                val startFraction = androidx.compose.material3.n5_2.d(drawScope, fraction)
                val endFraction = androidx.compose.material3.n5_2.e(drawScope, fraction)
                // A zero denominator is mapped to 1.0 so the float division never yields Infinity
                // or NaN. For example, a start of 0.3 and an end of 0.6 pass 0.5.
                drawScope.u(if (endFraction == 0.0f) 1.0f else startFraction / endFraction)
                // This runs after u, so both calls act on the same draw scope in this order.
                drawScope.t0(androidx.compose.material3.n5_2.c)
                Unit
            }
            5 -> run {
                val value = b as androidx.compose.ui.semantics.b0_2
                val node = arg as androidx.compose.material3.internal.ParentSemanticsNode
                // p is set before o runs, so the callback already sees the flag as true. After
                // that, T is called and the branch returns false.
                node.p = true
                node.o.invoke(value)
                androidx.compose.ui.node.f_2.f(node).T()
                return false
            }
            6 -> run {
                // The whole result is whatever the tracking helper's b returns for the captured
                // object and callback.
                return com.zalririx.sdk.internal.services.tracking.g_2.b(b as com.zalririx.sdk.internal.services.tracking.g_2, arg as Function1<Any?, Unit>)
            }

            7 -> {
                val fragment = b as com.cytadex.app.home.dashboard.suggestions.CompactSmartCardsFragment
                val results = arg as Map<com.cytadex.app.home.dashboard.suggestions.SuggestionResult, Float>
                val adapter = fragment.adapter
                // The page margin decoration is applied only when the adapter holds exactly one
                // item. isRtl picks the right-to-left or left-to-right decoration.
                if (adapter.items.size == 1) {
                    val viewPager = fragment.viewPager
                    val pageMarginPxValue = if (fragment.isRtl) fragment.rtlItemDecoration else fragment.ltrItemDecoration
                    viewPager.j.f0(pageMarginPxValue)
                }
                // When homePage is null, the visibility update is skipped, but every analytics
                // event below is still recorded.
                fragment.homePage?.let { homePage ->
                    val homepage = homePage.homepageFragment
                    // Cards are shown when at least one suggestion is not empty
                    val anySuggestionValid = results.keys.any { !it.isEmpty }
                    // any on an empty map is false, so an empty result set clears hasSuggestions
                    // and takes the animateCompactCards path.
                    homepage.hasSuggestions = anySuggestionValid
                    if (anySuggestionValid) {
                        val offset = homePage.offset
                        // The cards are shown 400 ms later through the cards view's message queue.
                        // The offset is read now, not when the delayed call runs.
                        homePage.cardsView.postDelayed({ Homepage2Fragment.showCompactCards(homepage, offset) }, 400L)
                    } else {
                        Homepage2Fragment.animateCompactCards(homepage)
                    }
                }
                // This collects the type of each loaded key for the summary event. Duplicate types
                // are kept.
                val successTypeSet = mutableListOf<String>()
                // Each entry records exactly one event. Loaded keys give DATA_LOADED with
                // loadedType and duration. Other keys give EXPERIMENT_DATA with type, emptiness,
                // distance and SUCCESS false.
                results.forEach { (key, durationSeconds) ->
                    if (key.isLoaded) {
                        val analyticsEvent = com.cytadex.core.analytics.model.AnalyticsEvent.AnalyticsEventBuilder(com.cytadex.core.analytics.model.AnalyticsEventKey.DATA_LOADED)
                        val typeAttr = com.cytadex.core.analytics.model.AnalyticsAttributeKey.TYPE
                        analyticsEvent.putString(typeAttr, key.loadedType)
                        analyticsEvent.putString(com.cytadex.core.analytics.model.AnalyticsAttributeKey.DURATION, durationSeconds.toString())
                        fragment.getAnalyticsRecorder().record(analyticsEvent.build())
                        // The summary list gets key.type, while the event above used
                        // key.loadedType.
                        successTypeSet.add(key.type)
                    } else {
                        val analyticsEvent = com.cytadex.core.analytics.model.AnalyticsEvent.AnalyticsEventBuilder(com.cytadex.core.analytics.model.AnalyticsEventKey.EXPERIMENT_DATA)
                        val  typeAttr = com.cytadex.core.analytics.model.AnalyticsAttributeKey.TYPE
                        analyticsEvent.putString(typeAttr, key.type)
                        analyticsEvent.putBoolean(com.cytadex.core.analytics.model.AnalyticsAttributeKey.IS_EMPTY, key.isEmpty)
                        analyticsEvent.putString(com.cytadex.core.analytics.model.AnalyticsAttributeKey.DISTANCE, key.distance.toString())
                        analyticsEvent.putBoolean(com.cytadex.core.analytics.model.AnalyticsAttributeKey.SUCCESS, false)
                        fragment.getAnalyticsRecorder().record(analyticsEvent.build())
                    }
                }
                val event = com.cytadex.core.analytics.model.AnalyticsEvent.AnalyticsEventBuilder(com.cytadex.core.analytics.model.AnalyticsEventKey.DATA_LOADED)
                event.putString(com.cytadex.core.analytics.model.AnalyticsAttributeKey.TYPE, "suggestions_result")
                // The summary duration adds the values of every entry, loaded or not. For example,
                // 0.4 and 1.1 give 1.5, and an empty map gives "0.0".
                event.putString(com.cytadex.core.analytics.model.AnalyticsAttributeKey.DURATION, results.values.sum().toString())
                // Loaded types are joined with commas, such as "a,b". The string is empty when
                // nothing loaded.
                event.putString(com.cytadex.core.analytics.model.AnalyticsAttributeKey.RESULTS_QUERY_STRING, successTypeSet.joinToString(","))
                fragment.getAnalyticsRecorder().record(event.build())
                // The impression event is always recorded last, after the per-key and summary
                // events, even when no suggestion was valid.
                fragment.getAnalyticsRecorder().record(com.cytadex.core.analytics.model.AnalyticsEvent.AnalyticsEventBuilder(com.cytadex.core.analytics.model.AnalyticsEventKey.CONTENT_SHOWN).apply { putString(com.cytadex.core.analytics.model.AnalyticsAttributeKey.TYPE, "suggestions_impression") }.build())
                return Unit
            }
            8 -> {
                val fragment = b as com.cytadex.app.home.dashboard.suggestions.itinerary.FrequentItinerarySuggestionFragment
                val suggestion = arg as shared.Result<*>
                // The value is cast before the success check, and the cast allows null.
                val itinerary = suggestion.value as com.cytadex.itinerary.model.Itinerary?
                if (suggestion.isSuccess && itinerary != null) {
                    fragment.showItinerary(itinerary)
                } else {
                    fragment.showErrorMessage()
                }
                return Unit
            }
            9 -> {
                val activity = b as com.cytadex.app.melrerex.MelreRexActivity
                val stop = arg as com.cytadex.transit.TransitStop
                val viewModel = activity.lazyHelper.value
                // The map work waits for the map to be ready, using a p_2 built from 4, the view
                // model and the stop. The header below is filled at once, without waiting.
                whenMapReady(viewModel.mapFragment, androidx.compose.foundation.text.contextmenu.internal.p_2(4, viewModel, stop))
                com.cytadex.commons.utils.UiUtils.setTextOrVisibility(activity.stopHeader, stop.name, 4)
                app.image.glide2.ImageLoader.setCompoundImage(activity.stopHeader, com.cytadex.commons.utils.UiUtils.Edge.LEFT, stop.image)
                return Unit
            }
            10 -> {
                val fragment = b as com.cytadex.app.tod.center.subscriptions.TodWeeklySubscriptionDetailsFragment
                val result = arg as shared.Result<*>?
                fragment.hideWaitDialog()
                // A null result does nothing more.
                if (result != null) {
                    // Only a success whose value is true finishes the activity. A success carrying
                    // false goes to the error dialog with result.error.
                    if (result.isSuccess && (result.value as Boolean)) {
                        val activity = fragment.cytadexActivity
                        // If the fragment has no activity, the finish call is skipped.
                        activity?.finish()
                    } else {
                        val message = requests.ErrorDialogs.create(fragment.requireContext(), null, result.error)
                        fragment.showAlertDialog(message)
                    }
                }
                return Unit
            }
            11 -> run {
                // Returns a boxed true when a job with this id is present in jobsById.
                return java.lang.Boolean.valueOf((b as com.cytadex.core.job.JobManager).jobsById.containsKey(arg as String))
            }

            12 -> {
                // Maps one trip leg to a preview item, or to null so the leg is left out. The
                // is-checks run in order and the first match wins. Any leg type not listed gives
                // null.
                val config = b as app.config2.AppTripPlanLegPreviewConfiguration
                val leg = arg as legs.Leg

                return if (leg is legs.BicycleLeg) {
                    val time = leg.time
                    // Leg length is taken from the leg's end and start times.
                    val duration = UtcTime.durationBetween(time.end, time.start)
                    // Legs shorter than minBikeDuration are dropped. Longer legs show their
                    // duration only from bikeDurationDisplayThreshold up. With a minimum of 2 and
                    // a threshold of 5 minutes, a 3-minute leg shows only its icon and a 7-minute
                    // leg shows 7.
                    if (duration < config.minBikeDuration) null
                    else LegPreviewItem(ImageModel.ImageBadge(com.cytadex.feature.tripplan.TripPlanDrawableIds.ic_bicycle_24, ColorRef.ON_SURFACE_EMPHASIS_HIGH), if (duration >= config.bikeDurationDisplayThreshold) duration else null, texts = PersistentLists.of(TextResource.ResId(com.cytadex.feature.tripplan.StringResourceIds.voice_over_suggest_routes_bike)))
                } else if (leg is legs.BicycleRentalLeg) {
                    val time = leg.time
                    val duration = UtcTime.durationBetween(time.end, time.start)
                    if (duration < config.minBikeDuration) null
                    else {
                        val startLocation = leg.origin
                        // A rental that starts at a bicycle stop uses that stop's image. Any other
                        // origin gets the generic bicycle badge.
                        val image = if (startLocation is com.cytadex.data.tripplan.model.leg.LegLocationBicycleStop) {
                            TripPlanCalculator.bicycleStopImage(startLocation.stop)
                        } else {
                            ImageModel.ImageBadge(com.cytadex.feature.tripplan.TripPlanDrawableIds.ic_bicycle_24, ColorRef.ON_SURFACE_EMPHASIS_HIGH)
                        }
                        // Unlike the plain bike leg, the rental's accessibility text carries whole
                        // minutes. toLong truncates, so 7 min 59 s reads as 7.
                        LegPreviewItem(image, if (duration >= config.bikeDurationDisplayThreshold) duration else null, texts = PersistentLists.of(TextResource.ResIdWithParams(com.cytadex.feature.tripplan.StringResourceIds.voice_over_suggest_routes_bike, PersistentLists.of(duration.toLong(DurationUnit.MINUTES)))))
                    }
                } else if (leg is legs.CarLeg) {
                    val time = leg.time
                    val duration = UtcTime.durationBetween(time.end, time.start)
                    // Car legs have no minimum length and always show their duration.
                    LegPreviewItem(ImageModel.ImageBadge(com.cytadex.feature.tripplan.TripPlanDrawableIds.ic_car_24, ColorRef.ON_SURFACE), duration, texts = PersistentLists.of(TextResource.ResIdWithParams(com.cytadex.feature.tripplan.StringResourceIds.voice_over_suggest_routes_drive, PersistentLists.of(duration.toLong(DurationUnit.MINUTES)))))
                } else if (leg is legs.CarpoolLeg) {
                    LegPreviewItem(k2_2(leg))
                } else if (leg is legs.DocklessLeg) {
                    val time = leg.time
                    val duration = UtcTime.durationBetween(time.end, time.start)
                    val providerInfo = leg.vehicleInfo
                    // Only the CAR vehicle type gets the drive text. Every other dockless type
                    // gets the ride text.
                    val resultId = if (providerInfo.type == com.cytadex.data.tripplan.model.leg.DocklessVehicleInfo.Type.CAR) com.cytadex.feature.tripplan.StringResourceIds.voice_over_suggest_routes_drive else com.cytadex.feature.tripplan.StringResourceIds.voice_over_suggest_routes_ride
                    // Dockless previews carry the provider image and spoken minutes, with no
                    // displayed duration.
                    LegPreviewItem(ImageModel.PersistentImageBadge(providerInfo.image), texts = PersistentLists.of(TextResource.ResIdWithParams(resultId, PersistentLists.of(duration.toLong(DurationUnit.MINUTES)))))
                } else if (leg is legs.TaxiLeg) {
                    val reference = leg.provider
                    val assets = reference?.images
                    val iconRef = assets?.icon
                    // The provider icon is used only when the provider, its images and its icon
                    // are all non-null. Otherwise the taxi drawable is shown.
                    val image = if (reference != null && assets != null && iconRef != null) {
                        ImageModel.PersistentImageBadge(iconRef)
                    } else {
                        ImageModel.ImageBadge(com.cytadex.feature.tripplan.TripPlanDrawableIds.ic_taxi_24, ColorRef.ON_SURFACE)
                    }
                    val taxiText = reference?.labels?.title
                    // The provider's title text is used when present. Otherwise the generic taxi
                    // title resource is used.
                    val text = if (reference != null && taxiText != null) {
                        TextResource.Text(taxiText)
                    } else {
                        TextResource.ResId(com.cytadex.feature.tripplan.StringResourceIds.taxi_title)
                    }
                    LegPreviewItem(image, texts = PersistentLists.of(text))
                } else if (leg is legs.WaitToMultiTransitLinesLeg) {
                    val primaryLeg = leg.primaryLeg
                    // A hidden primary leg drops the whole multi-line preview.
                    if (primaryLeg.isHidden) null
                    else {
                        val alternativeTransitTraitType = TripPlanCalculator.serviceAlertCategory(leg)
                        val alternateLineImage = primaryLeg.line.appearance()
                        // With useModeIcons, the mode icon of the primary line's group is used.
                        // Otherwise the leg's own image is tried first, then findImage on the
                        // line's images.
                        val alternativesLogoRef = if (config.useModeIcons) alternateLineImage.group.mode.icon else leg.image ?: alternateLineImage.findImage(4, alternateLineImage.images)
                        // With no logo at all, the leg is omitted rather than shown without an
                        // icon.
                        if (alternativesLogoRef == null) null
                        else {
                            val textList = persistentvectors.PersistentVectors.EMPTY.builder()
                            // A divider label goes between consecutive alternatives only. Three
                            // alternatives give texts1, divider, texts2, divider, texts3.
                            leg.alternatives.forEachIndexed { index, value ->
                                if (index > 0) textList.add(TextResource.ResId(com.cytadex.feature.tripplan.StringResourceIds.tripplan_itinerary_alt_route_divide_label))
                                textList.addAll(TripPlanCalculator.lineTexts(value.line))
                            }
                            val texts = textList.build()
                            // Transit previews have no duration but do carry the service alert
                            // category.
                            LegPreviewItem(ImageModel.PersistentImageBadge(alternativesLogoRef), null, alternativeTransitTraitType, texts)
                        }
                    }
                } else if (leg is legs.WaitToTransitLineLeg) {
                    val line = leg.line
                    if (leg.isHidden) null
                    else {
                        val transitTraitType = TripPlanCalculator.serviceAlertCategory(leg)
                        val lineImage = line.appearance()
                        // Same logo choice as the multi-line case, but without the leg image step.
                        val logoRef = if (config.useModeIcons) lineImage.group.mode.icon else lineImage.findImage(4, lineImage.images)
                        if (logoRef == null) null
                        else {
                            LegPreviewItem(ImageModel.PersistentImageBadge(logoRef), null, transitTraitType, TripPlanCalculator.lineTexts(line))
                        }
                    }
                } else if (leg is legs.WalkLeg) {
                    val time = leg.time
                    val duration = UtcTime.durationBetween(time.end, time.start)
                    // Walk legs follow the bike rule, using minWalkDuration to drop a leg and
                    // walkDurationDisplayThreshold to show its duration.
                    if (duration < config.minWalkDuration) null
                    else LegPreviewItem(ImageModel.ImageBadge(com.cytadex.feature.tripplan.TripPlanDrawableIds.ic_walk_24, ColorRef.ON_SURFACE_EMPHASIS_HIGH), if (duration >= config.walkDurationDisplayThreshold) duration else null, texts = PersistentLists.of(TextResource.ResIdWithParams(com.cytadex.feature.tripplan.StringResourceIds.voice_over_suggest_routs_walk, PersistentLists.of(duration.toLong(DurationUnit.MINUTES)))))
                } else null
            }
            13 -> run {
                val activity = b as com.cytadex.payment.contacts.PaymentAccountContactDetailsActivity
                val result = arg as kotlin.Result<*>
                // A successful result does nothing. A failure records an error event first and
                // then shows the dialog built from the same exception.
                if (result.isFailure) {
                    val error = result.exceptionOrNull()
                    val event = eventtracking.TrackingEvent.Builder(com.cytadex.analytics.AnalyticsEventKey.CONTENT_SHOWN)
                    event.putString(com.cytadex.analytics.AnalyticsAttributeKey.TYPE, "error")
                    event.putOptionalString(com.cytadex.analytics.AnalyticsAttributeKey.ERROR_MESSAGE, error?.message)
                    event.putString(com.cytadex.analytics.AnalyticsAttributeKey.SOURCE, "delete_contact_clicked")
                    activity.submit(event.build())
                    val message = requests.ErrorDialogs.create(activity, null, error)
                    activity.showAlertDialog(message)
                }
                return Unit
            }
            14 -> {
                val fragment = b as com.cytadex.ticketing.purchase.fare.PurchaseDaySelectionFragment
                val result = arg as com.cytadex.ticketing.purchase.fare.PurchaseDaySelectionViewModel.FareSelectionResult
                when (result) {
                    is com.cytadex.ticketing.purchase.fare.PurchaseDaySelectionViewModel.FareSelectionResult.Success -> {
                        // The step result pairs the current step's id with the chosen days. The
                        // step must be a PurchaseDaySelectionStep, or the cast throws.
                        fragment.completeStep(com.cytadex.ticketing.purchase.fare.PurchaseDaySelectionStepResult((fragment.step as com.cytadex.ticketing.purchase.fare.PurchaseDaySelectionStep).id, result.days))
                    }
                    is com.cytadex.ticketing.purchase.fare.PurchaseDaySelectionViewModel.FareSelectionResult.Error -> {
                        val context = fragment.requireContext()
                        app.util3.Preconditions2.checkNotNull(context, "context")
                        val resources = context.resources
                        app.util3.Preconditions2.checkNotNull(resources, "resources")
                        val args = android.os.Bundle()
                        val message = result.message
                        // A null message is removed from the bundle rather than stored as null.
                        if (message == null) args.remove("message") else args.putCharSequence("message", message)
                        val ok = commonres.CommonStringIds.action_ok
                        // A resource id of 0 is treated as no button, because 0 is never a valid
                        // resource id and getText(0) would throw.
                        val positiveButton = if (ok != 0) resources.getText(ok) else null
                        if (positiveButton == null) args.remove("positiveButton") else args.putCharSequence("positiveButton", positiveButton)
                        // The dialog is marked cancelable in its arguments.
                        args.putBoolean("cancelable", true)
                        val dialog = dialogs.AlertDialogFragment()
                        args.getCharSequence("positiveButton")
                        args.getCharSequence("negativeButton")
                        args.getCharSequence("neutralButton")
                        // The arguments must be set before show so the dialog can read them when
                        // it is created.
                        dialog.arguments = args
                        // The dialog is shown on the parent fragment manager under this fixed tag.
                        dialog.show(fragment.parentFragmentManager, "ZensarelValidationDialogFragment")
                    }
                }
                return Unit
            }

            15 -> {
                val mapper = b as com.cytadex.domain.arrivals.ScheduleTripTimeMapper
                val arrival = arg as com.cytadex.data.arrivals.model.Arrival
                val formatters = mapper.formatters
                // State is chosen by priority, and the first match wins: canceled,
                // frequency-based, out of shape, real time by certainty, real time dropped,
                // statistical, then static. A canceled arrival that also has real time is still
                // CANCELED.
                val state = if (arrival.status == com.cytadex.data.arrivals.model.ArrivalStatus.CANCELED) com.cytadex.domain.arrivals.TripTime.State.CANCELED
                    else if (arrival.schedule.frequency != null) com.cytadex.domain.arrivals.TripTime.State.FREQUENCY
                    else if (arrival.vehicleLocation?.status == com.cytadex.data.arrivals.model.ArrivalVehicleLocationStatus.OUT_OF_SHAPE) com.cytadex.domain.arrivals.TripTime.State.OUT_OF_SHAPE
                    else if (arrival.realTime != null) {
                        when (arrival.certainty) {
                            com.cytadex.data.arrivals.model.ArrivalCertainty.HIGH -> com.cytadex.domain.arrivals.TripTime.State.REAL_TIME_HIGH
                            com.cytadex.data.arrivals.model.ArrivalCertainty.MEDIUM -> com.cytadex.domain.arrivals.TripTime.State.REAL_TIME_MEDIUM
                            com.cytadex.data.arrivals.model.ArrivalCertainty.LOW -> com.cytadex.domain.arrivals.TripTime.State.REAL_TIME_LOW
                            else -> com.cytadex.domain.arrivals.TripTime.State.REAL_TIME
                        }
                    }
                    else if (arrival.isRealTimeDropped) com.cytadex.domain.arrivals.TripTime.State.REAL_TIME_DROPPED
                    else if (arrival.statisticalTime != null) com.cytadex.domain.arrivals.TripTime.State.STATISTICAL
                    else com.cytadex.domain.arrivals.TripTime.State.STATIC
                // The traffic icon shows only for medium or heavy traffic.
                val showTrafficIcon = com.cytadex.data.arrivals.model.ArrivalTrafficStatus.MEDIUM_TRAFFIC == arrival.trafficStatus || com.cytadex.data.arrivals.model.ArrivalTrafficStatus.HEAVY_TRAFFIC == arrival.trafficStatus
                val startTime = arrival.arrivalTime()
                val currentTime = clock.ClockSource.DEFAULT.now().time()
                // The gap between arrival and now is truncated to whole minutes, so 2 min 50 s
                // becomes 2.
                val durationMinutes = UtcTime.durationBetween(startTime, currentTime).toLong(DurationUnit.MINUTES)
                // A zero-minute gap always yields a relative time of 0, even for dropped arrivals
                // or a range that excludes 0.
                if (durationMinutes == 0L) return com.cytadex.domain.arrivals.RelativeTripTime(0L, com.cytadex.domain.icu.measure.MeasureFormats.formatMinutes(formatters.relative.minutesFormat, durationMinutes), formatters.relative.accessibilityFormatter.format(durationMinutes), state, showTrafficIcon)

                // Relative times are used only for non-dropped arrivals within the configured minutes range
                fun isLessThanDurationThreshold(minutes: Long): Boolean {
                    // The range check is inclusive at both ends. With a range of 1..30, 30 minutes
                    // stays relative and 31 becomes absolute.
                    return !arrival.isRealTimeDropped && mapper.relativeMinutesRange.let { minutes <= it.last && it.first <= minutes }
                }

                return if (isLessThanDurationThreshold(durationMinutes)) {
                    com.cytadex.domain.arrivals.RelativeTripTime(durationMinutes, com.cytadex.domain.icu.measure.MeasureFormats.formatMinutes(formatters.relative.minutesFormat, durationMinutes), formatters.relative.accessibilityFormatter.format(durationMinutes), state, showTrafficIcon)
                } else {
                    // Outside the range, or for dropped real time, the arrival's clock time is
                    // formatted instead.
                    com.cytadex.domain.arrivals.AbsoluteTripTime(arrival.arrivalTime(), formatters.absolute.timeFormatter.format(arrival.arrivalTime()), state, showTrafficIcon)
                }
            }

            16 -> {
                (b as com.cytadex.map.MapFragment).zoomToLocation(arg as Location, true, false)
                // After the zoom, the branch returns null rather than Unit.
                return null
            }
            17 -> {
                return (b as com.cytadex.data.tripplan.history.local.HistoryTripPlanCollection).apply { (arg as CorruptionException) }
            }
            18 -> {
                val platform = b as transitlines.TransitStopPlatform
                val lineId = arg as String
                // Produces a Pair with the line id first and the platform second.
                lineId to platform
            }

            19 -> {
                val todOrderSelectedExtras = b as Map<Any?, TodOrderSelectedExtra>
                val taxiOrderExtra = arg as TaxiOrderExtra

                // The lookup uses the extra's id, and !! throws NullPointerException when no
                // selection exists for it.
                val todOrderSelectedExtra: TodOrderSelectedExtra = todOrderSelectedExtras[taxiOrderExtra.id]!!
                // The selected quantity is passed to clamp with 0 and maxQuantity as bounds. For
                // example, quantity 5 with a max of 3 gives 3.
                val totalCost =
                    app.util3.MathUtils.clamp(
                        0,
                        taxiOrderExtra.maxQuantity,
                        todOrderSelectedExtra.quantity
                    )

                // A clamped result of 0 or less drops the extra by returning null. Otherwise a new
                // selection keeps the extra id with the clamped amount.
                if (totalCost > 0) TodOrderSelectedExtra(todOrderSelectedExtra.extraId, totalCost)
                else null
            }

            20 -> {
                val id = b as ServerId
                val context = arg as RequestContext
                // The request targets the stop-images path and is typed to StopImagesResponse.
                val path = stopimages.StopImagesRequest(context, com.cytadex.app.AppStringIds.server_path_app_server_url, com.cytadex.app.AppStringIds.api_path_stop_images_request_path, true, stopimages.StopImagesResponse::class.java)
                // The request body carries only the raw value of the captured ServerId.
                path.requestBody = com.telmezo.cytadex.protocol.stopDetails.MVStopImageRequest(id.value)
                return path
            }

            else -> {
                // Every a not matched above lands here, so the captured object must be a
                // DaysOfWeekPickerView.
                val pickerView = b as com.cytadex.design.view.DaysOfWeekPickerView
                val index = arg as Int
                // The result is the picker's entry for the given index in daysByIndex.
                pickerView.daysByIndex[index]
            }
        }
    }
}
