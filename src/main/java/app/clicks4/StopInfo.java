/*
 * Holds one bicycle stop's id with its free dock and bicycle counts in final public fields;
 * StopResponse builds it from the server's availability answer.
 */
package app.clicks4;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

/** A bicycle stop's docks and bicycles free now. */
public final class StopInfo {

    @NonNull
    public final ServerId id;

    public final int availableDocks;

    public final int availableBicycles;

    public StopInfo(@NonNull ServerId id, int availableDocks, int availableBicycles) {
        this.id = id;
        this.availableDocks = availableDocks;
        this.availableBicycles = availableBicycles;
    }
}
