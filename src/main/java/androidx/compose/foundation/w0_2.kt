@file:JvmName("w0_2")

package androidx.compose.foundation

import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.platform.InspectableValueKt
import app.dispatch4.MiscFactorySupplier

@JvmField
val a = androidx.compose.runtime.z_2.c(MiscFactorySupplier(3))

/**
 * Applies [indication] for [interactionSource]: nothing when it is null, a node element when it is
 * an [a1_2], and a composed modifier otherwise.
 */
@Suppress("DEPRECATION")
fun androidx.compose.ui.h_2.a(
    interactionSource: androidx.compose.foundation.interaction.j_2,
    indication: u0_2?
): androidx.compose.ui.h_2 =
    if (indication == null) {
        // With no indication, the receiver is returned unchanged.
        this
    } else {
        if (indication is a1_2) {
            // a1_2 indications are applied through the y0_2 node element instead of composed.
            this.l(y0_2(interactionSource, indication))
        } else {
            // Any other indication is built through a composed modifier by v0_2.
            ComposedModifierKt.a(this, InspectableValueKt.a, v0_2(0, indication, interactionSource))
        }
    }
