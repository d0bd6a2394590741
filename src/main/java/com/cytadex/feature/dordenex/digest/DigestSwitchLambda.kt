/*
 * Holds two composable bodies in one function object, chosen by type: 0 lays out a full-width
 * column of digest cards, and any other value draws a chip-style button with a semantics label.
 * The two captures change meaning with type and are cast to match, so a caller must pair each type
 * with the right captures in the right order. Each body either runs or skips to the group end,
 * depending on composer.p, which is fed from the changed flags.
 */
package com.cytadex.feature.dordenex.digest

import androidx.compose.foundation.r0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m2_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.t_2
import buttons.AppButton
import buttons.AppButtonDefaults
import buttons.appButtonColors
import com.cytadex.domain.dordenex.DordeNexDigests
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigest
import com.cytadex.feature.tripplan.preferences.TripPlanPreferencesLambdas
import components.AppDivider
import s1.f1_2
import s1.o1_2
import app.theme.LocalCytadexColors as LocalAppColors
import theme.defaultTextColor

class DigestSwitchLambda(
    val type: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
) : (Any?, Any?, Any?) -> Any? {
    override
    fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?) = when (type) {
        0 -> {
            // With type 0, firstCapture must be DordeNexDigests and secondCapture the click
            // handler; any other pair fails these casts.
            val digests = firstCapture as DordeNexDigests
            val onDigestClick = secondCapture as (TransitLineGroupDordeNexDigest) -> Unit
            val composer = composerArg as Composer
            val changed = changedArg as Int
            if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                // Column content of the bottom sheet, emitted as a layout node.
                val modifier = o1_2.c(Modifier, 1.0f)
                val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                    androidx.compose.foundation.layout.a_2.c,
                    androidx.compose.ui.d_2.a_2.m,
                    composer,
                    0
                )
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifierKt.c(composer, modifier)
                val factory = ComposeUiNode.Companion.b
                if (composer.applier == null) {
                    li.b_2.r()
                }
                // The column node is created only while inserting; on later recompositions the
                // existing node is reused, and endNode below closes it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                m2_2.d(composer, measurePolicy, ComposeUiNode.Companion.f)
                m2_2.d(composer, localMap, ComposeUiNode.Companion.e)
                m2_2.b(composer, keyHash, ComposeUiNode.Companion.g)
                m2_2.c(composer, ComposeUiNode.Companion.h)
                m2_2.d(composer, materialized, ComposeUiNode.Companion.d)
                // The replace group wraps the loop so the number of cards can change between
                // compositions; it must be closed before endNode.
                composer.startReplaceGroup(1194440605)
                // Each digest gets a card followed by a divider, so the last card also has a
                // divider below it; an empty list leaves the column with no children.
                digests.digests.forEach { digest ->
                    DigestCard(digest, onDigestClick, o1_2.c(Modifier, 1.0f), composer, 384)

                    AppDivider(o1_2.c(Modifier, 1.0f), 0.0f, 0L, composer, 6, 6)
                }
                composer.endReplaceGroup()
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
        }

        else -> {
            // With any other type, firstCapture is the click handler and secondCapture is a label
            // that may be null.
            val onClick = firstCapture as () -> Unit
            val label = secondCapture as String?
            val composer = composerArg as Composer
            val changed = changedArg as Int
            if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                // The semantics block is rebuilt only when the label changes or when nothing is
                // remembered yet, so an unchanged label keeps the same block across
                // recompositions.
                val labelChanged = composer.changed(label)
                var semanticsBlock = composer.rememberedValue()
                if (labelChanged || semanticsBlock === Composer.Empty) {
                    semanticsBlock = r0_2(label, 3)
                    composer.updateRememberedValue(semanticsBlock)
                }
                val modifier = t_2.b(Modifier, false, semanticsBlock as (SemanticsPropertyReceiver) -> Unit)
                val spacing = 8f
                val shape = v1.h_2.a(spacing)
                val borderWidth = n3.g_2(AppButtonDefaults.borderWidth)
                val horizontalPadding = 12f
                val style = AppButtonDefaults.style(
                    shape,
                    borderWidth,
                    f1_2(horizontalPadding, spacing, horizontalPadding, spacing),
                    48f,
                    40f,
                    0.0f,
                    0.0f,
                    null,
                    480
                )
                val colors = composer.consume(LocalAppColors)
                // The button colors are built once and cached on the theme colors.
                var buttonColors = colors.chipButtonColors
                // The colors are built on first use and stored on the theme colors object, so
                // later compositions under the same theme take the else path and skip building
                // them.
                if (buttonColors == null) {
                    // Both paths open and close a replace group with different keys, which keeps
                    // the group structure distinct for the build case and the reuse case.
                    composer.startReplaceGroup(602356856)
                    buttonColors = appButtonColors(
                        defaultTextColor(composer.consume(LocalAppColors), composer),
                        composer.consume(LocalAppColors).secondaryColor,
                        composer,
                        21
                    )
                    colors.chipButtonColors = buttonColors
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(602354655)
                    composer.endReplaceGroup()
                }
                // The button's inner content comes from TripPlanPreferencesLambdas.buttonContent;
                // this body supplies only the handler, semantics, style and colors.
                AppButton(
                    onClick,
                    modifier,
                    false,
                    style,
                    buttonColors,
                    TripPlanPreferencesLambdas.buttonContent,
                    composer,
                    196608,
                    4
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
