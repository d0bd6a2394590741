/*
 * Holds five shared PairSaver instances, each pairing two objects built with fixed numeric
 * arguments. The object creates all of them together on first access, and @JvmField exposes each
 * one as a plain static field to Java callers.
 */
package app.ui.compose2

import androidx.activity.compose.j_2
import androidx.compose.animation.core.c2_2
import androidx.compose.animation.core.d2_2
import androidx.compose.animation.core.f2_2
import androidx.compose.animation.core.i2_2
import androidx.compose.foundation.lazy.j0_2
import androidx.compose.foundation.lazy.layout.g1_2
import androidx.compose.foundation.x1_2
import androidx.compose.material3.d9_2
import org.jetbrains.annotations.NotNull
import savers.PairSaver

object SaverHolder {
    @JvmField
    @NotNull
    val listItemSaver: PairSaver = PairSaver(j0_2(6), c2_2(17))

    @JvmField
    @NotNull
    val layoutItemSaver: PairSaver = PairSaver(g1_2(8), d2_2(11))

    @JvmField
    @NotNull
    val sliderSaver: PairSaver = PairSaver(MotTrainPurchaseFragment(4), f2_2(10))

    /**
     * x1_2 is the only one here given a second argument, the byte 0.
     */
    @JvmField
    @NotNull
    val fabSaver: PairSaver = PairSaver(x1_2(7, 0.toByte()), j_2(14))

    @JvmField
    @NotNull
    val tabSaver: PairSaver = PairSaver(d9_2(4), i2_2(8))
}
