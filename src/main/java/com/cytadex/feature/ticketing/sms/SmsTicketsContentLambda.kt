/*
 * Packs several composable blocks into one Function3 class, where index chooses which block runs
 * and what param1 and param2 must be. Branch 0 draws the default button of a full alert message,
 * with a click built from a Context and SmsTicketsUiState. Branch 1 adds an overflow menu to a
 * history trip plan list item, and branch 2 draws one trip plan result item. Branch 3 lays out a
 * TodTripPlan card with the provider logo, times, tag groups and an action. The last branch works
 * on an object from kotlinx.coroutines.sync. Each composable branch first tests the int flags and
 * calls E() instead of drawing when the test fails.
 */
package com.cytadex.feature.ticketing.sms

import alertmessage.AlertMessageDimens
import alertmessage.FullAlertMessageScope
import android.content.Context
import androidx.compose.foundation.k0_2
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m2_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import applier.ApplierChecks
import com.cytadex.data.tripplan.full.TodTripPlan
import com.cytadex.feature.tripplan.history.collection.HistoryTripPlanItemUiState
import com.cytadex.feature.tripplan.history.collection.TrailingMoreOptionsMenuContent
import com.cytadex.feature.tripplan.model.TripPlanResultItem
import com.cytadex.feature.tripplan.ui.content.TripPlanResultItemContent
import com.cytadex.feature.tripplan.ui.content.misc.TripPlanAttributesContent
import composelambda.ComposableLambdas
import kotlin.coroutines.CoroutineContext
import layoutmodifier.CardContentScope
import layoutmodifier.PaddingModifiers
import layoutmodifier.SizeModifiers
import layoutmodifier.Spacers
import layoutmodifier.WeightModifier
import listitem.LabeledListItemScope
import overflowmenu.OverflowMenus
import preconditions.InlineChecks
import remoteimage.RemoteImages
import todcard.TodCardContent

/**
 * index picks the branch and fixes the types of param1 and param2; the casts throw
 * ClassCastException when the pair does not match the branch. Indices 0 to 3 have their own
 * branches, and every other value, including negative ones, falls to the last branch.
 */
