/*
 * Dispatches on the index a to one of twenty-four callback bodies, or to a default placement body
 * for any other index, and each body casts the captured b and the argument p1 to the types it
 * needs. The bodies cover several kinds of work: drag-offset accumulation, page placement,
 * choosing the best candidate among lists of ranges, and serializer descriptor building. Others
 * handle results and errors for several screens, act as Boolean filters, or clean up stored
 * session sets by day. Branches share no state with each other, and what they change lives in b or
 * p1.
 */
package androidx.compose.foundation

import android.widget.Toast
import androidx.compose.runtime.e3_2
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.state.ToggleableState
import app.analytics2.AnalyticsEvent
import app.request.ErrorCodes
import app.resources9.StringIds
import com.braze.BrazeUser
import com.braze.enums.NotificationSubscriptionType
import com.braze.ui.actions.brazeactions.steps.SetEmailSubscriptionStep
import com.cytadex.CytadexBaseComponentActivity
import com.cytadex.analytics.AnalyticsAttributeKey
import com.cytadex.analytics.AnalyticsEventKey
import com.cytadex.app.StringResourceIds
import com.cytadex.app.melrerex.MelreRexActivity
import com.cytadex.data.tripplan.preferences.TripPlanUserPreferences
import com.cytadex.extension.dismissWaitDialog
import com.cytadex.extension.recordEventInContext
import com.cytadex.payment.account.external.management.ExternalPaymentAccountActivity
import com.cytadex.payment.wallet.widget.MyWalletViewModel
import com.cytadex.ticketing.wallet.widget.ShowStoredValue
import com.cytadex.ticketing.wallet.widget.HiddenStoredValue
import com.cytadex.transit.LocationDescriptor
import com.cytadex.web.WebViewActivity
import geocoding.GeocodingAddress
import app.history.resolve.TripPlanHistoryResolver
import storedvalue.StoredValueEntry

/** Runs one of several lambda bodies, chosen by [a], with [b] as the captured value. **/
class v1_2(@JvmField val b: Any?, @JvmField val a: Int) : kotlin.Function1<Any?, Any?> {

