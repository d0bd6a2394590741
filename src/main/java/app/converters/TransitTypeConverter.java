/*
 * Maps a protocol route type to the app's TransitType.VehicleType for an EnumConfig. The protocol
 * constants use mixed case, unlike the upper-case vehicle types they map to.
 */
package app.converters;

import androidx.annotation.NonNull;

import com.cytadex.transit.TransitType;
import com.telmezo.cytadex.protocol.common.MVRouteType;

import java.util.List;

import app.config3.EnumConfig;

public final class TransitTypeConverter extends EnumConfig {

    @Override
    public Object convert(@NonNull Enum value) throws Exception {
        MVRouteType type = (MVRouteType) value;
        switch (type) {
            case Bus:
                return TransitType.VehicleType.BUS;

            case Ferry:
                return TransitType.VehicleType.FERRY;

            case Cable:
                return TransitType.VehicleType.CABLE;

            case Funicular:
                return TransitType.VehicleType.FUNICULAR;

            case Gondola:
                return TransitType.VehicleType.GONDOLA;

            case Subway:
                return TransitType.VehicleType.SUBWAY;

            case Tram:
                return TransitType.VehicleType.TRAM;

            // Rail is the only case whose name changes; it becomes TRAIN.
            case Rail:
                return TransitType.VehicleType.TRAIN;
            // Unlisted route types yield null. A value of another enum class fails at the cast
            // above.
            default:
                return null;
        }
    }

    public TransitTypeConverter(String key, Class enumClass, List defaultValue) {
        super(key, enumClass, defaultValue);
    }
}
