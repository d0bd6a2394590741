/*
 * Parses list items as constants of enumClass and maps each one through the subclass's convert.
 */
package app.config3;

import androidx.annotation.NonNull;

import java.util.List;

import app.util3.Preconditions2;

public abstract class EnumConfig<E extends Enum<E>, T> extends ListConfig<T> {


    @NonNull
    public final Class<E> enumClass;

    public EnumConfig(@NonNull String name, @NonNull Class<E> clazz, List<T> defaultValue) {
        super(name, defaultValue);
        Preconditions2.checkNotNullWithMessage(clazz, "clazz");

        enumClass = clazz;
    }

    @Override public final T parseItem(@NonNull String itemValue) throws Exception {
        try {
            // Enum.valueOf needs the exact constant name, so "red" does not match RED; that case,
            // or an IllegalArgumentException from convert, yields null, which ListConfig drops.
            return convert(Enum.valueOf(enumClass, itemValue));
        } catch (IllegalArgumentException ignored) {
            return null;
        }
    }

    public abstract T convert(@NonNull E value) throws Exception;
}
