/*
 * Shows the string of the resource id captured at construction through the scope's Text. Scope
 * change state is folded into the flags first, and content is emitted only when composer.p returns
 * true, otherwise the group is skipped.
 */
package com.cytadex.feature.accessibility

import androidx.compose.runtime.Composer
import app.compose.widgets.DefaultTextAttributesHolder
import components.TextScope
import resources.StringResources

/**
 * Menu list item content showing the string of [stringResourceId].
 */
class StringResourceMenuItem(@JvmField val stringResourceId: Int) : Function3<Any?, Any?, Any?, Any?> {

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope: TextScope = p1 as DefaultTextAttributesHolder
        val composer = p2 as Composer
        var flags = p3 as Int
        // Records in the change flags whether the scope changed
        if ((flags and 6) == 0) {
            flags = flags or if (if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2
        }
        if (composer.p(flags and 1, (flags and 0x13) != 18)) {
            val text = StringResources.load(composer, stringResourceId)
            // Text receives the scope's bits 2, 4 and 8 shifted to 0x10000 to 0x40000; with flags
            // 2 that is 0x10000.
            scope.Text(text, null, 0L, 0, null, composer, flags shl 15 and 0x70000, 30)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
