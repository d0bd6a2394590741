/*
 * Draws the body of a full alert message as a column node: first the do-not-show-again checkbox
 * bound to doNotShowAgainState, then a horizontally padded ContentButton filled with
 * SmsTicketsComposables.doneButtonContent. It is called as a three-argument function with the
 * scope, the composer and an int of flag bits. Those bits decide whether the column is built or
 * E() is called instead. The button's click is a single f_2 object that holds
 * doNotShowAgainChange, the state and onDoneClick. It is rebuilt only when the L check on either
 * callback is true or when x() yields l_2.a_2.a.
 */
package com.cytadex.feature.ticketing.sms

import alertmessage.AlertMessageDimens
import alertmessage.FullAlertMessageScope
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m2_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import applier.ApplierChecks
import layoutmodifier.PaddingModifiers

class FullAlertMessageContent(
    @JvmField val doNotShowAgainState: k1_2<Boolean>,
    @JvmField val doNotShowAgainChange: (Boolean) -> Unit,
    @JvmField val onDoneClick: () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as FullAlertMessageScope
        val composer = composerArg as l_2
        var changed = changedArg as Int
        // Bits 2 and 4 (mask 6) are filled in only when the caller left both clear. Bit 8 chooses
        // z over L for the scope check; a true result ORs in 4 and a false one ORs in 2.
        if ((changed and 6) == 0) {
            changed = changed or (if (if ((changed and 8) == 0) composer.L(scope) else composer.z(scope)) 4 else 2)
        }
        // Mask 0x13 keeps bits 1, 2 and 16, so the test is false only when bits 16 and 2 are set
        // and bit 1 is clear. For example, changed = 18 goes to E() below, while 4 or 19 build the
        // column.
        if (composer.p(changed and 1, (changed and 0x13) != 18)) {
            // Column layout node holding the option and the button
            val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                androidx.compose.ui.d_2.a_2.m, composer, 0,
            )
            val compositeKeyHash = composer.l().hashCode()
            val localMap = composer.n()
            val modifierCompanion = androidx.compose.ui.h_2.a_2.a
            val materializedModifier = ComposedModifierKt.c(composer, modifierCompanion)
            val constructor = ComposeUiNode.Companion.b
            // If invalidApplier returns, the throw still stops execution here, so no node is
            // started while j() is null.
            if (composer.j() == null) {
                ApplierChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.C()
            if (composer.f()) {
                composer.D(constructor)
            } else {
                composer.o()
            }
            m2_2.d(composer, measurePolicy, ComposeUiNode.Companion.f)
            m2_2.d(composer, localMap, ComposeUiNode.Companion.e)
            m2_2.b(composer, compositeKeyHash, ComposeUiNode.Companion.g)
            m2_2.c(composer, ComposeUiNode.Companion.h)
            m2_2.d(composer, materializedModifier, ComposeUiNode.Companion.d)
            val state = doNotShowAgainState
            DoNotShowAgainCheckbox(state, null, composer, 6)
            val buttonModifier = PaddingModifiers.symmetricPadding(
                modifierCompanion, AlertMessageDimens.horizontalPadding, 0.0f, 2,
            )
            val onChange = doNotShowAgainChange
            // Boolean or does not short-circuit, so L runs on both callbacks on every pass.
            val lambdasChanged = composer.L(onChange) or composer.L(onDoneClick)
            var onClick = composer.x()
            if (lambdasChanged || onClick === l_2.a_2.a) {
                onClick = androidx.compose.foundation.gestures.f_2(onChange, state, onDoneClick, 4)
                composer.q(onClick)
            }
            // The flags are 0xc00 plus the scope bits shifted up 12 places; with changed = 4 that
            // adds 0x4000, giving 0x4c00.
            scope.ContentButton(
                onClick as Function0<*>,
                buttonModifier,
                null,
                SmsTicketsComposables.doneButtonContent,
                composer,
                0xc00 or ((changed shl 12) and 0xe000),
                4,
            )
            composer.r()
        } else {
            composer.E()
        }
        return Unit
    }
}
