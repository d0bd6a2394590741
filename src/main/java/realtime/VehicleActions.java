package realtime;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.app.tod.model.TodRideVehicleAction;
import com.cytadex.commons.utils.Color;

import java.util.List;

/**
 * What the rider may ask of the vehicle (air conditioning, audio, a beep, its colour bar, a flash)
 * and, when the colour bar is one of them, the colour it shows.
 */
public final class VehicleActions {

    /** The colour the vehicle's bar shows, so the rider can tell the vehicle. */
    public static final class ColorBar {
        @NonNull
        public final Color color;

        public ColorBar(@NonNull Color color) {
            this.color = color;
        }
    }

    @NonNull
    public final List<TodRideVehicleAction> actions;
    @Nullable
    public final ColorBar colorBar;

    public VehicleActions(@NonNull List<TodRideVehicleAction> actions, @Nullable ColorBar colorBar) {
        this.actions = actions;
        this.colorBar = colorBar;
    }
}