    /**
     * Every branch casts with as, so a value of the wrong type throws ClassCastException. The
     * result is Unit, a Boolean, a computed value or null, depending on the branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (a) {
            0 -> {
                val __call_this: y1_2 = b as y1_2;
                val delta = (p1 as Float);
                val px = __call_this.a as e3_2;
                // The fraction kept in f from earlier calls is added so sub-pixel deltas are not
                // lost. For example, o() = 10, delta = 2.7 and f = 0.2 give 12.9, which stays
                // within [0, 100] when e's o() is 100.
                val offsetInPx = px.o() + delta + __call_this.f;
                val constrainedOffset = offsetInPx.coerceIn(0.0f, (__call_this.e as e3_2).o().toFloat());
                // True only when the clamp changed the offset, that is, when the sum ran below 0
                // or past the upper bound.
                val absorbedBySlider = offsetInPx != constrainedOffset;
                val filter = constrainedOffset - px.o();
                // The whole part is written back and the rest is kept in f. Here 12.9 - 10 = 2.9
                // rounds to 3, so o() becomes 13 and f becomes -0.1, which is carried into the
                // next call.
                val convertToInt = Math.round(filter);
                (__call_this.a as e3_2).e(px.o() + convertToInt);
                __call_this.f = filter - convertToInt.toFloat();
                // Returns delta unchanged unless the value was clamped, in which case only the
                // part that moved is returned. With o() = 98, delta = 5, f = 0 and bound 100, the
                // sum 103 is clamped to 100, so 2 is returned.
                if (absorbedBySlider) filter else delta
            }
            1 -> {
                val __call_this: java.util.ArrayList<*> = b as java.util.ArrayList<androidx.compose.foundation.pager.i_2>;
                val __j: Placeable.PlacementScope = p1 as androidx.compose.ui.layout.Placeable.PlacementScope;
                // Places every placeable of every page in list order, where b holds the placeables
                // and j holds their coordinates as two ints per placeable.
                for (pageIndex in 0 until __call_this.size) {
                    val /* androidx.compose.foundation.pager.i_2 */ pageToPlace = __call_this[pageIndex] as androidx.compose.foundation.pager.i_2;
                    val place = pageToPlace.b;
                    val sizeOnMainAxis = pageToPlace.h;
                    // A page whose l is still Int.MIN_VALUE has no position yet, so this is
                    // reported through Logger.fail.
                    if (pageToPlace.l == Int.MIN_VALUE) {
                        checks.Logger.fail("position() should be called first")
                    }
                    val /* int */ placeablesCount = place.size;
                    for (i in 0 until placeablesCount) {
                        val /* androidx.compose.ui.layout.Placeable */ placeable = place[i];
                        // Infix calls bind left to right, so the mask applies before shl: j[2i]
                        // goes into the high 32 bits and j[2i+1] into the low 32 bits. For
                        // example, 5 and 7 give 0x0000000500000007, and PackedOffsets.add then
                        // adds c.
                        val /* long */ offset = pageToPlace.j[i * 2].toLong() and 0xFFFFFFFFL shl 32 or (pageToPlace.j[i * 2 + 1].toLong() and 0xFFFFFFFFL);
                        val /* long */ data = offsets.PackedOffsets.add(offset, pageToPlace.c);
                        // h picks E or A for every placeable of this page.
                        if (sizeOnMainAxis) {
                            Placeable.PlacementScope.E(__j, placeable, data)
                        } else {
                            Placeable.PlacementScope.A(__j, placeable, data)
                        }
                    }
                }
                Unit
            }
            2 -> {
                val __call_this: androidx.compose.foundation.text.h1_2 = b as androidx.compose.foundation.text.h1_2;
                val p1: androidx.compose.ui.text.input.o_2 = p1 as androidx.compose.ui.text.input.o_2;
                __call_this.r.b(p1.a);
                Unit
            }
            3 -> {
                val __call_this: androidx.compose.foundation.text.contextmenu.internal.e_2 = b as androidx.compose.foundation.text.contextmenu.internal.e_2;
                val action = __call_this.h;
                action?.invalidate();
                Unit
            }
            4 -> {
                val __call_this: kotlin.jvm.internal.Ref.ObjectRef<androidx.room.c_2.c_3> = b as kotlin.jvm.internal.Ref.ObjectRef<androidx.room.c_2.c_3>;
                val p1: List<androidx.room.c_2.a_2> = p1 as List<androidx.room.c_2.a_2>;
                // Sums, over all items, the inclusive span a.a..a.b minus b.size. For example,
                // spans 1..3 with two entries in b and 4..6 with none give (3 - 2) + 3 = 4.
                val selectedRangeSize = p1.sumOf {
                    val rangeSize = it.a.b - it.a.a + 1;
                    rangeSize - it.b.size
                }
                // minOf and maxOf throw NoSuchElementException for an empty list, so p1 must hold
                // at least one item.
                val superTypeWithProjectionKind = p1.minOf {
                    it.a.a
                }
                val max = p1.maxOf {
                    it.a.b
                }
                var intersectingSelectionCount: Int = 0;
                // Walks each value from the lowest a.a to the highest a.b and counts it once when
                // a.c holds for two or more items. The inner loop breaks at the second match, so
                // no value is counted twice.
                for (called in superTypeWithProjectionKind..max) {
                    var selectionCount = 0;
                    for (conn in p1) {
                        if (conn.a.c(called)
                        ) selectionCount++;
                        if (selectionCount > 1) {
                            intersectingSelectionCount++;
                            break
                        }
                    }
                }
                // The candidate is always built, but it replaces element only when it beats it
                // under the rule below.
                val solution = androidx.room.c_2.c_3(p1, selectedRangeSize, intersectingSelectionCount);
                val currentMin = __call_this.element
                // Fewer overlaps win; equal overlaps fall back to the smaller coverage offset.
                val compare = intersectingSelectionCount.compareTo(currentMin.c)
                if ((if (compare == 0) selectedRangeSize.compareTo(currentMin.b) else compare) < 0) {
                    __call_this.element = solution
                }
                Unit
            }
            5 -> {
                val __call_this: serializers.MappedSerializer = b as serializers.MappedSerializer;
                val p1: descriptors.DescriptorBuilder = p1 as descriptors.DescriptorBuilder;
                // Adds one element per map entry, in the map's iteration order, named by the key
                // and described by that serializer's descriptor.
                for (mutableEntry in __call_this.serializersByName) {
                    descriptors.DescriptorBuilder.addElement(p1, mutableEntry.key as String, (mutableEntry.value as serializers.Serializer).descriptor);
                }
                Unit
            }
            6 -> {
                val __call_this: com.canhub.cropper.CropImageActivity = b as com.canhub.cropper.CropImageActivity;
                __call_this.K1();
                Unit
            }
            7 -> {
                val __call_this: com.cytadex.app.home.dashboard.suggestions.notifications.TripNotificationCompactFragment = b as com.cytadex.app.home.dashboard.suggestions.notifications.TripNotificationCompactFragment;
                val exception: Throwable? = p1 as Throwable?;
                // A null Throwable means the cancel succeeded. The outcome and message are
                // recorded either way, then shown as a toast or as an error dialog tagged
                // error_dialog in the child fragment manager.
                if (exception == null) {
                    logging.Logger.debug("TripNotificationCompactFragment", "Canceled trip notification successfully.");
                    __call_this.recordCancellation("success", null);
                    Toast.makeText(__call_this.getContext(),  __call_this.getString(StringResourceIds.live_arrival_update_cancel_success), Toast.LENGTH_LONG).show();
                } else {
                    logging.Logger.error("TripNotificationCompactFragment", exception, "Failed to cancel trip notification.");
                    __call_this.recordCancellation("error",  exception.message);
                    ErrorCodes.createErrorDialog(__call_this.requireContext(), null, exception).show(__call_this.getChildFragmentManager(), "error_dialog")
                }
                Unit
            }
            8 -> {
                val __call_this: com.cytadex.app.mot.purchase.MotPricesSummaryFragment = b as com.cytadex.app.mot.purchase.MotPricesSummaryFragment;
                val exception: Throwable? = p1 as Throwable?;
                // The wait dialog is dismissed before the outcome is checked, so it closes on both
                // success and failure, but only when an activity is present.
                val loadingDialog: CytadexBaseComponentActivity? = __call_this.getCytadexActivity();
                if (loadingDialog != null) {
                    dismissWaitDialog(loadingDialog)
                }
                if (exception == null) {
                    kotlin.Unit
                } else {
                    logging.Logger.error("MotPricesSummaryFragment", exception, "sendGetContactsPricesRequest: exception");
                    ErrorCodes.createErrorDialog(__call_this.requireContext(), null, exception).show(__call_this.getParentFragmentManager(), "error_dialog");
                    kotlin.Unit
                }
            }
            9 -> {
                val __call_this: com.cytadex.app.shop.WebShopMenuItemFragment = b as com.cytadex.app.shop.WebShopMenuItemFragment;
                val pair: String? = p1 as String?;
                // A null string is ignored; otherwise the string is opened in a WebViewActivity
                // titled with more_shop_title.
                if (pair != null) {
                    __call_this.startActivity(WebViewActivity.createStartIntent(__call_this.requireContext(), pair, __call_this.getString(StringResourceIds.more_shop_title)))
                }
                Unit
            }
            10 -> {
                val __call_this: MelreRexActivity = b as MelreRexActivity;
                val ms: Long = p1 as Long;
                __call_this.refreshTimer.update(ms);
                Unit
            }
            11 -> {
                val __call_this: com.cytadex.core.model.geo.Polygon = b as com.cytadex.core.model.geo.Polygon;
                val address: GeocodingAddress = p1 as GeocodingAddress;
                // Returns a Boolean, so this branch serves as a predicate over addresses.
                __call_this.contains(address.location)
            }
            12 -> {
                val __call_this: Int? = b as Int?;
                val walkingRouteType: TripPlanUserPreferences = p1 as TripPlanUserPreferences;
                // Copies the preferences with b passed in the fifth value slot and null in the
                // four slots before it.
                TripPlanUserPreferences.copyWithDefaults(
                    walkingRouteType,
                     null,
                     null,
                     null,
                     null,
                     __call_this,
                     111
                )
            }
            13 -> {
                val __call_this: com.cytadex.payment.account.external.management.ExternalPaymentAccountActivity = b as ExternalPaymentAccountActivity;
                val __result = p1 as kotlin.Result<*>;
                // A Result is either success or failure, so exactly one block runs. Success logs a
                // LOGOUT event flagged true and finishes the activity, while failure logs it
                // flagged false with the error code and leaves the activity open.
                if (__result.isSuccess) {
                    val analyticsEvent = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.LOGOUT);
                    analyticsEvent.put(AnalyticsAttributeKey.ID, __call_this.getPaymentContext());
                    analyticsEvent.putFlag(AnalyticsAttributeKey.SUCCESS, true);
                    recordEventInContext(__call_this, analyticsEvent.build());
                    __call_this.finish()
                };
                val exceptionOrNull = __result.exceptionOrNull();
                if (exceptionOrNull != null) {
                    val analyticsEvent2 = AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.LOGOUT);
                    analyticsEvent2.put(AnalyticsAttributeKey.ID, __call_this.getPaymentContext());
                    analyticsEvent2.putFlag(AnalyticsAttributeKey.SUCCESS, false);
                    analyticsEvent2.putCode(AnalyticsAttributeKey.ERROR_CODE, ErrorCodes.getErrorCode(exceptionOrNull));
                    recordEventInContext(__call_this, analyticsEvent2.build());
                }
                Unit
            }
            14 -> {
                val __call_this: com.cytadex.payment.wallet.widget.MyWalletViewModel = b as MyWalletViewModel;
                val it: List<*> = p1 as List<*>;
                __call_this.activeWalletItems.setValue(it);
                Unit
            }
            15 -> {
                val __call_this: com.cytadex.ticketing.ticket.TicketDisputeActivity = b as com.cytadex.ticketing.ticket.TicketDisputeActivity;
                val _do = p1 as kotlin.Result<*>;
                val exceptionOrNull3 = _do.exceptionOrNull();
                // Success shows a toast and finishes the activity. Failure keeps the activity open
                // and shows an error dialog in its support fragment manager.
                if (exceptionOrNull3 == null) {
                    Toast.makeText(__call_this, StringIds.open_dispute_confirmed, Toast.LENGTH_LONG).show();
                    __call_this.finish()
                } else {
                    ErrorCodes.createErrorDialog(__call_this, null, exceptionOrNull3).show(__call_this.getSupportFragmentManager(), "TicketDisputeActivity")
                }
                Unit
            }
            16 -> {
                val __call_this: com.cytadex.ticketing.wallet.widget.StoredValueViewModel = b as com.cytadex.ticketing.wallet.widget.StoredValueViewModel;
                val it2: List<*>? = p1 as List<*>? ;
                // Null and empty lists both hide the value. Otherwise only the first entry's
                // amount is shown, as its toString text.
                if (it2 != null && it2.isNotEmpty()) {
                    __call_this.uiState.value = ShowStoredValue((it2.first() as StoredValueEntry)
                        .amount
                        .toString())
                } else {
                    __call_this.uiState.value = HiddenStoredValue
                }
                Unit
            }
            17 -> {
                val __call_this: Collection<Any?> = b as Collection<Any?>;
                // Tests membership of p1 in b using the collection's own contains.
                __call_this.contains(p1)
            }
            18 -> {
                val __call_this: serializerimpl.AnnotatedSerializer = b as serializerimpl.AnnotatedSerializer;
                val p1: descriptors.DescriptorBuilder = p1 as descriptors.DescriptorBuilder;
                p1.annotations = __call_this.annotations
                Unit
            }
            19 -> {
                val __call_this: app.history.resolve.TripPlanHistoryResolver.LocationResolver = b as TripPlanHistoryResolver.LocationResolver;
                val location: LocationDescriptor = p1 as LocationDescriptor;
                __call_this.resolveLocation(location)
            }
            20 -> {
                val __call_this: kotlin.text.`f_2$b` = b as kotlin.text.`f_2$b`;
                val it4: Int? = p1 as Int? ;
                __call_this.d(it4)
            }
            21 -> {
                SetEmailSubscriptionStep.a(b as NotificationSubscriptionType, p1 as BrazeUser)
            }
            22 -> {
                val __caller: androidx.compose.ui.semantics.b0_2 = b as androidx.compose.ui.semantics.b0_2;
                val toggleableState = (p1 as androidx.compose.ui.autofill.r_2).b();
                // A null Boolean sets nothing and makes the branch return false. Otherwise true
                // maps to On and false to Off before z_2.j is called, and the branch returns true.
                if (toggleableState != null) {
                    val b = if (toggleableState.booleanValue())
                        ToggleableState.On
                    else
                        ToggleableState.Off;
                    androidx.compose.ui.semantics.z_2.j(__caller, b)
                };
                toggleableState != null
            }
            23 -> {
                val __call_this: sessions.DailySessionStore = b as sessions.DailySessionStore;
                val p1 = p1 as androidx.datastore.preferences.core.b_2;
                val countKey = sessions.DailySessionStore.countKey;
                var sessionCount = 0L;

                // Keeps only today's entry in each stored day set and counts the sets that still have one.
                for (map in p1.a().entries) {
                    // Only Set values are day sets. The count key holds a Long, so it is skipped
                    // here and handled after the loop.
                    if (map.value !is Set<*>) continue;

                    val key = map.key as androidx.datastore.preferences.core.d_2.a_2<Set<String>>;
                    val value = map.value as Set<String>;

                    // The current day is formatted for each entry from System.currentTimeMillis
                    // and compared as a string with the stored entries.
                    val currentDay = __call_this.formatDay(System.currentTimeMillis());
                    if (value.contains(currentDay)) {
                        sessionCount += 1;
                        p1.g(key, setOf(currentDay));
                    } else {
                        p1.f(key);
                    }
                }
                // When no set holds today, the count key goes to f, as the stale sets do.
                // Otherwise g stores the count, for example 3 when three sets hold today.
                if (sessionCount == 0L) {
                    p1.f(countKey);
                } else {
                    p1.g(countKey, sessionCount);
                }
                // Returns null rather than Unit, so callers get no value from this branch.
                null
            }
            else -> {
                // Any a outside 0..23 lands here, and b is passed to s with 0, 0.
                val placeable: androidx.compose.ui.layout.Placeable = b as Placeable;
                val p2: androidx.compose.ui.layout.Placeable.PlacementScope = p1 as androidx.compose.ui.layout.Placeable.PlacementScope;

                Placeable.PlacementScope.s(p2, placeable, 0, 0)
                Unit
            }
        }
    }

}
