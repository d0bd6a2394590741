/*
 * Holds a fixed set of composable lambda wrappers, one per field. Each wrapper is built once by
 * passing a renderer instance to ComposableLambdaImpl, together with a false flag and its own
 * integer constant. Because these are @JvmField properties of an object, they compile to static
 * fields that are read directly without getters. All of them are created together when the object
 * is first touched. No field refers to another, so their order carries no meaning.
 */
package com.cytadex.feature.tripplan.preferences

import androidx.compose.runtime.internal.ComposableLambdaImpl
import com.cytadex.feature.accessibility.AccessibilityComposableLambda2
import com.cytadex.feature.accessibility.AccessibilityHeaderSlot
import com.cytadex.feature.accessibility.AccessibilityServicesSlot
import com.cytadex.feature.accessibility.AccessibilityUiSlot
import com.cytadex.feature.settings.language.SlotContentLambda
import com.cytadex.feature.settings.metro.MetroFilterComposables
import com.cytadex.feature.settings.metro.MetroSettingsComposables
import com.cytadex.feature.ticketing.sms.SmsTicketsListRenderer
import com.cytadex.feature.ticketing.sms.SmsTicketsSectionRenderer

/**
 * The trailing digit of each field name matches the argument passed to its renderer, for example
 * metroFilterLambda2 wraps MetroFilterComposables(2). Several renderer classes appear twice with
 * different arguments, so keep the name and the argument in step when editing either.
 */
object PreferencesComposables2 {
    @JvmField
    val lazyLambda16: ComposableLambdaImpl =
        ComposableLambdaImpl(false, -2104185054, androidx.compose.foundation.lazy.j0_2(16))
    @JvmField
    val metroSettingsLambda3: ComposableLambdaImpl =
        ComposableLambdaImpl(false, -1306732149, MetroSettingsComposables(3))
    @JvmField
    val accessibilityLambda4: ComposableLambdaImpl =
        ComposableLambdaImpl(false, 403918698, AccessibilityComposableLambda2(4))
    @JvmField
    val smsTicketsSectionLambda3: ComposableLambdaImpl =
        ComposableLambdaImpl(false, -699985474, SmsTicketsSectionRenderer(3))
    @JvmField
    val textLambda5: ComposableLambdaImpl =
        ComposableLambdaImpl(false, -1904152852, androidx.compose.foundation.text.d_2(5))
    @JvmField
    val metroFilterLambda2: ComposableLambdaImpl =
        ComposableLambdaImpl(false, -1601265461, MetroFilterComposables(2))
    @JvmField
    val metroSettingsLambda2: ComposableLambdaImpl =
        ComposableLambdaImpl(false, 1626746691, MetroSettingsComposables(2))
    @JvmField
    val accessibilityLambda3: ComposableLambdaImpl =
        ComposableLambdaImpl(false, 1211419874, AccessibilityComposableLambda2(3))
    @JvmField
    val accessibilityHeaderLambda4: ComposableLambdaImpl =
        ComposableLambdaImpl(false, -477610489, AccessibilityHeaderSlot(4))
    @JvmField
    val accessibilityServicesLambda4: ComposableLambdaImpl =
        ComposableLambdaImpl(false, -783245018, AccessibilityServicesSlot(4))
    @JvmField
    val accessibilityUiLambda5: ComposableLambdaImpl =
        ComposableLambdaImpl(false, 311187637, AccessibilityUiSlot(5))
    @JvmField
    val languageSlotLambda3: ComposableLambdaImpl =
        ComposableLambdaImpl(false, 483601718, SlotContentLambda(3))
    /**
     * This is the only wrapper whose renderer class, PreferencesComposableLambdas, lives in this
     * package; the rest come from other feature packages or from Compose foundation.
     */
    @JvmField
    val preferencesLambda0: ComposableLambdaImpl =
        ComposableLambdaImpl(false, 1000843961, PreferencesComposableLambdas(0))
    @JvmField
    val smsTicketsListLambda2: ComposableLambdaImpl =
        ComposableLambdaImpl(false, -40055291, SmsTicketsListRenderer(2))
    @JvmField
    val smsTicketsSectionLambda4: ComposableLambdaImpl =
        ComposableLambdaImpl(false, 1837213604, SmsTicketsSectionRenderer(4))
    @JvmField
    val textLambda6: ComposableLambdaImpl =
        ComposableLambdaImpl(false, -580484797, androidx.compose.foundation.text.d_2(6))
    @JvmField
    val metroFilterLambda3: ComposableLambdaImpl =
        ComposableLambdaImpl(false, -1120914303, MetroFilterComposables(3))
}
