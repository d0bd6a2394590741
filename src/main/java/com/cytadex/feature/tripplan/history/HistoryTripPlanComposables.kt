/*
 * Holds shared composable lambda instances as properties of one object, so each wrapper is built
 * once when the object is first used and the same instance is returned on every later access.
 */
package com.cytadex.feature.tripplan.history

import androidx.compose.foundation.lazy.i0_2
import androidx.compose.foundation.lazy.j0_2
import androidx.compose.foundation.pager.b_2
import androidx.compose.foundation.text.d_2
import androidx.compose.foundation.x1_2
import androidx.compose.material3.d9_2
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.ui.compose2.r_2
import com.cytadex.feature.settings.language.SlotContentLambda
import com.cytadex.feature.settings.metro.MetroSettingsComposables

object HistoryTripPlanComposables {
    /**
     * Each wrapper pairs a fixed integer key with its content, and no two wrappers in this object
     * use the same key.
     */
    val HeaderLambda = ComposableLambdaImpl(false, 1218876396, x1_2(15, 0))
    val ListLambda = ComposableLambdaImpl(false, -1530006998, i0_2(16))
    val EmptyStateLambda = ComposableLambdaImpl(false, 1452574512, d9_2(11))
    val LanguageLambda = ComposableLambdaImpl(false, 1025295547, SlotContentLambda(1))
    val FooterLambda = ComposableLambdaImpl(false, 539877352, r_2(5))
    val ItemLambda = ComposableLambdaImpl(false, 2139026410, j0_2(15))
    val PagerLambda = ComposableLambdaImpl(false, -990359516, b_2(5))
    val TextLambda = ComposableLambdaImpl(false, -845892242, d_2(3))
    val MetroLambda = ComposableLambdaImpl(false, 439170287, MetroSettingsComposables(1))
    /**
     * Wraps PositiveButtonContent from this package, so this slot renders the OK label text.
     */
    val ButtonLambda = ComposableLambdaImpl(false, 738876123, PositiveButtonContent)
}
