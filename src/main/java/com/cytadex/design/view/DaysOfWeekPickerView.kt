package com.cytadex.design.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.cytadex.design.R
import app.schedule.days.WeekDays
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.time.temporal.WeekFields
import com.cytadex.core.common.util.LocaleUtils

/**
 * [ChipGroup] based view for picking days of week.
 *
 * Setters & getters:
 *
 *  1. [DaysOfWeekPickerView.setValidDaysOfWeek] (default is all days). Call it prior to setting
 *  [DaysOfWeekPickerView.selectedDays], because only the chips of valid days are updated by the latter.
 *  2. [DaysOfWeekPickerView.selectedDays]. Getter and setter for the checked days.
 *
 * The valid days are saved with the instance state.
 *
 * @param context the attached context (e.g. activity).
 * @param attrs default or custom styling attributes (like any common [View]).
 * @param defStyleAttr default or custom styling (like any common [View]).
 */
class DaysOfWeekPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ChipGroup(context, attrs, defStyleAttr) {

    companion object {
        private const val INITIAL_INDEX = 0
    }

    /**
     * Keyed by chip view id, so each chip in the layout needs a distinct id; a repeated id would
     * map only the last chip's day.
     */
    private val chipDays = mutableMapOf<Int, DayOfWeek>()

    // State. Main use is to validate the selection of the user, so that only the days set by
    // [setValidDaysOfWeek] can be selected
    private val validDays = DayOfWeek.values().toMutableSet()
    /**
     * Checked chips with no mapped day are dropped by mapNotNull instead of failing.
     */
    var selectedDays: Set<DayOfWeek>
        get() = checkedChipIds.asSequence().mapNotNull { chipDays[it] }.toSet()
        set(selectedDays) = children.filterIsInstance<Chip>().filter { it.isEnabled }.forEach { chip ->
            // Only the chips of valid (enabled) days are updated.
            chip.isChecked = chipDays[chip.id] in selectedDays
        }

    /**
     * Chips with no mapped day are never in this set, so they are disabled too; an empty set
     * disables every chip.
     */
    fun setValidDaysOfWeek(validDaysOfWeek: Set<DayOfWeek>) {
        validDays.run {
            clear()
            addAll(validDaysOfWeek)

            // Disable the days that are not valid.
            children.forEach { child -> child.isEnabled = chipDays[child.id] in this }
        }
    }

    // Initialization.
    init {
        // chipDays and validDays are declared above this block, so they are already initialized
        // when it runs; inflating first makes the chips children before they are labeled.
        LayoutInflater.from(context).inflate(R.layout.days_of_week_picker_view, this, true)

        // Initialize choice chips with individual day text style, display name, & natural order.
        val locale = LocaleUtils.getLocale(this.context)
        // This depends on the locale, for example Sunday for en-US and Monday for fr-FR.
        val firstDayOfWeek = WeekFields.of(locale).firstDayOfWeek
        val daysFromFirstDayOfWeek = WeekDays.weekDays.run {
            // Take the seven days that start at the first day of week of the locale.
            val firstDayOfWeekIndex = indexOf(firstDayOfWeek)
            // indexOf gives -1 when the day is absent, and subList then throws; otherwise seven or
            // more entries must follow. For example, index 6 takes entries 6 through 12.
            subList(firstDayOfWeekIndex, firstDayOfWeekIndex + 7)
        }

        // Put short text and full content description on the chips and map each chip to its day.
        children.filterIsInstance<Chip>().forEachIndexed { index, child ->
            val day = daysFromFirstDayOfWeek[index]
            child.text = day.getDisplayName(TextStyle.SHORT, locale)
            child.contentDescription = day.getDisplayName(TextStyle.FULL, locale)
            chipDays[child.id] = day
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Only a Bundle written by onSaveInstanceState carries the extra keys; any other state
        // goes to super unchanged.
        if (state !is Bundle) {
            return super.onRestoreInstanceState(state)
        }
        super.onRestoreInstanceState(state.getParcelable("super"))
        // Ordinals index DayOfWeek.values(), matching how they were saved; an out-of-range value
        // throws.
        val validDays = state.getIntArray("validDaysOfWeek")?.let { ordinals ->
            val daysOfWeek = DayOfWeek.values()
            ordinals.map { daysOfWeek[it] }.toSet()
        }
        // With no saved key, the current valid days (all by default) are kept.
        if (null != validDays) {
            setValidDaysOfWeek(validDays)
        }
    }

    /**
     * Capacity 2 covers the two keys that onRestoreInstanceState reads back.
     */
    override fun onSaveInstanceState(): Parcelable = Bundle(2).also { bundle ->
        bundle.putParcelable("super", super.onSaveInstanceState())
        bundle.putIntArray(
            "validDaysOfWeek", validDays.mapTo(arrayListOf()) { it.ordinal }.toIntArray()
        )
    }
}
