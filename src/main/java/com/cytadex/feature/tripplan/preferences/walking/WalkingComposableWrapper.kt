/*
 * Implements one three-argument composable callback whose branch is picked by kind, with primary
 * and secondary holding that branch's captured values. Kinds 0 to 2 take a padding or scope value,
 * the Composer and a changed-bits Int. They mark the first argument changed (4) or unchanged (2)
 * when the caller left that unknown, then compose content or skip the group. The last branch
 * ignores its first argument and refills a remembered ColorResolver before rendering it with a
 * label.
 */
package com.cytadex.feature.tripplan.preferences.walking

import androidx.compose.material3.k9_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.m_2
import buttons.ButtonStyle
import app.ui.labeledcontent.ColorResolver
import app.ui.labeledcontent.LabelState
import lambdas.ComposableLambdas
import layout.ButtonRowScope
import layout.PaddingValues
import text.DragScope

public class WalkingComposableWrapper : Function3<Any?, Any?, Any?, Any> {
    /**
     * Any value other than 0, 1 or 2 runs the last branch, and primary and secondary must hold the
     * types that branch casts to.
     */
    @JvmField
    public val kind: Int

    @JvmField
    public val primary: Any?

    @JvmField
    public val secondary: Any?

    public constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    override fun invoke(first: Any?, second: Any?, third: Any?): Any {
        when (kind) {
            0 -> {
                val state = primary as WalkingOptionsUiState
                val onEvent = secondary as Function1<*, *>
                val innerPadding = first as PaddingValues
                val composer = second as Composer
                var dirty = third as Int
                // No bits at 2 or 4 means the caller left the padding's state unknown; third = 0
                // with equal padding gives dirty = 2.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(innerPadding)) 4 else 2)
                }
                // The second flag is false only when dirty and 0x13 equals 18: dirty 18 gives
                // false, while dirty 20 gives 16 and so true.
                if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
                    // The padding's bits move six places up into 0x380, the slot of the third
                    // parameter; dirty 4 becomes 256.
                    WalkingOptionsScreen.WalkingOptionsContent(
                        state,
                        onEvent,
                        innerPadding,
                        composer,
                        (dirty shl 6) and 0x380
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val content = primary as Function4<Any?, Any?, Any?, Any?, *>
                val style = secondary as ButtonStyle
                val buttonRowScope = first as ButtonRowScope
                val composer = second as Composer
                var dirty = third as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(buttonRowScope)) 4 else 2)
                }
                if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
                    // Masking with 0xe forwards only the scope's bits as the state of the
                    // content's first parameter.
                    content.invoke(buttonRowScope, style, composer, dirty and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val textStyle = primary as DragScope?
                val content = secondary as ComposableLambdaImpl
                val buttonRowScope = first as ButtonRowScope
                val composer = second as Composer
                var dirty = third as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(buttonRowScope)) 4 else 2)
                }
                if (composer.p(dirty and 1, (dirty and 0x13) != 18)) {
                    // With a text style the content is wrapped so that the style applies to it.
                    if (textStyle != null) {
                        composer.M(-110661476)
                        // Content and scope are bundled into an m_2 value passed through
                        // ComposableLambdas.remember, so the wrapping call receives that instead
                        // of the content being invoked directly.
                        k9_2.a(
                            textStyle,
                            ComposableLambdas.remember(822533945, m_2(7, content, buttonRowScope), composer),
                            composer,
                            48
                        )
                        composer.G()
                    } else {
                        composer.M(-110592501)
                        content.invoke(buttonRowScope, composer, dirty and 0xe)
                        composer.G()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val content = secondary as Function1<ColorResolver, *>
                val label = primary as LabelState
                val composer = second as Composer
                val changed = third as Int
                // The first argument is unused here, so only the incoming bits are tested: the
                // flag is false when changed and 0x11 equals 16.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // The resolver is created once for this call site and reused on later
                    // recompositions.
                    var remembered = composer.rememberedValue()
                    if (remembered === Composer.Empty) {
                        remembered = ColorResolver()
                        composer.updateRememberedValue(remembered)
                    }
                    val colorResolver = remembered as ColorResolver
                    // The remembered resolver is refilled on every composition.
                    colorResolver.entries.clear()
                    // content fills the cleared entries before render reads them, so render sees
                    // only the entries from this pass.
                    content.invoke(colorResolver)
                    colorResolver.render(label, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Sets kind 3 so invoke takes its last branch, with the label as primary and the filling
     * function as secondary.
     */
    public constructor(f: Function1<ColorResolver, Unit>, label: LabelState) {
        kind = 3
        secondary = f
        primary = label
    }
}
