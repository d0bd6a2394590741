/*
 * One Function0 serves two actions, chosen by kind. Kind 0 sends a location click event built from
 * the mode and location in its slots. Any other kind reads a slot cursor and builds a FrameTrace:
 * first the group frames collected up to the cursor's position, then the frames a StackTraceSource
 * returns for the offset of the last collected frame.
 */
package com.cytadex.feature.tripplan.ui.options;

import androidx.compose.runtime.z2_2;

import com.cytadex.feature.tripplan.model.TripPlanContentUiMode;
import com.cytadex.feature.tripplan.model.TripPlanParamLocation;
import com.cytadex.feature.tripplan.ui.TripPlanUiEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import slots.FrameTrace;
import slots.GroupFrame;
import app.compose.slots.SlotGroupsKt;

import tracing.StackTraceSource;

public final class TripPlanOptionsDispatcher implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TripPlanOptionsDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function1 onEvent = (Function1) this.first;
                TripPlanContentUiMode mode = (TripPlanContentUiMode) this.second;
                TripPlanParamLocation location = (TripPlanParamLocation) this.third;
                onEvent.invoke(new TripPlanUiEvent.TripPlanLocationClickEvent(mode, location));
                return Unit.a;
            }
            default: {
                // Frames up to the current slot position, followed by the source's frames
                androidx.compose.runtime.b_2 anchor = (androidx.compose.runtime.b_2) this.first;
                z2_2 slotCursor = (z2_2) this.second;
                StackTraceSource source = (StackTraceSource) this.third;
                // With no anchor, the cursor is used where it already is. Otherwise a is called
                // with c(anchor) minus t; for example, c 12 and t 5 give 7.
                if (anchor != null) {
                    slotCursor.a(slotCursor.c(anchor) - slotCursor.t);
                }
                int position = slotCursor.t;
                Integer returnAddressKey = null;
                List frames = SlotGroupsKt.collectGroupFrames(slotCursor, null, position, null);
                GroupFrame lastFrame = (GroupFrame) CollectionsKt.lastOrNull(frames);
                // An empty frame list leaves returnAddressKey null, and framesFor(null) is still
                // called; its result is then appended unchanged.
                if (lastFrame != null) {
                    returnAddressKey = lastFrame.groupOffset;
                }
                List sourceFrames = source.framesFor(returnAddressKey);
                // When a key exists and the source has frames, the first source frame is rebuilt
                // with its own groupKey, a null middle field and returnAddressKey, then joined
                // with remainingFrames. This ties the source's first frame to the offset where the
                // collected frames stopped.
                if (returnAddressKey != null && !sourceFrames.isEmpty()) {
                    GroupFrame firstFrame = (GroupFrame) CollectionsKt.first(sourceFrames);
                    List remainingFrames = CollectionsKt.d(1, sourceFrames);
                    int groupKey = firstFrame.groupKey;
                    sourceFrames = CollectionsKt.plus(kotlin.collections.r_2.listOf(new GroupFrame(groupKey, null, returnAddressKey)), remainingFrames);
                }
                return new FrameTrace(CollectionsKt.plus(frames, sourceFrames));
            }
        }
    }
}
