package app.migration;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

/** Names one metro at one data revision. */
public final class MetroDescriptor {

    @NonNull
    public final ServerId metroId;

    public final long updateTime;

    public MetroDescriptor(@NonNull ServerId metroId, long updateTime) {
        this.metroId = metroId;
        this.updateTime = updateTime;
    }
}
