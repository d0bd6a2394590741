/*
 * Supplies the action-button slot of the walking options dialog. It records whether the button
 * scope and the padding changed, then composes a padded button with a checkbox content lambda, or
 * skips. The confirm handler is a WalkingOptionsConfirmAction built from the captured options,
 * pager state, analytics, callbacks and the current Context, and is remembered across
 * recompositions.
 */
package com.cytadex.feature.tripplan.preferences.walking

import analytics.AnalyticsEventListener
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.d_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.dialogs.PreferenceActionButton
import layout.PaddingModifiers
import layout.PaddingValues

public class WalkingOptionsDialogContent(
    @JvmField public val timeOptions: List<Int?>,
    pagerState: d_2,
    @JvmField public val analytics: AnalyticsEventListener,
    @JvmField public val onTimeSelected: (Int?) -> Unit,
    @JvmField public val onDismiss: () -> Unit
) : Function4<PreferenceActionButton, PaddingValues, Composer, Int, Unit> {
    @JvmField
    public val pagerState: PagerState = pagerState

    override fun invoke(
        preferenceActionButton: PreferenceActionButton,
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        if ((changed and 6) == 0) {
            // When bit 8 is set, the scope is compared by instance instead of by equality.
            val scopeChanged = if ((changed and 8) == 0) {
                composer.changed(preferenceActionButton)
            } else {
                composer.changedInstance(preferenceActionButton)
            }
            dirty = (if (scopeChanged) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(paddingValues)) 32 else 16)
        }
        // The flag is false only when both arguments are marked unchanged (2 and 16), bit 128 is
        // set and bit 1 is clear, that is, dirty and 0x93 equals 146.
        if (composer.p(dirty and 1, (dirty and 0x93) != 146)) {
            // The Context is read from the composition so the action can show its toast, and a new
            // Context forces a new action.
            val context = composer.consume(LocalContext)
            // The confirm action is rebuilt only when one of its inputs changed.
            val invalid = composer.changedInstance(timeOptions) or
                composer.changed(pagerState) or
                composer.changedInstance(analytics) or
                composer.changed(onTimeSelected) or
                composer.changedInstance(context) or
                composer.changed(onDismiss)
            var confirmAction = composer.rememberedValue()
            // The slot is empty on the first composition, so the action is built at least once.
            if (invalid || confirmAction === Composer.Empty) {
                val action = WalkingOptionsConfirmAction(
                    timeOptions,
                    pagerState,
                    analytics,
                    onTimeSelected,
                    context,
                    onDismiss
                )
                composer.updateRememberedValue(action)
                confirmAction = action
            }
            @Suppress("UNCHECKED_CAST")
            val onConfirm = confirmAction as () -> Unit
            val paddedModifier = PaddingModifiers.padding(Modifier, paddingValues)
            // Shifting dirty left by twelve and masking with 0xe000 forwards the scope's bits, so
            // dirty 2 becomes 0x2000.
            preferenceActionButton.PreferenceButtonWithContent(
                onConfirm,
                paddedModifier,
                null,
                PreferencesComposables.checkboxLambda,
                composer,
                0xc00 or ((dirty shl 12) and 0xe000),
                4
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
