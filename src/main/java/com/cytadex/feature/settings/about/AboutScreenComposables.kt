package com.cytadex.feature.settings.about

import androidx.compose.foundation.lazy.layout.g1_2
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cytadex.feature.accessibility.AccessibilityHeaderSlot
import com.cytadex.feature.accessibility.AccessibilityServicesSlot
import com.cytadex.feature.accessibility.AccessibilityUiSlot
import containers.TextContainerWithButton
import dividers.DividerSectionSpec

/**
 * Each lambda is created once, on first access to this object, and shared by every caller. The
 * integer is the lambda's key and the false flag is passed as given; keep both unchanged when
 * moving entries.
 */
internal object AboutScreenComposables {
    val aboutTitleContent = composableLambdaInstance(653397779, false, g1_2(11))
    val acknowledgementItemContent = composableLambdaInstance(180162129, false, DividerSectionSpec(8, 0.toByte()))
    val aboutBodyContent = composableLambdaInstance(312008791, false, TextContainerWithButton(11))
    val contactSectionContent = composableLambdaInstance(1433674199, false, AccessibilityHeaderSlot(1))
    val versionSectionContent = composableLambdaInstance(167774912, false, AccessibilityServicesSlot(1))
    val footerContent = composableLambdaInstance(16717852, false, AccessibilityUiSlot(1))
}
