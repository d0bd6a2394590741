/*
 * Packs many unrelated single-argument callbacks into one Function1. The constructor stores a
 * receiver in target and a selector in kind. invoke switches on kind, casts target and the
 * argument p1 to the types that branch expects, and performs one small action, such as clamping a
 * scroll delta, computing selection handle bounds, percent-encoding a byte or refreshing a text
 * substitution. The object keeps no state beyond these two fields, so every change lands on target
 * or on p1. A kind that matches no listed value falls through to the text-substitution branch at
 * the end.
 */
package app.dispatch2

import agency.AgencyCapabilities
import android.location.Address
import android.location.Location
import android.view.View
import androidx.camera.core.CameraX
import androidx.collection.i0_2
import androidx.compose.animation.core.a2_2
import androidx.compose.animation.core.s_2
import androidx.compose.foundation.lazy.layout.o1_2
import androidx.compose.foundation.lazy.layout.y0_2
import androidx.compose.foundation.lazy.layout.z1_2
import androidx.compose.foundation.pager.o0_2
import androidx.compose.foundation.text.i2_2
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.ga_2
import androidx.compose.runtime.d3_2
import androidx.compose.runtime.g3_2
import androidx.compose.runtime.snapshots.h_2
import androidx.compose.runtime.snapshots.z_2
import androidx.compose.ui.layout.q_2
import androidx.compose.ui.layout.r_2
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.f1_2
import androidx.compose.ui.node.n_2
import androidx.room.RoomDatabase
import com.braze.BrazeUser
import com.braze.enums.NotificationSubscriptionType
import com.braze.storage.b1_2
import com.braze.ui.UserJavascriptInterfaceBase
import com.braze.ui.actions.brazeactions.steps.RemoveFromCustomAttributeArrayStep
import com.braze.ui.actions.brazeactions.steps.StepData
import com.cytadex.app.actions.saferide.SafeRideButtonFragment
import com.cytadex.app.actions.saferide.SafeRideResolutionCallback
import com.cytadex.app.feature.FeatureAccessResult
import com.cytadex.app.itinerary2.view.ItineraryLegsView
import com.cytadex.app.useraccount.manager.favorites.FavoriteLocation
import com.cytadex.data.tripplan.history.HistoryItineraryFilter
import com.cytadex.design.view.swipebutton.SwipeButton
import com.cytadex.feature.tripplan.model.TripPlanAction
import com.cytadex.feature.tripplan.model.UiInput
import com.cytadex.feature.tripplan.ui.TripPlanScreen
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent
import com.cytadex.gallery.EmbeddedGalleryFragment
import com.cytadex.gallery.EmbeddedGalleryImage
import com.cytadex.network.model.ServerId
import com.cytadex.transit.LocationDescriptor
import com.cytadex.transit.TransitAgency
import com.cytadex.transit.TransitCoders
import com.telmezo.cytadex.protocol.gtfs.MVAgencyConfig
import dh0.j_2
import dh0.k_2
import fh0.l2_2
import itinerary.ItineraryEntity
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.v_2
import app.resources4.MetroContext
import resolution.ResolutionLauncher
import collections.ListTransformer

/**
 * A single-argument callback whose behaviour is selected by [kind], applied to [target].
 */
