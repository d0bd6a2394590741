/*
 * Parses the raw string as an int with Integer.parseInt and passes it to
 * ImageUtils.fromResourceId, whose result becomes the value.
 */
package app.config3;

import androidx.annotation.NonNull;

import com.cytadex.image.ImageUtils;

public final class ResourceIdConfig extends ConfigValue {



    public ResourceIdConfig(String name, Object defaultValue) {
        super(name, defaultValue);
    }

    @Override public final Object parseValue(@NonNull String value) throws Exception {
        return ImageUtils.fromResourceId(Integer.parseInt(value));
    }
}
