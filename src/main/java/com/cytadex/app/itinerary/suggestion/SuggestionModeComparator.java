/*
 * Orders objects for the suggestion views with one comparator whose input types and rule depend on
 * an int mode fixed at construction. Mode 0 casts data to a Schedule.ScheduleComparator and
 * compares two WaitToTransitLineLeg values by their schedules. Mode 1 looks up two ServerId keys
 * in a HashMap and compares the stored times. Any other mode ranks sections by whether their key
 * is in a list. Callers must pass data and elements of the types their mode expects, or the casts
 * throw ClassCastException.
 */
package com.cytadex.app.itinerary.suggestion;

import androidx.annotation.NonNull;

import com.cytadex.app.stopdetail.BaseSectionAdapter;
import com.cytadex.itinerary.model.leg.WaitToTransitLineLeg;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.Schedule;
import com.cytadex.util.time.Time;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import comparators.LineDetailDataListener;

import app.util3.CommonUtils2;

/**
 * Comparator whose behaviour and data type are chosen by {@code mode}; any mode other than the
 * named ones orders section items by whether their key is missing from the given list.
 */
public final class SuggestionModeComparator implements Comparator {

    /**
     * Selects the branch taken in compare, and so also decides which type data and the compared
     * elements must have.
     */
    public final int mode;
    @NonNull
    public final Object data;

    public SuggestionModeComparator(@NonNull Object data, int mode) {
        this.mode = mode;
        this.data = data;
    }

    @Override
    public int compare(Object ll, Object rl) {
        switch (mode) {
            case (MODE_SCHEDULE_COMPARATOR): {
                Schedule.ScheduleComparator scheduleComparator = (Schedule.ScheduleComparator) data;
                WaitToTransitLineLeg lhsLeg = (WaitToTransitLineLeg) ll;
                WaitToTransitLineLeg rhsLeg = (WaitToTransitLineLeg) rl;
                // Compares the schedules stored on the legs themselves, with no cache lookup.
                Schedule lhs = lhsLeg.scheduleInfo.schedule;
                Schedule rhs = rhsLeg.scheduleInfo.schedule;
                return scheduleComparator.compare(lhs, rhs);
            }
            case (MODE_LINE_DETAILS): {
                HashMap timesById = (HashMap) data;
                ServerId lhsId = (ServerId) ll;
                ServerId rhsId = (ServerId) rl;
                // An id with no entry in the map gives a null time, so the null handling in
                // compareNullable decides where such ids fall.
                LineDetailDataListener.ScheduleEntry lhsEntry = (LineDetailDataListener.ScheduleEntry) timesById.get(lhsId);
                Time lhs = lhsEntry != null ? lhsEntry.time : null;
                LineDetailDataListener.ScheduleEntry rhsEntry = (LineDetailDataListener.ScheduleEntry) timesById.get(rhsId);
                Time rhs = rhsEntry != null ? rhsEntry.time : null;
                return CommonUtils2.compareNullable(lhs, rhs);
            }
            default: {
                List filterKeys = (List) data;
                BaseSectionAdapter.Section lhs = (BaseSectionAdapter.Section) ll;
                BaseSectionAdapter.Section rhs = (BaseSectionAdapter.Section) rl;
                // Each section maps to 0 when its key is in the list and to 1 when it is not, and
                // those ints are compared; e.g. with list [A], section A gives 0 and section B
                // gives 1.
                return CommonUtils2.compareInts(!filterKeys.contains(lhs.key) ? 1 : 0, !filterKeys.contains(rhs.key) ? 1 : 0);
            }
        }
    }

    private static final int MODE_SCHEDULE_COMPARATOR = 0;
    private static final int MODE_LINE_DETAILS        = 1;
}
