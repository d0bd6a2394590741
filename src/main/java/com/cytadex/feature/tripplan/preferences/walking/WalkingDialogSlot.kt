/*
 * Implements a four-argument composable callback with two shapes chosen by kind. Kind 0 renders a
 * preference button padded by the given PaddingValues. Its confirm action is built by a0_2 from
 * the captured listener, selection and dismiss callbacks, and is remembered until one of them
 * changes. Any other kind renders a button label: an optional icon with its spacer, then the label
 * text. Both record in the dirty bits whether their first two arguments changed before composing
 * or skipping.
 */
package com.cytadex.feature.tripplan.preferences.walking

import analytics.AnalyticsEventListener
import androidx.compose.material3.k9_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.b0_2
import buttons.ButtonStyle
import buttons.ButtonStyles
import com.google.maps.android.compose.a0_2
import composeutil.ParamChecks
import app.ui.dialogs.PreferenceActionButton
import icons.IconSource
import images.ImageComposables
import layout.ButtonRowScope
import layout.PaddingModifiers
import layout.PaddingValues

public class WalkingDialogSlot(
    @JvmField public val payload: Any?,
    @JvmField public val secondary: Any?,
    @JvmField public val tertiary: Any?,
    @JvmField public val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any {
        when (kind) {
            0 -> {
                val analytics = payload as AnalyticsEventListener
                val onTimeSelected = secondary as Function1<*, *>
                val onDismiss = tertiary as Function0<*>
                val preferenceActionButton = first as PreferenceActionButton
                val paddingValues = second as PaddingValues
                val composer = third as Composer
                val changed = fourth as Int
                var dirty = changed
                if ((changed and 6) == 0) {
                    // Bit 8 picks the comparison: changed when it is clear, changedInstance when
                    // it is set.
                    val scopeChanged = if ((changed and 8) == 0) {
                        composer.changed(preferenceActionButton)
                    } else {
                        composer.changedInstance(preferenceActionButton)
                    }
                    dirty = (if (scopeChanged) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    // The padding uses bit 16 for unchanged and bit 32 for changed.
                    dirty = dirty or (if (composer.changed(paddingValues)) 32 else 16)
                }
                // The flag is false only when dirty and 0x93 equals 146, that is, both arguments
                // unchanged with bit 128 set and bit 1 clear.
                if (composer.p(dirty and 1, (dirty and 0x93) != 146)) {
                    // The confirm action is rebuilt only when one of its inputs changed.
                    val invalid = composer.changedInstance(analytics) or
                        composer.changed(onTimeSelected) or
                        composer.changed(onDismiss)
                    var confirmAction = composer.rememberedValue()
                    // On the first composition the slot holds Composer.Empty, so the action is
                    // always built at least once.
                    if (invalid || confirmAction === Composer.Empty) {
                        confirmAction = a0_2(analytics, onTimeSelected, onDismiss, 2)
                        composer.updateRememberedValue(confirmAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onConfirm = confirmAction as () -> Unit
                    val paddedModifier = PaddingModifiers.padding(Modifier, paddingValues)
                    // The receiver's bits shift twelve places into the 0xe000 range, so dirty 4
                    // becomes 0x4000, combined with the fixed 0xc00.
                    preferenceActionButton.PreferenceButton(
                        onConfirm,
                        paddedModifier,
                        null,
                        composer,
                        0xc00 or ((dirty shl 12) and 0xe000)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val icon = payload as IconSource?
                val tint = secondary as b0_2?
                val label = tertiary as String
                val buttonRowScope = first as ButtonRowScope
                val style = second as ButtonStyle
                val composer = third as Composer
                // The incoming bits pass through checkParams together with the scope and style;
                // the style's bits at 16 and 32 are filled in below only if they are still unset.
                var dirty = ParamChecks.checkParams(
                    fourth as Int,
                    buttonRowScope,
                    "\$this\$ButtonLabel",
                    style,
                    "style"
                )
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(style)) 32 else 16)
                }
                // The flag is false only when the style is unchanged and bit 128 is set with bit 1
                // clear, because the mask 0x91 ignores the scope's bits.
                if (composer.p(dirty and 1, (dirty and 0x91) != 144)) {
                    // The icon and its spacing are only emitted when an icon is set.
                    if (icon != null) {
                        composer.M(-1088688403)
                        ImageComposables.Icon(icon, ButtonStyles.iconStyle(style), tint, composer, 0, 8)
                        // Shifting right by three moves the style's bits from 16 to 64 down to 2
                        // to 8, the slot of the spacer's first parameter; dirty 32 gives 4.
                        ButtonStyles.IconSpacer(style, null, composer, (dirty shr 3) and 0xe)
                    } else {
                        composer.M(-1092390361)
                    }
                    composer.G()
                    // The label text is emitted in both cases, after the icon when there is one.
                    k9_2.b(label, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
