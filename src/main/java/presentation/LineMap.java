package presentation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The texts a screen shows of a line, by field. */
public interface LineMap<F, L> {

    /** The line's text of the field; null when the line has none. */
    @Nullable
    CharSequence format(@NonNull F field, @NonNull L line);
}
