package app.migration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitType;

import java.util.Collections;
import java.util.List;

/** Names one metro at one data revision. */
public final class MetroDescriptor {

    @NonNull
    public final ServerId metroId;

    public final long updateTime;

    /** The language of the metro's transit data, or null for the data's own language. */
    @Nullable
    public String metroLanguage;

    /** The revision the metro's data is migrating from, or null when none is. */
    @Nullable
    public MetroDescriptor migration;

    /** The metro's transit types, in display order; empty until the metro's data gives them. */
    @NonNull
    public List<TransitType> transitTypes = Collections.emptyList();

    public MetroDescriptor(@NonNull ServerId metroId, long updateTime) {
        this.metroId = metroId;
        this.updateTime = updateTime;
    }
}
