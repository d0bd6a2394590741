/*
 * Draws one of six small composable bodies, chosen by kind, through the untyped Function3 invoke,
 * which takes a receiver, a Composer and a changed-bits Int. Kind 0 shows the
 * settings_accessibility_notify_driver_title string through the receiver's Text. Kinds 1 and 5
 * pass a painter to x3_2.a. Kinds 2 and 4 pass an img_empty_error painter to t0_2.a. Kind 3 passes
 * ataf_ticketing_message with edge padding to k9_2.b. Each branch lets composer.p decide whether
 * to emit and otherwise calls skipToGroupEnd.
 */
package com.cytadex.feature.accessibility

import app.ui.tags.ActionButton
import app.ui.tags.ClickableWrapper
import app.ui.tags.SpacingDefaults
import androidx.compose.foundation.t0_2
import androidx.compose.material3.k9_2
import androidx.compose.material3.x3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.cytadex.feature.tripplan.TripPlanDrawableIds
import app.resources5.DrawableIds
import layout.PaddingModifiers
import app.compose.widgets.DefaultTextAttributesHolder
import app.compose.widgets.SectionBase
import res.PainterResources
import res.StringResources
import app.resources.strings.StringIds
import app.theme.ContentColors
import app.theme.CytadexColors

/**
 * kind is fixed at construction and picks the branch on every invoke. Values 0 to 4 have their own
 * branch, and any other value, negatives included, falls to the last one.
 */
public class AccessibilityComposableLambda2(

    public val kind: Int

) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * All three arguments arrive as Any? and are cast in each branch, so a wrong type throws
     * ClassCastException. The second argument must be a Composer and the third an Int.
     */
    override fun invoke(
        nullableValue: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Unit = when (kind) {
        0 -> {
            // Kind 0 needs a DefaultTextAttributesHolder, held here as SectionBase, which is where
            // the Text call is resolved.
            val value: SectionBase = nullableValue as DefaultTextAttributesHolder
            val composer = composerArg as Composer
            // changed is a var because this branch ORs its own answer about the receiver into the
            // low bits before testing them.
            var changed = changedArg as Int
            // record whether the receiver changed since the last composition
            if ((changed and 6) == 0) {
                // The check runs only when bits 2 and 4 are both clear, so an answer already
                // supplied by the caller is kept; bit 8 picks changedInstance over changed.
                val valueChanged = if ((changed and 8) == 0) {
                    composer.changed(value)
                } else {
                    composer.changedInstance(value)
                }
                // Worked case: changed = 16 and a true result gives 16 or 4 = 20, while a false
                // result gives 18.
                changed = changed or (if (valueChanged) 4 else 2)
            }
            // The second argument is false only when the bits under 0x13 equal 18: changed = 18
            // gives 18 and 19 = 18, so false; changed = 20 gives 16, so true.
            if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                val text = StringResources.stringResource(
                    composer,
                    AppStringResources.settings_accessibility_notify_driver_title
                )
                // Shifting left by 15 and masking with 0x70000 moves receiver bits 2, 4 and 8 to
                // 0x10000, 0x20000 and 0x40000; changed = 4 gives 0x20000.
                value.Text(text, null, 0L, 0, null, composer, (changed shl 15) and 0x70000, 30)
            } else {
                composer.skipToGroupEnd()
            }
        }

        1 -> {
            val value = nullableValue as ActionButton
            val composer = composerArg as Composer
            val changed = changedArg as Int
            // Kinds 1 to 5 test mask 0x11 against 16: changed = 16 gives false, while 0 or 17
            // gives true.
            if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                x3_2.a(
                    PainterResources.painterResource(DrawableIds.img_empty_error, 0, composer),
                    null,
                    null,
                    0L,
                    composer,
                    56,
                    12,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

        2 -> {
            val value = nullableValue as ClickableWrapper
            val composer = composerArg as Composer
            val changed = changedArg as Int
            if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                // This is the same call as kind 4, except that the painter comes from DrawableIds
                // rather than TripPlanDrawableIds.
                t0_2.a(
                    PainterResources.painterResource(DrawableIds.img_empty_error, 0, composer),
                    null,
                    null,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    56,
                    124,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

        3 -> {
            val value = nullableValue as ActionButton
            val composer = composerArg as Composer
            val changed = changedArg as Int
            if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                // The modifier starts from the bare Modifier companion, so no modifier from the
                // caller reaches the text.
                val modifier = PaddingModifiers.padding(
                    Modifier,
                    SpacingDefaults.edgeSpacing,
                    0f,
                    2,
                )
                k9_2.b(
                    StringResources.stringResource(
                        composer,
                        StringIds.ataf_ticketing_message
                    ),
                    modifier,
                    0L,
                    0L,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    0,
                    0,
                    262140,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

        4 -> {
            val value = nullableValue as ClickableWrapper
            val composer = composerArg as Composer
            val changed = changedArg as Int
            if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                t0_2.a(
                    PainterResources.painterResource(
                        TripPlanDrawableIds.img_empty_error,
                        0,
                        composer
                    ),
                    null,
                    null,
                    null,
                    null,
                    0f,
                    null,
                    composer,
                    56,
                    124,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }

        else -> {
            val value = nullableValue as DefaultTextAttributesHolder
            val composer = composerArg as Composer
            val changed = changedArg as Int
            if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                // Kind 1 passes 0L here, but this branch passes the onSurface color of the
                // CytadexColors read from ContentColors.localColors; any other provided type makes
                // the cast throw.
                x3_2.a(
                    PainterResources.painterResource(TripPlanDrawableIds.ic_walk_24, 0, composer),
                    null,
                    null,
                    ContentColors.onSurfaceColor(
                        composer.consume(ContentColors.localColors) as CytadexColors,
                        composer
                    ),
                    composer,
                    56,
                    4,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
