package metro;

import androidx.annotation.NonNull;

import app.service.ServerTimedId;

/** The component of a metro session that holds the metro's configuration. */
public final class MetroConfig {

    @NonNull
    public final ServerTimedId session;

    /** Told when the component changes; null when nothing listens. */
    public Object callback;

    public MetroConfig(@NonNull ServerTimedId session) {
        this.session = session;
    }
}
