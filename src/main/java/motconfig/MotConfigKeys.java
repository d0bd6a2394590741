package motconfig;

import app.config3.StringConfig;
import config.AppConfiguration;

/**
 * The MOT activation's configuration keys. The additional-passenger configuration is read only for
 * whether the server set it (a train offers further passengers only then), so it is kept as the
 * server sent it.
 */
public final class MotConfigKeys {

    public static final AppConfiguration.Param<String> ADDITIONAL_PASSENGER_CONFIG = new StringConfig("ADDITIONAL_PASSENGER_CONFIG", null);

    private MotConfigKeys() {
    }
}
