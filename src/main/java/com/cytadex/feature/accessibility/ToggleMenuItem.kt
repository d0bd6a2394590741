/*
 * Renders a ToggleSwitch with the checked value and onClick captured at construction. After
 * folding the scope's change state into the flags, it builds a padded modifier from the scope and
 * extends it through t_2.a with a block remembered once. It then passes a change callback that is
 * remembered per onClick.
 */
package com.cytadex.feature.accessibility

import androidx.activity.compose.j_2
import androidx.compose.foundation.text.selection.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.t_2
import app.compose.widgets.DefaultTextAttributesHolder
import components.TextScope
import app.ui.toggle.ToggleComposables

/**
 * Menu list item switch showing [checked] and calling [onClick] when toggled.
 */
class ToggleMenuItem(
    @JvmField val onClick: () -> Unit,
    @JvmField val checked: Boolean
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope: TextScope = p1 as DefaultTextAttributesHolder
        val composer = p2 as Composer
        var flags = p3 as Int
        // Records in the change flags whether the scope changed
        if ((flags and 6) == 0) {
            flags = flags or if (if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2
        }
        if (composer.p(flags and 1, (flags and 0x13) != 18)) {
            val modifier: Modifier = scope.paddedModifier(composer, flags shl 3 and 0x70 or 6)
            // j_2(27) is created only when rememberedValue returns Composer.Empty, on first
            // composition, and reused afterwards. Remembered slots are matched by call order, so
            // this read must stay before the onClick one below.
            var semanticsBlock = composer.rememberedValue()
            if (semanticsBlock === Composer.Empty) {
                semanticsBlock = j_2(27)
                composer.updateRememberedValue(semanticsBlock)
            }
            val switchModifier: Modifier = t_2.a(modifier, semanticsBlock as Function1<Any?, Unit>)
            val onClick = this.onClick
            val onClickChanged = composer.changed(onClick)
            // The change callback is recreated only when onClick changes
            var onCheckedChange = composer.rememberedValue()
            if (onClickChanged || onCheckedChange === Composer.Empty) {
                onCheckedChange = v0_2(1, onClick)
                composer.updateRememberedValue(onCheckedChange)
            }
            // checked comes straight from the constructor and is not remembered, so showing a
            // different state takes a new ToggleMenuItem.
            ToggleComposables.ToggleSwitch(
                checked,
                onCheckedChange as Function1<Boolean, Unit>,
                switchModifier,
                composer,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
