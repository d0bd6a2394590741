package realtime;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An action the rider is offered on an assigned ride: its button and the disclaimer shown under
 * it. The button keeps it as its tag, so a click reads it back.
 */
public final class TodAssignmentTag {

    @NonNull
    public final TodButtonInfo buttonInfo;
    @Nullable
    public final String disclaimer;

    public TodAssignmentTag(@NonNull TodButtonInfo buttonInfo, @Nullable String disclaimer) {
        this.buttonInfo = buttonInfo;
        this.disclaimer = disclaimer;
    }
}