@Suppress("UNCHECKED_CAST")
class SmsTicketsContentLambda(
    @JvmField val index: Int,
    @JvmField val param1: Any?,
    @JvmField val param2: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val emptyValue = l_2.a_2.a
        val modifierCompanion = androidx.compose.ui.h_2.a_2.a
        val second = this.param2
        val first = this.param1
        when (index) {
            0 -> {
                val context = first as Context
                val uiState = second as SmsTicketsUiState
                val scope = arg1 as FullAlertMessageScope
                val composer = arg2 as l_2
                var changed = arg3 as Int
                // Fills bits 2 and 4 the same way as FullAlertMessageContent, written inverted: a
                // false check ORs in 2 and a true one ORs in 4.
                if ((changed and 6) == 0) {
                    changed = changed or (if (!(if ((changed and 8) == 0) composer.L(scope) else composer.z(scope))) 2 else 4)
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    val buttonModifier = PaddingModifiers.symmetricPadding(
                        modifierCompanion, AlertMessageDimens.horizontalPadding, 0.0f, 2,
                    )
                    // z runs on both context and uiState because or does not short-circuit. If
                    // either is true, or if x() yields emptyValue, a fresh k0_2 holding both is
                    // created and passed to q.
                    val argsChanged = composer.z(context) or composer.z(uiState)
                    var onClick = composer.x()
                    if (argsChanged || onClick === emptyValue) {
                        onClick = k0_2(6, context, uiState)
                        composer.q(onClick)
                    }
                    // Uses the same flag arithmetic as the done button: changed = 2 becomes
                    // 0x2000, so DefaultButton gets 0x2c00.
                    scope.DefaultButton(
                        onClick as Function0<*>,
                        buttonModifier,
                        null,
                        composer,
                        0xc00 or ((changed shl 12) and 0xe000),
                    )
                } else {
                    composer.E()
                }
                return Unit
            }

            1 -> {
                val onItemAction = first as Function1<*, *>
                val item = second as HistoryTripPlanItemUiState
                val scope = arg1 as LabeledListItemScope
                val composer = arg2 as l_2
                var changed = arg3 as Int
                if ((changed and 6) == 0) {
                    changed = changed or (if (!(if ((changed and 8) == 0) composer.L(scope) else composer.z(scope))) 2 else 4)
                }
                if (composer.p(changed and 1, (changed and 0x13) != 18)) {
                    // The expanded flag starts as false and is created only when x() yields
                    // emptyValue; any other result is cast and used as the state.
                    var menuState = composer.x()
                    if (menuState === emptyValue) {
                        menuState = i3_2.e(false)
                        composer.q(menuState)
                    }
                    val menuExpanded = menuState as k1_2<Boolean>
                    // The same state object goes to both the menu content and OverflowMenu, so
                    // both read one expanded flag.
                    val menuContent = ComposableLambdas.rememberLambda(
                        -226879918,
                        TrailingMoreOptionsMenuContent(onItemAction, item, menuExpanded),
                        composer,
                    )
                    // changed and 0xe keeps the scope bits; with changed = 4 the flags are 0xc34.
                    OverflowMenus.OverflowMenu(scope, menuExpanded, null, menuContent, composer, 0xc30 or (changed and 0xe))
                } else {
                    composer.E()
                }
                return Unit
            }

            2 -> {
                val resultItem = first as TripPlanResultItem
                val onClick = second as Function1<*, *>
                arg1 as androidx.compose.foundation.lazy.d_2
                val composer = arg2 as l_2
                val changed = arg3 as Int
                // This branch has no scope-bit step, so the mask is 0x11. Only bit 16 set with bit
                // 1 clear, for example changed = 16, goes to E(); 17 or 0 draw the item.
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    TripPlanResultItemContent(resultItem, onClick, composer, 0)
                } else {
                    composer.E()
                }
                return Unit
            }

            3 -> {
                // estimate is read once into a local, so the times part and the action part always
                // see the same null or non-null value.
                val todTripPlan = first as TodTripPlan
                val timeCardItem = second as TripPlanResultItem.TimeCardItem
                arg1 as CardContentScope
                val composer = arg2 as l_2
                val changed = arg3 as Int
                if (composer.p(changed and 1, (changed and 0x11) != 16)) {
                    // A single spacing of 8 serves as the column padding argument and as every
                    // spacer height and width below.
                    val spacing = 8f
                    val columnModifier = PaddingModifiers.paddingWithDefaults(modifierCompanion, spacing, 10)
                    // Column layout node
                    val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c,
                        androidx.compose.ui.d_2.a_2.m, composer, 0,
                    )
                    // The node sequence is: the j() check, C(), then D(constructor) when f() is
                    // true or o() otherwise, then the five m2_2 setters in a fixed order. The row
                    // below repeats the same sequence.
                    val columnKeyHash = composer.l().hashCode()
                    val columnLocals = composer.n()
                    val columnMaterialized = ComposedModifierKt.c(composer, columnModifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ApplierChecks.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(constructor)
                    } else {
                        composer.o()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    m2_2.d(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    m2_2.d(composer, columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    m2_2.b(composer, columnKeyHash, setKeyHash)
                    val initNode = ComposeUiNode.Companion.h
                    m2_2.c(composer, initNode)
                    val setModifier = ComposeUiNode.Companion.d
                    m2_2.d(composer, columnMaterialized, setModifier)
                    val taxiProvider = todTripPlan.taxiProvider
                    val estimate = todTripPlan.estimate
                    val branding = taxiProvider.branding
                    val texts = taxiProvider.texts
                    // The provider logo is drawn 25 high, followed by an 8 high spacer.
                    RemoteImages.RemoteImage(
                        branding.logo, SizeModifiers.height(modifierCompanion, 25f),
                        null, null, null, composer, 56, 28,
                    )
                    Spacers.Spacer(composer, SizeModifiers.height(modifierCompanion, spacing))
                    // estimateShown works as a flag. A non-null estimate draws EstimateTimes and
                    // sets Unit, so the next test skips ItemTimes; a null estimate draws ItemTimes
                    // instead. Each path uses its own M key, paired with a G call.
                    val estimateShown: Unit?
                    if (estimate == null) {
                        composer.M(-1657296296)
                        composer.G()
                        estimateShown = null
                    } else {
                        composer.M(-1657296295)
                        TodCardContent.EstimateTimes(estimate, composer, 0)
                        composer.G()
                        estimateShown = Unit
                    }
                    if (estimateShown == null) {
                        composer.M(-192006421)
                        TodCardContent.ItemTimes(timeCardItem, composer, 0)
                        composer.G()
                    } else {
                        composer.M(-192009056)
                        composer.G()
                    }
                    Spacers.Spacer(composer, SizeModifiers.height(modifierCompanion, spacing))
                    // Row layout node
                    val rowPolicy = androidx.compose.foundation.layout.j_2.a(
                        androidx.compose.foundation.layout.a_2.a,
                        androidx.compose.ui.d_2.a_2.k, composer, 48,
                    )
                    val rowKeyHash = composer.l().hashCode()
                    val rowLocals = composer.n()
                    val rowMaterialized = ComposedModifierKt.c(composer, modifierCompanion)
                    if (composer.j() == null) {
                        ApplierChecks.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.C()
                    if (composer.f()) {
                        composer.D(constructor)
                    } else {
                        composer.o()
                    }
                    m2_2.d(composer, rowPolicy, setMeasurePolicy)
                    m2_2.d(composer, rowLocals, setLocals)
                    m2_2.b(composer, rowKeyHash, setKeyHash)
                    m2_2.c(composer, initNode)
                    m2_2.d(composer, rowMaterialized, setModifier)
                    // When tagGroups is null, the row starts directly with the spacers.
                    val tagGroups = timeCardItem.tagGroups
                    // Both tagGroups paths open an M group, and the single G call after them
                    // closes either one.
                    if (tagGroups == null) {
                        composer.M(1055213707)
                    } else {
                        composer.M(1055213708)
                        TripPlanAttributesContent.TagAttributeGroups(tagGroups, composer, 0)
                    }
                    composer.G()
                    if (!(1.0f > 0.0)) {
                        InlineChecks.illegalArgument("invalid weight; must be greater than zero")
                    }
                    // Row order is: tag groups, a spacer with weight 1, an 8 wide spacer, then the
                    // action.
                    Spacers.Spacer(composer, WeightModifier(1.0f, true))
                    Spacers.Spacer(composer, SizeModifiers.width(modifierCompanion, spacing))
                    // Uses the same Unit flag as the times: a non-null estimate shows
                    // EstimateAction with the provider label, otherwise ProviderAction gets that
                    // label.
                    val estimateActionShown: Unit?
                    if (estimate == null) {
                        composer.M(1055374070)
                        composer.G()
                        estimateActionShown = null
                    } else {
                        composer.M(1055374071)
                        TodCardContent.EstimateAction(estimate, texts.label, null, composer, 0)
                        composer.G()
                        estimateActionShown = Unit
                    }
                    if (estimateActionShown == null) {
                        composer.M(-1905614015)
                        TodCardContent.ProviderAction(texts.label, null, composer, 0)
                        composer.G()
                    } else {
                        composer.M(-1905618820)
                        composer.G()
                    }
                    // Two r() calls, one for each C() above: the row first, then the column.
                    composer.r()
                    composer.r()
                } else {
                    composer.E()
                }
                return Unit
            }

            else -> {
                // The three arguments are only cast, to nullable types, so nulls pass. The branch
                // then calls h.set(mutex, waiter.b) and then mutex.j(waiter.b), in that order.
                val mutex = first as kotlinx.coroutines.sync.a_2
                val waiter = second as kotlinx.coroutines.sync.a_2.a_3
                arg1 as Throwable?
                arg2 as Unit?
                arg3 as CoroutineContext?
                kotlinx.coroutines.sync.a_2.h.set(mutex, waiter.b)
                mutex.j(waiter.b)
                return Unit
            }
        }
    }
}
