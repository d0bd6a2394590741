/*
 * Runs one of many one-argument operations chosen by the integer tag a, so a single class can
 * stand in for many different function values. Each branch casts p1 to the type it needs and
 * returns a result; several return Unit or null. Among them are finding an Activity from a
 * context, packing two floats into a long, rebuilding text styles from saved lists, formatting map
 * entries, checking night mode and building search keys. The secondary constructor always selects
 * tag 24 and does not keep its argument.
 */
package androidx.activity.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.foundation.y1_2
import androidx.compose.material3.ha_2
import androidx.compose.runtime.x_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.b0_2
import androidx.compose.ui.semantics.z_2
import androidx.work.WorkInfo
import com.braze.models.cards.Card
import com.zalririx.sdk.internal.services.tracking.domain.TrackerData
import com.zalririx.sdk.internal.utils.H
import com.cytadex.app.useraccount.manager.favorites.FavoriteRoute
import com.cytadex.braze.contentcards.getCampaign
import com.cytadex.data.auth.AuthenticationInfoMigration
import com.cytadex.data.favorites.routes.local.FavoriteRouteEntity
import com.cytadex.data.gtfs.metroareas.MetroArea
import com.cytadex.tripplanner.TripPlannerRoute
import com.cytadex.util.time.Time
import java.io.InputStream

/** Several single-argument lambdas merged into one class; [a] selects which one runs. */
class j_2(@JvmField val a: Int) : (Any?) -> Any? {

