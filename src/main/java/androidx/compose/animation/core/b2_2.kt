/*
 * Maps one input to one output according to the integer a fixed at construction, so a single class
 * serves as many unrelated one-argument functions. Each branch casts the argument to the type it
 * expects; a wrong type throws ClassCastException, and a null passed to a non-null cast throws
 * NullPointerException. The field a is the only state and is read on every call. Branches pack and
 * format values, forward to helpers, copy or swap model fields, and configure JSON settings in
 * place, while several just return Unit.
 */
package androidx.compose.animation.core

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.work.impl.WorkDatabase
import com.braze.models.cards.Card
import com.zalririx.sdk.internal.utils.JsonSupport
import com.google.android.gms.maps.model.Marker
import com.cytadex.app.feature.FeatureAccessResult
import com.cytadex.app.home.homepage2.transitstopdialog.TransitStopDialogLambdas
import com.cytadex.app.linedetail.ui.LineDetailActivity
import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.accessibility.preferences.AccessibilityUserPreferences
import com.cytadex.data.arrivals.model.Arrival
import com.cytadex.data.favorites.routes.local.FavoriteRouteStopEntity
import com.cytadex.data.gtfs.migration.remote.MigrationRemoteLambdas
import com.cytadex.data.tripplan.full.MutableFullTripPlan
import com.cytadex.data.tripplan.full.TripPlanItinerary
import com.cytadex.domain.arrivals.ScheduleTripTimeMapper
import com.cytadex.feature.settings.metro.progress.MetroProgressLambdas
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.feature.tripplan.model.UiInput
import com.cytadex.ticketing.zalririx.journey.ZalririxJourneyLambdas
import com.cytadex.transit.TransitLine
import descriptors.DescriptorBuilder
import json.JsonSettings
import json.LazyDescriptor
import shared.SharedLambdas
import textvalues.TextSpan
import timesource.TimeSources
import unitvalues.PackedIntPair
import workmodel.WorkSpecMappers
import kotlin.time.DurationUnit

class b2_2(@JvmField val a: Int) : Function1<Any?, Any?> {
    /**
     * Ignores the mapper and selects branch 25, which works from an Arrival's effective time
     * instead.
     */
    constructor(mapper: ScheduleTripTimeMapper) : this(25)

