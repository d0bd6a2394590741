/*
 * Applies b0_2.a to each semantics receiver with the captured measurer; it keeps no state of its
 * own.
 */
package com.cytadex.feature.dordenex.digest

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.b0_2
import androidx.constraintlayout.compose.y_2

class SemanticsLambda(
    private val measurer: y_2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        b0_2.a(receiver, measurer)
    }

}
