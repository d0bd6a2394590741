package realtime;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.core.model.image.Image;

/** A button the server describes for a ride: its text, optional icon and whether it is disabled. */
public final class TodButtonInfo {

    @NonNull
    public final String text;
    @Nullable
    public final Image icon;
    public final boolean disabled;

    public TodButtonInfo(@NonNull String text, @Nullable Image icon, boolean disabled) {
        this.text = text;
        this.icon = icon;
        this.disabled = disabled;
    }
}