class DispatchFunction3(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * Gallery-image form: it fixes kind to 28, so invoke treats target as the image and p1 as the
     * gallery fragment listener.
     */
    constructor(image: EmbeddedGalleryImage, i: Int) : this(image as Any, 28)

    /**
     * The suppression covers the unchecked casts to function types and to the generic Ref and
     * ArrayList below. Side-effect branches return Unit, and the others return a computed value, a
     * Boolean or null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each kind is one fixed pairing of target type and argument type. If the pairing is
        // broken, the cast at the top of the branch throws ClassCastException.
        when (kind) {
            0 -> {
                val button = target as SwipeButton
                // Only drops the cached tint, and p1 is not read.
                button.cachedTint = null
                return Unit
            }
            1 -> {
                // Calls the two-argument callback with the scope's current e state value and with
                // scope.f after it passes through converter.b.
                val onFrame = target as (Any?, Any?) -> Any?
                val converter: a2_2 = s_2.b
                val scope = p1 as androidx.compose.animation.core.g_2
                onFrame.invoke((scope.e as g3_2).value, converter.b.invoke(scope.f))
                return Unit
            }
            2 -> {
                // A null predicate accepts everything, so the branch returns true for any p1.
                val predicate = target as m2.h_2?
                return if (predicate != null) predicate.a(p1) else true
            }
            3 -> {
                // The list lives in the caller's Ref and is created on the first visited node. If
                // no node is visited, the caller still sees null.
                val collected = target as Ref.ObjectRef<MutableList<y0_2>?>
                val node = p1 as f1_2
                val prefetchState = (node as z1_2).o
                var list = collected.element
                if (list != null) {
                    list.add(prefetchState)
                } else {
                    list = mutableListOf(prefetchState)
                }
                collected.element = list
                // Nodes nested under a collected node are not visited, but traversal continues
                // with its siblings.
                return TraversableNode.Companion.TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            4 -> {
                val pagerState = target as o0_2
                val layoutScope = p1 as o1_2
                // Saves the current snapshot, its e() observer and the value returned by
                // b(snapshot). The finally block hands all three back to d, even if layoutScope.a
                // throws.
                val snapshot = h_2.a_2.a()
                val readObserver = snapshot?.e()
                val previous = h_2.a_2.b(snapshot)
                try {
                    layoutScope.a(pagerState.e)
                } finally {
                    h_2.a_2.d(snapshot, previous, readObserver)
                }
                return Unit
            }
            5 -> {
                val scrollerPosition = target as i2_2
                // Clamps the scroll so the offset stays within 0 and maximum. With offset 10 and
                // maximum 50, a delta of 45 gives 55, so delta becomes 40, and a delta of -15
                // gives -5, so delta becomes -10. The delta actually applied is returned.
                var delta = p1 as Float
                val offset = scrollerPosition.a as d3_2
                val newOffset = offset.d() + delta
                val maximum = scrollerPosition.b as d3_2
                if (newOffset > maximum.d()) {
                    delta = maximum.d() - offset.d()
                } else if (newOffset < 0.0f) {
                    delta = -offset.d()
                }
                offset.l(offset.d() + delta)
                return delta
            }
            6 -> {
                val manager = target as TextFieldSelectionManager
                val coordinates = p1 as q_2
                // A null state, or one whose p flag is set, yields the zero rectangle as handle
                // bounds.
                var state = manager.d
                val zero = o2.e_2.e
                val handleBounds: o2.e_2
                if (state != null) {
                    if (state.p) {
                        state = null
                    }
                    if (state != null) {
                        // manager.q().b packs two Ints, with the start in the high 32 bits and the
                        // end in the low 32 bits. Each is passed through manager.b.b to get the
                        // index used for line lookups.
                        val startIndex = manager.b.b((manager.q().b shr 32).toInt())
                        val endIndex = manager.b.b((manager.q().b and 0xffffffffL).toInt())

                        // Offsets are packed as two floats: x in the high 32 bits, y in the low 32 bits.
                        val startOffset = manager.d?.c()?.d0(manager.o(true)) ?: 0L
                        val endOffset = manager.d?.c()?.d0(manager.o(false)) ?: 0L

                        val startLayoutCoordinates = manager.d?.c()
                        // The line top is packed as y with x set to 0, mapped through d0, and only
                        // the low 32 bits (the mapped y) are kept. A missing layout result counts
                        // as line top 0f.
                        val startLineTop = if (startLayoutCoordinates != null) {
                            val layoutResult = state.d()?.a
                            val lineTop = if (layoutResult != null) layoutResult.c(startIndex).b else 0.0f
                            val packed = (0.0f.toRawBits().toLong() shl 32) or
                                    (lineTop.toRawBits().toLong() and 0xffffffffL)
                            Float.fromBits((startLayoutCoordinates.d0(packed) and 0xffffffffL).toInt())
                        } else {
                            0.0f
                        }

                        val endLayoutCoordinates = manager.d?.c()
                        val endLineTop = if (endLayoutCoordinates != null) {
                            val layoutResult = state.d()?.a
                            val lineTop = if (layoutResult != null) layoutResult.c(endIndex).b else 0.0f
                            val packed = (0.0f.toRawBits().toLong() shl 32) or
                                    (lineTop.toRawBits().toLong() and 0xffffffffL)
                            Float.fromBits((endLayoutCoordinates.d0(packed) and 0xffffffffL).toInt())
                        } else {
                            0.0f
                        }

                        // The horizontal extent spans both handles in either order. Start x 80 and
                        // end x 20 give left 20 and right 80.
                        val left = Math.min(
                            Float.fromBits((startOffset shr 32).toInt()),
                            Float.fromBits((endOffset shr 32).toInt())
                        )
                        val right = Math.max(
                            Float.fromBits((startOffset shr 32).toInt()),
                            Float.fromBits((endOffset shr 32).toInt())
                        )
                        // The top edge comes from the higher of the two line tops, while the
                        // bottom edge comes from the lower handle offset's y.
                        val top = Math.min(startLineTop, endLineTop)
                        val bottom = Math.max(
                            Float.fromBits((startOffset and 0xffffffffL).toInt()),
                            Float.fromBits((endOffset and 0xffffffffL).toInt())
                        )
                        // Extend the bottom edge by 25dp below the lower handle.
                        val paddedBottom = state.a.g.density * 25 + bottom
                        // With density 2.0 and bottom 100f, paddedBottom is 150f, giving a
                        // rectangle from (left, top) to (right, 150f).
                        handleBounds = o2.e_2(left, top, right, paddedBottom)
                    } else {
                        handleBounds = zero
                    }
                } else {
                    handleBounds = zero
                }

                // The result stays null when the manager has no text layout coordinates. It is the
                // zero rectangle when either coordinate set reports c() as false.
                var result: Any? = null
                val textLayoutCoordinates = manager.d?.c()
                if (textLayoutCoordinates != null) {
                    result = if (textLayoutCoordinates.c() && coordinates.c()) {
                        // The top-left corner is translated from the text layout coordinates into
                        // the given coordinates through w. It is then combined with
                        // handleBounds.c() to form the returned value.
                        val topLeft = handleBounds.d()
                        o2.f_2.a(coordinates.w(r_2.c(textLayoutCoordinates), topLeft), handleBounds.c())
                    } else {
                        zero
                    }
                }
                return result
            }
            7 -> {
                val menuState = target as ga_2
                // Passes 1 to menuState.a and does not read p1.
                menuState.a(1)
                return Unit
            }
            8 -> {
                val placeable = target as androidx.compose.ui.layout.e1_2
                // Uses s to place target at offset (0, 0) within the scope passed as p1.
                androidx.compose.ui.layout.e1_2.a_2.s(p1 as androidx.compose.ui.layout.e1_2.a_2, placeable, 0, 0)
                return Unit
            }
            9 -> {
                val set = target as i0_2
                // Only z_2 values get D(4) before being handed to set.d. Other values go to set.d
                // unchanged.
                if (p1 is z_2) {
                    p1.D(4)
                }
                set.d(p1)
                return Unit
            }
            10 -> {
                val database = target as RoomDatabase
                val config = p1 as androidx.room.f_2
                throw NotImplementedError()
            }
            11 -> {
                val serializer = target as bh0.f_2
                val builder = p1 as dh0.a_2
                ch0.a_2.d(v_2.a)
                // Elements are added in order, "type" first and then "value". The value element's
                // name embeds serializer.a.x().
                dh0.a_2.a(builder, "type", l2_2.b)
                dh0.a_2.a(
                    builder,
                    "value",
                    j_2.d("kotlinx.serialization.Polymorphic<${serializer.a.x()}>", k_2.a_2.a, arrayOf<dh0.f_2>())
                )
                // serializer.b is copied onto the builder only after both elements are added.
                builder.b = serializer.b
                return Unit
            }
            12 -> {
                return UserJavascriptInterfaceBase.s(target as NotificationSubscriptionType, p1 as BrazeUser)
            }
            13 -> {
                val fragment = target as SafeRideButtonFragment
                val result = p1 as FeatureAccessResult.ResolutionRequired
                val cytadexActivity = fragment.getCytadexActivity()
                // With no activity attached, no resolution is launched and the branch still
                // returns Unit.
                if (cytadexActivity != null) {
                    ResolutionLauncher.launch(
                        result.resolution,
                        DispatchCallback(cytadexActivity, 10),
                        SafeRideResolutionCallback(cytadexActivity, fragment)
                    )
                }
                return Unit
            }
            14 -> {
                val location = target as Location
                val favorite = p1 as FavoriteLocation
                // Returns a Pair of the favorite and its distance from target, measured from the
                // favorite descriptor's coordinates.
                return favorite to (favorite.value as LocationDescriptor).getLatLon().distanceTo(location)
            }
            15 -> {
                val filter = target as HistoryItineraryFilter
                val itinerary = p1 as ItineraryEntity
                // An itinerary passes only if no leg's runtime class is in the excluded set. One
                // with no legs passes, because all is true on an empty list.
                return itinerary.legs.all { leg -> !filter.excludedLegClasses.contains(leg::class) }
            }
            16 -> {
                val change = target as TripPlanScreen.InputChange
                val input = p1 as UiInput
                // The captured change is applied to whatever input is passed in, so one change
                // object can serve successive inputs.
                return input.copy(change.value)
            }
            17 -> {
                val onEvent = target as (Any?) -> Any?
                val action = p1 as TripPlanAction
                // Wraps the action in an ActionClicked event before handing it to the callback.
                onEvent.invoke(TripPlanUiEvent.ActionClicked(action))
                return Unit
            }
            18 -> {
                val cameraX = target as CameraX
                return cameraX.m
            }
            19 -> {
                val descriptor = target as dh0.f_2
                val index = p1 as Int
                // Formats one element as "name: type". If j(0) returns "id" and l(0).m() returns
                // "Int", index 0 yields "id: Int".
                return "${descriptor.j(index)}: ${descriptor.l(index).m()}"
            }
            20 -> {
                val view = target as View
                val listener = p1 as ItineraryLegsView.ItineraryLegsListener
                // The listener receives the captured view, not p1.
                listener.onWaitMultiTransitLegTrainAssistClick(view)
                return Unit
            }
            21 -> {
                val builder = target as StringBuilder
                val value = p1 as Byte
                // A space byte (32) becomes "%20". Bytes in neither hc0.a_2.a nor hc0.a_2.d go
                // through hc0.a_2.g, and bytes in either set are appended as the character with
                // that code.
                if (value.toInt() == 32) {
                    builder.append("%20")
                } else if (!hc0.a_2.a.contains(value) && !hc0.a_2.d.contains(value)) {
                    builder.append(hc0.a_2.g(value))
                } else {
                    builder.append(value.toInt().toChar())
                }
                return Unit
            }
            22 -> {
                return b1_2.a(target as b1_2, p1 as String)
            }
            23 -> {
                // p1 is the index of the address line to fetch.
                val addressLine: String = (target as Address).getAddressLine(p1 as Int)
                return addressLine
            }
            24 -> {
                val list = target as ArrayList<String>
                // Appends p1 to the captured list and returns Unit.
                list.add(p1 as String)
                return Unit
            }
            25 -> {
                return RemoveFromCustomAttributeArrayStep.a(target as StepData, p1 as BrazeUser)
            }
            26 -> {
                val locale = target as Locale
                val day = p1 as DayOfWeek
                // Short display name in the captured locale. For example, MONDAY with Locale.US
                // gives "Mon".
                val displayName: String = day.getDisplayName(TextStyle.SHORT, locale)
                return displayName
            }
            27 -> {
                val metroContext = target as MetroContext
                val config = p1 as MVAgencyConfig
                val agencies = metroContext.agencies
                val agencyCoder = TransitCoders.agencyCoder
                // The agency is looked up by the config's agency id. An unknown id makes the
                // branch return null instead of capabilities.
                val agency: TransitAgency? = agencies.get(ServerId(config.agencyId))
                if (agency != null) {
                    // config.capabilities is mapped through ListTransformer before being paired
                    // with the found agency.
                    val capabilities = ListTransformer.transform(
                        config.capabilities,
                        null,
                        com.google.android.gms.internal.mlkit_common.a_2(25)
                    )
                    return AgencyCapabilities(agency, capabilities)
                }
                return null
            }
            28 -> {
                val image = target as EmbeddedGalleryImage
                val listener = p1 as EmbeddedGalleryFragment.Listener
                val maxImages = EmbeddedGalleryFragment.maxImages
                val url = image.url
                // Notifies the listener of the click, and the branch returns false.
                listener.onImageClicked()
                return false
            }
            else -> {
                // Handles any kind not matched above. It updates or creates the node's text
                // substitution held in node.y, then runs the node calls at the end.
                val node = target as z1.s_2
                val text = (p1 as androidx.compose.ui.text.b_2).b
                val substitution = node.y
                if (substitution != null) {
                    // Unchanged text skips the cache refresh but still reaches the calls after
                    // this block.
                    if (text != substitution.b) {
                        substitution.b = text
                        val layoutCache = substitution.d
                        if (layoutCache != null) {
                            val style = node.p
                            val fontResolver = node.q
                            val overflow = node.r
                            val softWrap = node.s
                            val maxLines = node.t
                            val minLines = node.u
                            // Copies the new text and the node's current style, font resolver,
                            // overflow, softWrap and line limits into the existing cache.
                            layoutCache.a = text
                            layoutCache.b = style
                            layoutCache.c = fontResolver
                            layoutCache.d = overflow
                            layoutCache.e = softWrap
                            layoutCache.f = maxLines
                            layoutCache.g = minLines
                            // s is shifted left by 2 and then ORed with 2. For example, s = 1
                            // becomes 6.
                            layoutCache.s = layoutCache.s shl 2 or 2L
                            layoutCache.c()
                        }
                    }
                } else {
                    // On the first text change, a substitution is built from node.o and the text.
                    // It gets a fresh cache made from the node's current parameters and given
                    // node.W1().i through d.
                    val newSubstitution = z1.s_2.a_2(node.o, text)
                    val layoutCache = z1.f_2(text, node.p, node.q, node.r, node.s, node.t, node.u)
                    layoutCache.d(node.W1().i)
                    newSubstitution.d = layoutCache
                    node.y = newSubstitution
                }
                // These three calls run on every path through this branch, whether the text
                // changed or not, and the branch then returns true.
                androidx.compose.ui.node.f_2.f(node).T()
                androidx.compose.ui.node.f_2.f(node).S()
                n_2.a(node)
                return true
            }
        }
    }
}