    override operator fun invoke(value: Any?): Any? {
        return when (a) {
            0 -> {
                // Widens the Int to Float before wrapping it in k_2.
                k_2((value as Int).toFloat())
            }
            1 -> {
                // Math.round on a Float gives an Int. Masking the second value to 32 bits keeps a
                // negative value's sign extension from overwriting the high half: a of 2.6 and b
                // of -1.4 round to 3 and -1 and pack to 0x00000003FFFFFFFF.
                val vector2D = value as l_2
                // Rounded first component in the high 32 bits, second in the low 32 bits.
                val packed = (Math.round(vector2D.a).toLong() shl 32) or (Math.round(vector2D.b).toLong() and 0xFFFFFFFFL)
                PackedIntPair(packed)
            }
            // Branches 2, 5 and 7 ignore the argument and return Unit.
            2 -> Unit
            3 -> {
                val modifierState = value as androidx.compose.foundation.text.selection.p0_2

                // A null c() short-circuits the let, so the branch returns null. Otherwise the low
                // 32 bits of f are subtracted: c() of 10 and f of 4 give h_2(0, 6).
                val coercedValue = modifierState.c()?.toInt()?.let {
                    val intCap = (modifierState.f and 0xFFFFFFFFL).toInt()
                    androidx.compose.ui.text.input.h_2(0, it - intCap)
                }

                coercedValue
            }
            4 -> {
                (value as androidx.compose.ui.semantics.b0_2).c(SemanticsProperties.A, Unit)
                Unit
            }
            5 -> Unit
            6 -> {
                androidx.compose.ui.semantics.z_2.k(value as androidx.compose.ui.semantics.b0_2)
                Unit
            }
            7 -> Unit
            8 -> {
                (value as androidx.compose.runtime.n1_2.a_2).a?.invoke()
                Unit
            }
            9 -> {
                val entry = value as Map.Entry<androidx.datastore.preferences.core.d_2.a_2<*>, Any?>
                // Byte arrays are spelled out element by element because a JVM array's toString()
                // prints a type and identity hash, not the contents.
                val bytesString = if (entry.value is ByteArray) {
                    val bytes = entry.value as ByteArray
                    val sb = StringBuilder()
                    sb.append("[")
                    var count = 0
                    for (b in bytes) {
                        count++
                        if (count > 1) {
                            sb.append(", ")
                        }
                        sb.append(b.toString())
                    }
                    sb.append("]")
                    sb.toString()
                } else {
                    entry.value.toString()
                }

                "  ${entry.key.a} = $bytesString"
            }
            10 -> {
                // The mapper's result is cast to List<*>, which throws if it is anything else.
                WorkSpecMappers.infoMapper.apply((value as WorkDatabase).z().j()) as List<*>
            }
            11 -> {
                val string = value as String?

                !(string != null && string.isNotEmpty())
            }
            12 -> {
                val list = value as List<Int?>

                // Needs at least two elements, both non-null: a shorter list throws
                // IndexOutOfBoundsException and a null element throws NullPointerException. Any
                // further elements are ignored.
                TextSpan(androidx.compose.ui.graphics.j1_2.a(list.get(0)!!.toInt(), list.get(1)!!.toInt()))
            }
            13 -> {
                JsonSupport.decode(value as String)
            }
            14 -> {
                JsonSupport.parse(value as String)
            }
            15 -> {
                val marker = value as Marker

            }
            16 -> {
                (value as TransitLine).serverId
            }
            17 -> {
                (value as Card).url.toString()
            }
            18 -> {
                org.apache.thrift.protocol.b_2(value as org.apache.thrift.transport.b_2)
            }
            19 -> {
                (value as FavoriteRouteStopEntity).id
            }
            20 -> {
                (value as MutableFullTripPlan).tripPlanId
            }
            21 -> {
                // Only preference is carried over; the first and third constructor arguments are
                // passed as null.
                AccessibilityUserPreferences(null, (value as AccessibilityUserPreferences).preference, null)
            }
            22 -> {
                // Swaps the two endpoints, keeping everything else.
                val input = value as UiInput
                input.copy(origin = input.destination, destination = input.origin)
            }
            23 -> {
                (value as TripPlanItinerary).source.id
            }
            24 -> {
                (value as TripPlanResultItem.ItineraryGroup.ItineraryCompatResultItem).itinerary.id
            }
            25 -> {
                val t = (value as Arrival).getEffectiveTime()
                // The result depends on when the call runs, because one endpoint is the current
                // time source's now.
                val duration = UtcTime.durationBetween(t, TimeSources.current.now().rawValue())
                kotlin.time.a_2.l(duration, DurationUnit.MINUTES)
            }
            26 -> {
                // One element per kind of JSON element.
                val builder = value as DescriptorBuilder
                // The builder is changed in place and the branch returns Unit; five names are
                // added in this order, each with its own LazyDescriptor.
                DescriptorBuilder.addElement(builder, "JsonPrimitive", LazyDescriptor(MigrationRemoteLambdas(7)))
                DescriptorBuilder.addElement(builder, "JsonNull", LazyDescriptor(MetroProgressLambdas(6)))
                DescriptorBuilder.addElement(builder, "JsonLiteral", LazyDescriptor(TransitStopDialogLambdas(9)))
                DescriptorBuilder.addElement(builder, "JsonObject", LazyDescriptor(ZalririxJourneyLambdas(6)))
                DescriptorBuilder.addElement(builder, "JsonArray", LazyDescriptor(SharedLambdas(24)))
                Unit
            }
            27 -> {
                // Ignores the argument and returns an empty list.
                emptyList<Any>()
            }
            28 -> {
                val settings = value as JsonSettings
                // The settings object is mutated in place; the Unit result means callers read the
                // changes from that object, not from the return value.
                settings.encodeDefaults = true
                settings.ignoreUnknownKeys = true
                settings.coerceInputValues = true
                settings.isLenient = true
                settings.explicitNulls = false
                Unit
            }
            else -> {
                // Every a not matched above lands here. The argument must be a
                // FeatureAccessResult.ResolutionRequired or the cast throws, and the branch always
                // returns false.
                val t = value as FeatureAccessResult.ResolutionRequired
                LineDetailActivity.flags
                false
            }
        }
    }
}
