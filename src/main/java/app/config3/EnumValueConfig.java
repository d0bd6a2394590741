package app.config3;

import androidx.annotation.NonNull;

/**
 * One enum constant read by its name from the server string, as {@link EnumConfig} reads each item
 * of a list; names are case-sensitive and an unknown name gives the default.
 */
public final class EnumValueConfig<E extends Enum<E>> extends ConfigValue<E> {

    @NonNull
    public final Class<E> enumClass;

    public EnumValueConfig(@NonNull String name, @NonNull Class<E> enumClass, E defaultValue) {
        super(name, defaultValue);
        this.enumClass = enumClass;
    }

    @Override public E parseValue(@NonNull String value) throws Exception {
        return Enum.valueOf(enumClass, value);
    }
}
