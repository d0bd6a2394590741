/*
 * Dispatches a two-argument call to one of eight branches by caseIndex, casting the captured
 * values and arguments per branch. Branches 0 and 3 repeat branches 0 and 1 of a0_2. Branch 4 is
 * the AnalyticsWrapper content that a0_2 branch 5 places inside AppTheme. Branches 2 and 5 write
 * into their captured Ref objects, so one instance carries state from call to call. The last
 * branch builds and caches menu colors before calling a material3 function.
 */
package androidx.compose.foundation.text.contextmenu.internal

import android.app.Activity
import android.graphics.drawable.Icon
import androidx.compose.material3.o2_2
import androidx.compose.material3.wa_2
import androidx.compose.material3.x1_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.l_2
import androidx.compose.runtime.t2_2
import com.google.android.gms.maps.model.Marker
import com.cytadex.feature.tripplan.history.TripPlanOptionsLambda
import com.cytadex.feature.tripplan.model.TripPlanModel
import analytics.ui.AnalyticsWrapper
import fragment.BaseComposeFragment
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref.FloatRef
import kotlin.jvm.internal.Ref.IntRef
import promotion.PromotionBanner
import app.theme.ContentColors
import theme.ThemeColors

/**
 * Multi-case lambda, used to eliminate anonymous classes.
 */
class b0_2(
    @JvmField val caseIndex: Int,
    @JvmField val firstCaptured: Any?,
    @JvmField val secondCaptured: Any?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> run {
            @Suppress("NAME_SHADOWING") val firstCaptured = firstCaptured as d0_2
            @Suppress("NAME_SHADOWING") val secondCaptured = secondCaptured as Icon
            @Suppress("NAME_SHADOWING") val p1 = p1 as l_2
            p2 as Int
            firstCaptured.e(secondCaptured, p1, t2_2.a(49))
            Unit
        }
        1 -> run {
            val firstCaptured = firstCaptured as x1_2
            val secondCaptured = secondCaptured as androidx.compose.material3.r_2
            val p1 = p1 as l_2
            p2 as Int
            firstCaptured.a(secondCaptured, p1, t2_2.a(1))
            Unit
        }
        2 -> run {
            val firstCaptured = firstCaptured as androidx.compose.material3.internal.g_2
            val secondCaptured = secondCaptured as FloatRef
            val value = p1 as Float
            // g_2.b is called before the FloatRef is updated, so during that call the ref still
            // holds its earlier value; afterwards it holds p1.
            firstCaptured.b(value, p2 as Float)
            secondCaptured.element = value
            Unit
        }
        3 -> run {
            @Suppress("UNCHECKED_CAST") val firstCaptured = firstCaptured as Function3<Marker, l_2, Int, Any?>
            val secondCaptured = secondCaptured as Marker
            val p1 = p1 as l_2
            @Suppress("NAME_SHADOWING") val p2 = p2 as Int
            // The captured marker content runs only when p1.p accepts bit 0 of p2 and the
            // low-two-bits check; otherwise p1.E is called.
            if (p1.p(p2 and 1, (p2 and 3) != 2)) {
                firstCaptured.invoke(secondCaptured, p1, 0)
            } else {
                p1.E()
            }
            Unit
        }
        4 -> run {
            val firstCaptured = firstCaptured as BaseComposeFragment
            @Suppress("NAME_SHADOWING") val secondCaptured = secondCaptured as ComposableLambdaImpl
            val p1 = p1 as l_2
            @Suppress("NAME_SHADOWING") val p2 = p2 as Int
            if (p1.p(p2 and 1, (p2 and 3) != 2)) {
                AnalyticsWrapper(firstCaptured, secondCaptured, p1, 0)
            } else {
                p1.E()
            }
            Unit
        }
        5 -> run {
            @Suppress("UNCHECKED_CAST") val firstCaptured = firstCaptured as Array<CoroutineContext>
            @Suppress("NAME_SHADOWING") val secondCaptured = secondCaptured as IntRef
            // p1 must be Unit; only p2, the context element, is stored.
            p1 as Unit
            p2 as CoroutineContext.Element
            // Post-increment writes each element at the current counter and then advances it.
            // Starting at 0, three calls fill slots 0, 1 and 2 and leave the counter at 3. A
            // fourth call on a three-slot array throws ArrayIndexOutOfBoundsException.
            firstCaptured[secondCaptured.element++] = p2
            Unit
        }
        6 -> run {
            @Suppress("NAME_SHADOWING", "UNCHECKED_CAST") val firstCaptured = firstCaptured as (Any?) -> Any?
            @Suppress("NAME_SHADOWING") val secondCaptured = secondCaptured as TripPlanModel.Item
            @Suppress("NAME_SHADOWING") val p1 = p1 as l_2
            p2 as Int
            PromotionBanner(firstCaptured, secondCaptured, p1, t2_2.a(1))
            Unit
        }
        else -> run {
            val firstCaptured = firstCaptured as String
            val secondCaptured = secondCaptured as Activity
            val p1 = p1 as l_2
            @Suppress("NAME_SHADOWING") val p2 = p2 as Int
            if (p1.p(p2 and 1, (p2 and 3) != 2)) {
                // Two composable lambdas are built here, one from the captured string via
                // TripPlanOptionsLambda and one from the captured activity via o2_2.
                val content = j2.p_2.b(
                    -2063922159,
                    TripPlanOptionsLambda(firstCaptured, 1),
                    p1
                )
                val positioner = j2.p_2.b(
                    -1396540269,
                    o2_2(secondCaptured, 11),
                    p1
                )
                // The ThemeColors instance comes from ContentColors.local; any other type fails
                // the cast.
                val themeColors = p1.N(ContentColors.local) as ThemeColors
                // the menu colors are built once and cached on the theme colors
                var colors = themeColors.menuColors
                if (colors == null) {
                    // Each branch calls p1.M with its own key and then p1.G, so the calls stay
                    // paired whichever way the null check goes.
                    p1.M(-2103521291)
                    // The menu colors use surfaceDark for the first slot and onSurfaceDark for the
                    // other three.
                    colors = wa_2.b(
                        themeColors.surfaceDark,
                        themeColors.onSurfaceDark,
                        themeColors.onSurfaceDark,
                        themeColors.onSurfaceDark,
                        p1,
                        34
                    )
                    themeColors.menuColors = colors
                    p1.G()
                } else {
                    p1.M(-2103529041)
                    p1.G()
                }
                // Only the string lambda, the activity lambda and the colors are passed in; every
                // other parameter is null or 0.0f.
                androidx.compose.material3.j_2.b(
                    content,
                    null,
                    positioner,
                    null,
                    0.0f,
                    null,
                    colors,
                    p1,
                    390,
                    186
                )
            } else {
                p1.E()
            }
            Unit
        }
    }

    /**
     * Reorders the arguments into the primary constructor and ignores the Int in second place.
     */
    constructor(firstCaptured: Any?, unused: Int, caseIndex: Int, secondCaptured: Any?) :
            this(caseIndex, firstCaptured, secondCaptured)
}
