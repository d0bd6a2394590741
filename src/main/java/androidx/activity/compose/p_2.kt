/*
 * Packs fourteen unrelated callbacks into one function object: the integer a picks a branch, b and
 * c hold values captured at construction, and p is the call argument. Most branches cast b, c and
 * p to the types they expect, so a wrong combination fails with ClassCastException. Branches
 * return Unit, a built object, a delegate's result, or null in the fallback.
 */
package androidx.activity.compose

import android.graphics.Point
import android.os.Bundle
import android.view.View
import androidx.compose.animation.core.n0_2
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.b_2
import androidx.compose.foundation.lazy.layout.h1_2
import androidx.compose.material3.h3_2
import androidx.compose.runtime.m0_2
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.backnav.BackDispatcher
import app.bicycle.stops.BicycleStopDaoImpl
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.cytadex.app.InjectingApplication
import com.cytadex.app.home.dashboard.suggestions.CompactSmartCardsFragment
import com.cytadex.app.home.dashboard.suggestions.SuggestionCardsResult
import com.cytadex.image.ImageErrorNotifier
import com.cytadex.map.items.MapItem
import com.cytadex.map.items.MapItemsRequest
import com.cytadex.request.RequestContext
import app.favorites.mapper.DataFileResolver
import kotlin.jvm.internal.Ref
import app.resources4.MetroContext
import app.favorites.migration.FavoriteStopsDataMigration
import app.gtfs.shapes.ShapeDaoImpl
import sqlite.DatabaseConnection
import transit.PrimaryTransitLegDialogFragment
import app.util3.LoadResult

/**
 * a never changes, so an instance always runs the same branch; any value outside 0 to 12 lands in
 * the else branch.
 */
class p_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? = when (a) {
        // Registers the handler and returns an s_2, whose dispose removes that same handler; p is
        // only type-checked.
        0 -> {
            val delegate = b as BackDispatcher
            val handler = c as ComposePredictiveBackHandler
            p as m0_2
            delegate.addCallback(handler)
            s_2(delegate, handler)
        }

        1 -> {
            val instance = b as b_2
            val viewDispatchOnAttach = c as ContentInViewNode.a_2
            p as Throwable
            instance.a.j(viewDispatchOnAttach)
            Unit
        }

        2 -> {
            val loc = b as Ref.FloatRef
            val delegate = c as (Float) -> Unit
            val sameLineOverlap = p as Float
            // Keeps a running total: p is subtracted from the shared FloatRef and the new value
            // passed on, e.g. element 10 and p 3 leave 7 and call delegate(7).
            loc.element -= sameLineOverlap
            delegate(loc.element)
            Unit
        }

        3 -> {
            val state = b as h1_2
            p as m0_2
            state.c.i(c)
            n0_2(1, state, c)
        }

        4 -> {
            val x = b as View
            val y = c as () -> Unit
            p as m0_2
            val c = h3_2.a(x, y)
            h3_2.b(c)
        }

        5 -> {
            val specialOrderInvoker = b as (Any?) -> Any?
            val getterInvoker = c as (Any?) -> Any?
            val setterInvoker = p
            // b runs before c, both with the same argument, and their results are discarded.
            specialOrderInvoker(setterInvoker)
            getterInvoker(setterInvoker)
            Unit
        }

        6 -> {
            val m = b as BrazeInAppMessageManager
            val id = c as String
            val inAppMessage = p as IInAppMessage
            BrazeInAppMessageManager.l(m, id, inAppMessage)
        }

        7 -> {
            val f = b as CompactSmartCardsFragment
            val root = c as View
            val result = p as LoadResult
            if (result.isSuccess) {
                val adapter = f.adapter
                val newItems = (result.value as SuggestionCardsResult).cards
                // The diff is computed while adapter.items still holds the old list; replacing the
                // items first would diff the new list against itself and dispatch nothing. True
                // enables move detection.
                val util = DiffUtil.calculateDiff(
                    CompactSmartCardsFragment.SuggestionsDiffCallback(newItems, adapter.items),
                    true,
                )
                adapter.items = newItems
                util.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))

                val pager = f.viewPager
                val rv = pager.j
                // Runs only when rv.q is non-empty; lm may be null, and then the layout assertion
                // is skipped.
                if (rv.q.size != 0) {
                    val lm = rv.n
                    lm?.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout")
                    analytics.flow2.T()
                    rv.requestLayout()
                }

                if (adapter.items.size > 1) {
                    // The count check adds a decoration at most once across repeated results,
                    // choosing it by f.isRtl.
                    if (pager.itemDecorationCount == 0) {
                        pager.a(if (f.isRtl) f.rtlItemDecoration else f.ltrItemDecoration)
                    }
                }

                // An empty list hides the root; a failed result leaves view and adapter unchanged.
                root.visibility = if (adapter.items.isNotEmpty()) View.VISIBLE else View.GONE
            }
            Unit
        }

        8 -> {
            val m = b as Exception
            val bi = c as Bundle
            val ai = p as ImageErrorNotifier.Listener
            val myb = ImageErrorNotifier.CODE
            ai.onError(m, bi)
            // The listener's result is ignored; this branch always reports TRUE.
            java.lang.Boolean.TRUE
        }

        9 -> {
            val nativeId = b as MapItem.Type
            val reusableImageSize = c as Point
            val requestContext = p as RequestContext
            // The constructor takes context first, unlike the order the values are captured in.
            MapItemsRequest(requestContext, nativeId, reusableImageSize)
        }

        10 -> {
            val app = b as InjectingApplication
            val dataFileResolver = c as DataFileResolver
            val dimension = p as String
            listOf(FavoriteStopsDataMigration(app, dataFileResolver, dimension))
        }

        11 -> {
            val dao = b as BicycleStopDaoImpl
            val updatedList = c as Collection<*>
            val conn = p as DatabaseConnection
            // Inserts every element of the captured collection over the connection given at call
            // time.
            dao.insertAdapter.insert(conn, updatedList as Iterable<*>)
            Unit
        }

        12 -> {
            val dao = b as ShapeDaoImpl
            val shapes = c as Collection<*>
            val cn = p as DatabaseConnection
            dao.insertAdapter.insert(cn, shapes as Iterable<*>)
            Unit
        }

        else -> {
            val f = b as PrimaryTransitLegDialogFragment
            val recyclerView = c as RecyclerView
            val result = p as LoadResult
            // A non-null success value becomes the adapter's data; a null value or a failed load
            // dismisses the dialog allowing state loss, and every path returns null.
            if (result.isSuccess) {
                val metroContext = result.value
                if (metroContext == null) {
                    f.dismissAllowingStateLoss()
                } else {
                    recyclerView.adapter = PrimaryTransitLegDialogFragment.LegsAdapter(metroContext as MetroContext, f.params.leg, f.listener)
                }
            } else {
                f.dismissAllowingStateLoss()
            }
            null
        }
    }
}