    /**
     * Always selects branch 24, which reads authentication info from the InputStream given to
     * invoke.
     */
    constructor(migration: AuthenticationInfoMigration) : this(24)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Casts are unchecked: a p1 of the wrong type for the tag throws ClassCastException, and
        // any tag not listed, negatives included, reaches else.
        return when (a) {
            0 -> {
                // A null context skips the loop and yields null.
                val context = (p1 as x_2).a(AndroidCompositionLocals_androidKt.b) as Context?

                var currentContext = context
                // Follows baseContext until a non-wrapper is reached; the first Activity found is
                // returned straight out of invoke, otherwise the result is null.
                while (currentContext is ContextWrapper) {
                    if (currentContext is Activity)
                        return currentContext
                    currentContext = currentContext.baseContext
                }
                null
            }
            1 -> {
                val size = p1 as androidx.compose.animation.core.l_2
                // Puts a's raw float bits in the high 32 bits and b's in the low 32; the mask
                // stops a negative b from sign-extending over a, e.g. a=1f, b=2f gives
                // 0x3F80000040000000.
                o2.i_2((size.a.toRawBits().toLong() shl 32) or (size.b.toRawBits().toLong() and 0xffffffffL))
            }
            2 -> Unit
            3 -> {
                val container = p1 as b0_2
                container.c(SemanticsProperties.c, androidx.compose.ui.semantics.k_2.d)
                Unit
            }
            4 -> y1_2(p1 as Int)
            5 -> {
                val range = p1 as androidx.compose.ui.text.b_2.d_2<*>
                // Only an f_2 item whose style has any of a to d set counts as custom; every other
                // range comes back alone in a one-element list.
                val item = range.a
                val style = if (item is androidx.compose.ui.text.f_2) item.a() else null

                val hasCustomStyle = style != null && (style.a != null || style.b != null || style.c != null || style.d != null)

                if (!hasCustomStyle)
                    return arrayListOf(range)

                // The copy keeps the same b and c bounds and takes the style's a, or a newly built
                // n_2 when that is null.
                val clone = androidx.compose.ui.text.b_2.d_2(
                    range.b,
                    range.c,
                    (range.a as androidx.compose.ui.text.f_2).a()?.a ?: androidx.compose.ui.text.n_2(
                        0L, 0L, null, null, null, null, null, 0L, null,
                        null, null, 0L, null, null, 65535
                    )
                )
                return arrayListOf(range, clone)
            }
            6 -> {
                z_2.h(p1 as b0_2, 0)
                Unit
            }
            7 -> Unit
            8 -> {
                val list = p1 as List<*>
                // The list needs at least three elements, read as Int, Int, Boolean in that order.
                ha_2(list[0] as Int, list[1] as Int, list[2] as Boolean)
            }
            9 -> {
                val entry = p1 as Map.Entry<*, *>
                val (key, value) = entry
                (key as String?) + " : " + (if (value is Array<*>) value.contentToString() else value)
            }
            10 -> (p1 as androidx.work.impl.constraints.controllers.d_2)::class.java.simpleName
            11 -> {
                val list = p1 as List<*>
                // Shared restorer for all four saved styles below.
                val restore = androidx.compose.ui.text.m_2.i.b as Function1<Any?, Any?>

                // Each slot that is false or null becomes null and any other value is restored, so
                // [false, x, null, y] gives null, restore(x), null, restore(y); fewer than four
                // elements throws.
                val firstStyle = list[0].let {
                    if (it == false || it == null) null else restore.invoke(it) as androidx.compose.ui.text.n_2?
                }
                val secondStyle = list[1].let {
                    if (it == false || it == null) null else restore.invoke(it) as androidx.compose.ui.text.n_2?
                }
                val thirdStyle = list[2].let {
                    if (it == false || it == null) null else restore.invoke(it) as androidx.compose.ui.text.n_2?
                }
                val fourthStyle = list[3].let {
                    if (it == false || it == null) null else restore.invoke(it) as androidx.compose.ui.text.n_2?
                }

                c3.x_2(firstStyle, secondStyle, thirdStyle, fourthStyle)
            }
            12 -> m3.i_2(p1 as Int)
            13 -> {
                val list = p1 as List<*>

                // Slots 0, 1, 2, 6 and 7 must restore to non-null values or the !! throws
                // NullPointerException; slots 3, 4, 5 and 8 may be false or null and then stay
                // null.
                val textAlign = list[0].let {
                    if (it != null) androidx.compose.ui.text.m_2.s.b.invoke(it) as m3.g_2? else null
                }!!.a
                val textDirection = list[1].let {
                    if (it != null) androidx.compose.ui.text.m_2.t.b.invoke(it) as m3.i_2? else null
                }!!.a
                val lineBreak = list[2].let {
                    if (it != null) androidx.compose.ui.text.m_2.x.b.invoke(it) as n3.p_2? else null
                }!!.a
                val hyphens = list[3].let {
                    if (it == false || it == null) null
                    else (androidx.compose.ui.text.m_2.m.b as Function1<Any?, Any?>).invoke(it) as m3.l_2?
                }
                val textIndent = list[4].let {
                    if (it == false || it == null) null
                    else (c3.t_2.a.b as Function1<Any?, Any?>).invoke(it) as c3.n_2?
                }
                val platformStyle = list[5].let {
                    if (it == false || it == null) null
                    else (androidx.compose.ui.text.m_2.C.b as Function1<Any?, Any?>).invoke(it) as m3.f_2?
                }
                val lineHeightStyle = list[6].let {
                    if (it == false || it == null) null
                    else (c3.t_2.c.b as Function1<Any?, Any?>).invoke(it) as m3.e_2?
                }!!.a
                val textMotion = list[7].let {
                    if (it != null) androidx.compose.ui.text.m_2.u.b.invoke(it) as m3.d_2? else null
                }!!.a
                val lineHeight = list[8].let {
                    if (it == false || it == null) null
                    else (c3.t_2.d.b as Function1<Any?, Any?>).invoke(it) as m3.m_2?
                }

                // Arguments follow the list order, slots 0 to 8.
                androidx.compose.ui.text.j_2(
                    textAlign,
                    textDirection,
                    lineBreak,
                    hyphens,
                    textIndent,
                    platformStyle,
                    lineHeightStyle,
                    textMotion,
                    lineHeight
                )
            }
            14 -> {
                val list = p1 as List<*>

                // Slot 0 must restore to a non-null value and slot 1 must be a non-null Boolean,
                // or !! throws.
                val id = list[0].let {
                    if (it == false || it == null) null
                    else (c3.t_2.e.b as Function1<Any?, Any?>).invoke(it) as m3.m_2.a_2?
                }!!.a
                val selected = (list[1] as Boolean?)!!

                m3.m_2(id, selected)
            }
            15 -> com.zalririx.sdk.internal.services.connectivity.e_2.d(p1 as String)
            16 -> com.zalririx.sdk.internal.services.tracking.j_2.h(p1 as TrackerData)
            17 -> H.t(p1 as String)
            18 -> H.B(p1 as String)
            // True once the route's details hold a value; a route that is not a TripPlannerRoute
            // throws.
            19 -> ((p1 as FavoriteRoute).route as TripPlannerRoute).details.value != null
            20 -> {
                val resources = p1 as Resources
                (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES
            }
            21 -> (p1 as Time).info != null
            22 -> getCampaign(p1 as Card).toString()
            // Result is whether the value's b reports a finished state.
            23 -> (p1 as WorkInfo).b.isFinished
            24 -> AuthenticationInfoMigration.readAuthenticationInfo(p1 as InputStream)
            25 -> (p1 as FavoriteRouteEntity).intermediate
            26 -> null
            27 -> Unit
            28 -> {
                // Only the pair's second element is used, e.g. metroId 5 gives "search_5".
                val (_, m) = p1 as Pair<*, *>
                "search_" + (m as MetroArea).metroId
            }
            else -> "metro_area_search_result"
        }
    }
}
