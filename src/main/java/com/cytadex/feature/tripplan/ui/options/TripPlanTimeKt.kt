package com.cytadex.feature.tripplan.ui.options

import android.text.format.DateUtils

import androidx.compose.material3.n2_2
import androidx.compose.runtime.g2_2
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m2_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.x1_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.h_2
import androidx.compose.ui.node.ComposeUiNode

import com.cytadex.core.model.time.UtcTime
import com.cytadex.data.tripplan.model.TripPlanTime
import com.cytadex.feature.tripplan.R
import com.cytadex.feature.tripplan.model.TripPlanContentUiMode
import com.cytadex.feature.tripplan.model.TripPlanDay
import com.cytadex.feature.tripplan.model.TripPlanTimeQuickAction
import com.cytadex.feature.tripplan.preferences.PreferencesComposeLambda
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent

/**
 * Each parameter has a 3-bit slot in changed, starting at bit 1: time, label, rotationState,
 * contentUiMode, showQuickActions. A slot the caller already filled is kept. An empty slot becomes
 * 4 when its check reports true, and 2 otherwise.
 */
public fun TimeRowContent(
    time: TripPlanTime,
    label: String,
    rotationState: k1_2<Boolean>,
    contentUiMode: TripPlanContentUiMode,
    showQuickActions: Boolean,
    composer: l_2,
    changed: Int
) {
    var dirty: Int
    val it: n_2 = composer.h(-1664153115)
    if ((changed and 6) == 0) {
        dirty = (if (it.L(time)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (it.L(label)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (it.L(rotationState)) 256 else 128)
    }
    if ((changed and 0xC00) == 0) {
        dirty = dirty or (if (it.d(contentUiMode.ordinal)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (it.b(showQuickActions)) 16384 else 8192)
    }
    // The body is skipped only when bit 0 is clear and every slot holds 2. For example,
    // 2|16|128|1024|8192 = 9362 = 0x2492, which is what dirty and 0x2493 must equal.
    if (it.p(dirty and 1, (dirty and 0x2493) != 9362)) {
        uw.l_2.a(
            null, true, false,
            j2.p_2.b(739975966, TimeRowContentLambda(showQuickActions, rotationState, contentUiMode, time, label), it),
            it, 3120, 5
        )
    } else {
        it.E()
    }
    val endRestartGroup: g2_2? = it.X()
    if (endRestartGroup != null) {
        // The restart lambda receives the caller's changed, not dirty.
        endRestartGroup.d = TimeRowContentRestartLambda(time, label, rotationState, contentUiMode, showQuickActions, changed)
    }
}

/**
 * Slots follow the same layout: time, quickActions, tripPlanDays, onUiEvent, expandedState.
 */
public fun TimePickerDialog(
    time: TripPlanTime,
    quickActions: mg0.b_2<out TripPlanTimeQuickAction>,
    tripPlanDays: mg0.b_2<TripPlanDay>,
    onUiEvent: Function1<in TripPlanUiEvent, Unit>,
    expandedState: k1_2<Boolean>,
    composer: l_2,
    changed: Int
) {
    val it: n_2 = composer.h(543897121)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (it.L(time)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (it.L(quickActions)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (it.L(tripPlanDays)) 256 else 128)
    }
    if ((changed and 0xC00) == 0) {
        dirty = dirty or (if (it.z(onUiEvent)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (it.L(expandedState)) 16384 else 8192)
    }
    if (it.p(dirty and 1, (dirty and 0x2493) != 9362)) {
        val logger = it.N(pv.k_2.b) as vv.a_2
        val empty = l_2.a_2.a
        var value: Any? = it.x()
        // The state is set to null only while the slot is still empty, so later recompositions
        // keep the chosen type.
        if (value === empty) {
            value = i3_2.e(null)
            it.q(value)
        }
        // Holds the picker type currently being edited; null while the picker is closed
        val pickerTypeState = value as k1_2<TripPlanTime.Type?>
        val expanded: Boolean = expandedState.value
        // expandedState's slot is bits 13-15. It equals 16384 only when its check reported a
        // change, and that rebuilds onDismissMenu.
        val expandedChanged = (dirty and 0xE000) == 16384
        var onDismissMenu: Any? = it.x()
        if (expandedChanged || onDismissMenu === empty) {
            onDismissMenu = n2_2(expandedState, 1)
            it.q(onDismissMenu)
        }
        androidx.compose.material3.f_2.a(
            expanded, onDismissMenu as Function0<Unit>, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
            j2.p_2.b(
                -679316666,
                TimePickerDialogContentLambda(quickActions, logger, onUiEvent, expandedState, pickerTypeState),
                it
            ),
            it, 0, 48
        )
        if (pickerTypeState.value != null) {
            // Both branches open a group with their own key before the shared it.V(false).
            it.M(-1670989769)
            val selectedTime: UtcTime?
            if (!time.isNow() && !time.isLast) {
                val millis = time.getTimeMillis()
                selectedTime = UtcTime(millis)
            } else {
                selectedTime = null
            }
            // onUiEvent's slot is bits 10-12, and 2048 means its check reported a change.
            val onUiEventChanged = (dirty and 0x1C00) == 2048
            var onSelection: Any? = it.x()
            if (onUiEventChanged || onSelection === empty) {
                onSelection = androidx.compose.foundation.gestures.t0_2(8, pickerTypeState, onUiEvent)
                it.q(onSelection)
            }
            var onDismiss: Any? = it.x()
            // This has no change key because onDismiss captures only pickerTypeState, which is
            // itself created once.
            if (onDismiss === empty) {
                onDismiss = PreferencesComposeLambda(pickerTypeState, 1)
                it.q(onDismiss)
            }
            // tripPlanDays' slot moves from bits 7-9 to 4-6; for example, 256 >> 3 = 32. 0xC00
            // sets bits 10-11 to a constant.
            TripPlanTimePicker(
                selectedTime, tripPlanDays, onSelection as Function1<Any?, Unit>, onDismiss as Function0<Unit>, it,
                ((dirty shr 3) and 0x70) or 0xC00
            )
        } else {
            it.M(-1677739647)
        }
        it.V(false)
    } else {
        it.E()
    }
    val endRestartGroup: g2_2? = it.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = TimePickerDialogRestartLambda(time, quickActions, tripPlanDays, onUiEvent, expandedState, changed)
    }
}

public fun TripPlanTimeSection(
    modifier: h_2?,
    time: TripPlanTime,
    timeText: String,
    timeQuickActions: mg0.b_2<out TripPlanTimeQuickAction>,
    tripPlanDays: mg0.b_2<TripPlanDay>,
    contentUiMode: TripPlanContentUiMode,
    onUiEvent: Function1<in TripPlanUiEvent, Unit>,
    composer: l_2?,
    changed: Int
) {
    var dirty: Int
    // composer must not be null, since !! throws NullPointerException.
    val it: n_2 = composer!!.h(1025917281)
    dirty = if ((changed and 6) == 0) {
        (if (it.L(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (it.L(time)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (it.L(timeText)) 256 else 128)
    }
    if ((changed and 0xC00) == 0) {
        dirty = dirty or (if (it.L(timeQuickActions)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (it.L(tripPlanDays)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (it.d(contentUiMode.ordinal)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (it.z(onUiEvent)) 1048576 else 524288)
    }
    // There are seven slots: modifier, time, timeText, timeQuickActions, tripPlanDays,
    // contentUiMode, onUiEvent. The body is skipped only when all of them hold 2 and bit 0 is
    // clear: 2+16+128+1024+8192+65536+524288 = 599186.
    if (it.p(dirty and 1, (dirty and 0x92493) != 599186)) {
        var value: Any? = it.x()
        // A single expandedState, created with false, is shared by the row and the dialog.
        if (value === l_2.a_2.a) {
            value = i3_2.e(false)
            it.q(value)
        }
        val expandedState = value as k1_2<Boolean>
        val measurePolicy: androidx.compose.ui.layout.j0_2 = s1.d_2.d(androidx.compose.ui.d_2.a_2.a, false)
        val compoundKeyHash = it.T.hashCode()
        val localMap: x1_2 = it.Q()
        val materializedModifier: h_2 = ComposedModifierKt.c(it, modifier)
        val factory: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
        it.C()
        if (it.S) {
            it.D(factory)
        } else {
            it.o()
        }
        m2_2.d(it, measurePolicy, ComposeUiNode.Companion.f)
        m2_2.d(it, localMap, ComposeUiNode.Companion.e)
        m2_2.b(it, compoundKeyHash, ComposeUiNode.Companion.g)
        m2_2.c(it, ComposeUiNode.Companion.h)
        m2_2.d(it, materializedModifier, ComposeUiNode.Companion.d)
        // This is true only with two or more actions. Empty and single-item lists give false.
        val hasMultipleQuickActions = timeQuickActions.size > 1
        val shiftedBy3 = dirty shr 3
        val timeBits = shiftedBy3 and 0xE
        val shiftedBy6 = dirty shr 6
        // Slots are remapped: time from 4-6 to 1-3, timeText from 7-9 to 4-6, and contentUiMode
        // from 16-18 to 10-12 (e.g. 131072 >> 6 = 2048). rotationState gets the constant 0x180.
        // showQuickActions is left 0, so TimeRowContent runs its own check.
        TimeRowContent(
            time, timeText, expandedState, contentUiMode, hasMultipleQuickActions, it,
            (shiftedBy6 and 0x1C00) or ((shiftedBy3 and 0x70) or (timeBits or 0x180))
        )
        // Slots are remapped: time to 1-3, quickActions from 10-12 to 4-6, tripPlanDays from 13-15
        // to 7-9, and onUiEvent from 19-21 to 10-12. expandedState gets the constant 0x6000.
        TimePickerDialog(
            time, timeQuickActions, tripPlanDays, onUiEvent, expandedState, it,
            timeBits or 0x6000 or (shiftedBy6 and 0x70) or (shiftedBy6 and 0x380) or ((dirty shr 9) and 0x1C00)
        )
        it.V(true)
    } else {
        it.E()
    }
    val endRestartGroup: g2_2? = it.X()
    if (endRestartGroup != null) {
        endRestartGroup.d = TripPlanTimeSectionRestartLambda(
            modifier, time, timeText, timeQuickActions, tripPlanDays, contentUiMode, onUiEvent, changed
        )
    }
}

public fun timeAccessibilityModifier(time: TripPlanTime, label: String, composer: l_2): h_2 {
    val isNow: Boolean = time.isNow()
    val companion = h_2.a_2.a
    // Now and last-available times get the bare modifier. Other times get the voice-over text
    // followed by the select-time hint, and the semantics are rebuilt only when that text changes.
    if (!isNow && !time.isLast) {
        composer.M(1998110850)
        val description: String = b3.d_2.a(R.string.voice_over_tripplan_time, arrayOf<Any>(label), composer) +
            b3.d_2.b(composer, R.string.time_picker_select_time)
        composer.G()
        val descriptionChanged = composer.L(description)
        var value: Any? = composer.x()
        if (descriptionChanged || value === l_2.a_2.a) {
            value = androidx.compose.foundation.r0_2(description, 5)
            composer.q(value)
        }
        return androidx.compose.ui.semantics.t_2.b(companion, false, value as Function1<Any?, Unit>)
    }
    return companion
}

public fun timeLabel(time: TripPlanTime, label: String, composer: l_2): String {
    // The now check comes first, so a now time never reaches the type branches.
    if (time.isNow()) {
        composer.M(-46701071)
        val value: String = b3.d_2.b(composer, R.string.trip_plan_time)
        composer.G()
        return value
    }
    composer.M(-54066113)
    composer.G()
    // Times outside the device's current day, in the default time zone, return label unchanged.
    if (!DateUtils.isToday(time.getTimeMillis())) {
        return label
    }
    // Any type other than DEPART, ARRIVE or LAST throws NoWhenBranchMatchedException.
    return when (time.type) {
        TripPlanTime.Type.DEPART -> {
            composer.M(-832785114)
            val result: String = b3.d_2.a(R.string.tripplan_itinerary_depart_picker, arrayOf<Any>(label), composer)
            composer.G()
            result
        }

        TripPlanTime.Type.ARRIVE -> {
            composer.M(-832781978)
            val result: String = b3.d_2.a(R.string.tripplan_itinerary_arrive_picker, arrayOf<Any>(label), composer)
            composer.G()
            result
        }

        TripPlanTime.Type.LAST -> {
            composer.M(-832778926)
            val result: String = b3.d_2.b(composer, R.string.last_available_transit)
            composer.G()
            result
        }

        else -> {
            composer.M(-832786704)
            composer.G()
            throw NoWhenBranchMatchedException()
        }
    }
}
