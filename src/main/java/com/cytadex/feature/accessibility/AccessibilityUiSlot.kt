/*
 * Serves six blocks through one Function3 chosen by the index fixed at construction. Five are
 * composable: an end arrow icon tinted from the app theme, the partners and thanks text and the
 * ticketing title handed to k9_2.b, the tickets section header, and the personal trip-plan
 * preference subtitle. These take a scope or unused first argument, the Composer and change flags,
 * emit when composer.p returns true, else skip their group, and return Unit. The sixth is a retry
 * predicate over a Throwable that ignores p1 and p2 and returns a Boolean.
 */
package com.cytadex.feature.accessibility

import alerts.AlertMessageDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.k9_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.cytadex.feature.tripplan.StringResourceIds
import commonresources.CommonStringIds
import app.compose.widgets.DefaultTextAttributesHolder
import components.LargeSectionHeaderScope
import components.SmallVariantSectionHeaderScope
import components.TextScope
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.utils.unwrapCancellationException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import layout.PaddingModifiers
import resources.PainterResources
import resources.StringResources
import theme.AppTheme
import theme.ThemeValues
import ticketingresources.TicketingStringIds

/**
 * Composable contents of several screens and the request retry condition, selected by [index].
 */
class AccessibilityUiSlot(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Any index outside 0 to 4, including negatives, reaches the retry predicate, so the result
     * type depends on index and p3 must then be a Throwable.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (index) {
            0 -> {
                val scope: TextScope = p1 as DefaultTextAttributesHolder
                val composer = p2 as Composer
                var flags = p3 as Int
                // Records in the change flags whether the scope changed
                if ((flags and 6) == 0) {
                    // Written with a negation but yields the same bits as the other slots: an
                    // unchanged scope adds 2, a changed one adds 4.
                    flags = flags or if (!(if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope))) 2 else 4
                }
                if (composer.p(flags and 1, (flags and 0x13) != 18)) {
                    val painter: Painter = PainterResources.load(AccessibilityDrawableIds.ic_arrow_end_24, 0, composer)
                    // The modifier argument moves scope bits 2, 4 and 8 to 0x10, 0x20 and 0x40 and
                    // adds 6, so flags 4 gives 0x26. The tint comes from the value of the
                    // LocalAppTheme composition local, which throws ClassCastException if it is
                    // not an AppTheme.
                    Icon(
                        painter,
                        null,
                        scope.paddedModifier(composer, flags shl 3 and 0x70 or 6),
                        ThemeValues.iconTint(
                            ThemeValues.colors(composer.consume(ThemeValues.LocalAppTheme) as AppTheme, composer),
                            composer
                        ),
                        composer,
                        56,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.p(flags and 1, (flags and 0x11) != 16)) {
                    k9_2.b(
                        StringResources.load(composer, CommonStringIds.partners_and_thanks), null, 0L, 0L, 0L, null,
                        0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val scope: TextScope = p1 as SmallVariantSectionHeaderScope
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (!(if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope))) 2 else 4
                }
                if (composer.p(flags and 1, (flags and 0x13) != 18)) {
                    val text = StringResources.load(composer, TicketingStringIds.ataf_dashboard_tickets_section_title)
                    scope.Text(text, null, 0L, 0, null, composer, flags shl 15 and 0x70000, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.p(flags and 1, (flags and 0x11) != 16)) {
                    val contentPadding = AlertMessageDefaults.contentPadding
                    // Horizontal padding comes from AlertMessageDefaults.contentPadding, so
                    // changing that default also moves this title.
                    val modifier: Modifier = PaddingModifiers.padding(Modifier, contentPadding, 0.0f, 2)
                    // Unlike the blocks passing null, this passes the padded modifier and the mask
                    // 262140 instead of 262142.
                    k9_2.b(
                        StringResources.load(composer, TicketingStringIds.ataf_ticketing_title), modifier, 0L, 0L, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val scope: TextScope = p1 as LargeSectionHeaderScope
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or if (!(if ((flags and 8) == 0) composer.changed(scope) else composer.changedInstance(scope))) 2 else 4
                }
                // Passes false to composer.p when flags and 0x13 equals 18, as with 0x12 for an
                // unchanged scope; 0x14 for a changed scope passes true.
                if (composer.p(flags and 1, (flags and 0x13) != 18)) {
                    val text = StringResources.load(composer, StringResourceIds.tripplan_preference_personal_subtitle)
                    scope.Text(text, null, 0L, 0, null, composer, flags shl 15 and 0x70000, 30)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Retries unless the failure is a timeout or a cancellation
                val cause = p3 as Throwable
                // Timeout types are matched against the result of unwrapCancellationException
                // rather than against cause itself.
                val unwrapped = cause.unwrapCancellationException()
                // The cancellation test uses the original cause, so any
                // java.util.concurrent.CancellationException, the type Kotlin coroutine
                // cancellation also uses, gives false regardless of what unwrapping returned.
                return !(unwrapped is HttpRequestTimeoutException || unwrapped is ConnectTimeoutException ||
                    unwrapped is SocketTimeoutException || cause is CancellationException)
            }
        }
    }
}
