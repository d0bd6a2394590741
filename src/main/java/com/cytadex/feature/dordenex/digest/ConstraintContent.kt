package com.cytadex.feature.dordenex.digest

import androidx.compose.foundation.t0_2
import androidx.compose.foundation.t_2
import androidx.compose.material3.k9_2
import androidx.compose.material3.x3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.cytadex.data.dordenex.model.ServiceAlertStatus
import com.cytadex.domain.dordenex.TransitLineGroupDordeNexDigest
import components.AppDivider
import icons.Drawables
import s1.b1_2
import s1.o1_2
import app.theme.emphasisCache as LocalAppColors
import app.theme.LocalCytadexTypography as LocalAppTypography
import theme.defaultTextColor
import theme.iconTint
import theme.secondaryTextColor

class ConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val color: Color,
    private val smallIcon: Int?,
    private val mostImportantStatus: ServiceAlertStatus,
    private val mostImportant: TransitLineGroupDordeNexDigest,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The low two bits equal to 2 mean nothing arrived marked changed; if the composer also
        // allows skipping, the whole group is kept as is.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        contentTracker.value = Unit
        // The helpers hash is captured before reset so the end of this pass can tell whether
        // helpers changed.
        val scopeHelpers = scope.helpersHashCode
        scope.reset()

        // The group key must stay fixed and be closed by the matching endReplaceGroup below.
        composer.startReplaceGroup(1326107022)
        // The order of this destructuring decides which child gets which reference; the constraint
        // lambdas below depend on it.
        val (leftRef, iconRef, titleRef, rightRef, dividerRef, previewRef) = scope.createRefs()
        val spacing = 8f

        // Each constraint block is remembered and rebuilt only when the values it captures change.
        val leftSize = o1_2.d(Modifier, spacing)
        // The dot constraints capture nothing, so one shared instance is stored on first
        // composition and then reused.
        var leftConstraints = composer.rememberedValue()
        if (leftConstraints === Composer.Empty) {
            leftConstraints = DotConstraints.INSTANCE
            composer.updateRememberedValue(leftConstraints)
        }
        val leftModifier = with(scope) {
            leftSize.constrainAs(leftRef, leftConstraints as ConstrainScope.() -> Unit)
        }
        val colorChanged = composer.changed(color)
        var drawDot = composer.rememberedValue()
        // The draw lambda captures the color, so a new color must replace it.
        if (colorChanged || drawDot === Composer.Empty) {
            drawDot = ColorDrawLambda(color, 0)
            composer.updateRememberedValue(drawDot)
        }
        t_2.a(0, composer, leftModifier, drawDot as (DrawScope) -> Unit)

        val icCar = b3.b_2.a(smallIcon, 0, composer)
        val iconInputsChanged = composer.changed(titleRef)
        var iconConstraints = composer.rememberedValue()
        if (iconInputsChanged || iconConstraints === Composer.Empty) {
            iconConstraints = IconConstraints(titleRef)
            composer.updateRememberedValue(iconConstraints)
        }
        t0_2.a(
            icCar,
            null,
            with(scope) { Modifier.constrainAs(iconRef, iconConstraints as ConstrainScope.() -> Unit) },
            null,
            null,
            0.0f,
            null,
            composer,
            56,
            120,
        )

        val statusText = mostImportantStatus.description
        val statusStyle = composer.consume(LocalAppTypography).labelStyle
        val statusColor = defaultTextColor(composer.consume(LocalAppColors), composer)
        val statusPadding = b1_2.h(o1_2.e(Modifier, 32f, Float.NaN), 0.0f, spacing, 1)
        // Uses `or`, not `||`, so every changed() call runs; each one takes a slot, and skipping
        // any would shift the slots read after it.
        val titleInputsChanged =
            composer.changed(leftRef) or composer.changed(iconRef) or composer.changed(rightRef)
        var titleConstraints = composer.rememberedValue()
        if (titleInputsChanged || titleConstraints === Composer.Empty) {
            titleConstraints = StatusConstraints(leftRef, iconRef, rightRef)
            composer.updateRememberedValue(titleConstraints)
        }
        k9_2.b(
            statusText,
            with(scope) { statusPadding.constrainAs(titleRef, titleConstraints as ConstrainScope.() -> Unit) },
            statusColor,
            0L,
            0L,
            null,
            0L,
            0,
            false,
            2,
            0,
            statusStyle,
            composer,
            0,
            24576,
            114680,
        )

        val arrow = b3.b_2.a(Drawables.ic_arrow_end_12, 0, composer)
        val arrowTint = iconTint(defaultTextColor(composer.consume(LocalAppColors), composer), composer)
        val arrowInputsChanged = composer.changed(titleRef)
        var arrowConstraints = composer.rememberedValue()
        if (arrowInputsChanged || arrowConstraints === Composer.Empty) {
            arrowConstraints = ArrowConstraints(titleRef)
            composer.updateRememberedValue(arrowConstraints)
        }
        x3_2.a(
            arrow,
            null,
            with(scope) { Modifier.constrainAs(rightRef, arrowConstraints as ConstrainScope.() -> Unit) },
            arrowTint,
            composer,
            56,
            0,
        )

        val subtitle = mostImportant.subtitle
        val dividerInputsChanged = composer.changed(subtitle) or composer.changed(titleRef)
        var dividerConstraints = composer.rememberedValue()
        if (dividerInputsChanged || dividerConstraints === Composer.Empty) {
            dividerConstraints = DividerConstraints(subtitle, titleRef)
            composer.updateRememberedValue(dividerConstraints)
        }
        AppDivider(
            with(scope) { Modifier.constrainAs(dividerRef, dividerConstraints as ConstrainScope.() -> Unit) },
            0.0f,
            0L,
            composer,
            0,
            6,
        )

        // The text falls back to an empty string, but the constraint lambdas get the nullable
        // subtitle itself.
        val previewText = subtitle.orEmpty()
        val previewStyle = composer.consume(LocalAppTypography).bodyStyle
        val previewColor =
            secondaryTextColor(defaultTextColor(composer.consume(LocalAppColors), composer), composer)
        val previewPadding = b1_2.g(Modifier, spacing, 4)
        val previewInputsChanged = composer.changed(subtitle) or composer.changed(dividerRef)
        var previewConstraints = composer.rememberedValue()
        if (previewInputsChanged || previewConstraints === Composer.Empty) {
            previewConstraints = PreviewConstraints(subtitle, dividerRef)
            composer.updateRememberedValue(previewConstraints)
        }
        k9_2.b(
            previewText,
            with(scope) { previewPadding.constrainAs(previewRef, previewConstraints as ConstrainScope.() -> Unit) },
            previewColor,
            0L,
            0L,
            null,
            0L,
            0,
            false,
            3,
            0,
            previewStyle,
            composer,
            0,
            24576,
            114680,
        )
        composer.endReplaceGroup()

        // Recorded as a side effect so that onHelpersChanged runs only after composition applies,
        // and only when this pass changed the helpers.
        if (scope.helpersHashCode != scopeHelpers) composer.recordSideEffect(onHelpersChanged)
    }

}
