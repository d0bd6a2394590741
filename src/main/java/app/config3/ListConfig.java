/*
 * Splits the raw value on commas, parses each piece with the subclass's parseItem, and collects
 * the non-null results in their original order.
 */
package app.config3;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.util3.ArrayUtils;
import app.util3.StringUtils2;

public abstract class ListConfig<T> extends ConfigValue {


    public ListConfig(String name, Object defaultValue) {
        super(name, defaultValue); }

    @NonNull @Override public final Object parseValue(@NonNull String value) throws Exception {
        String[] elements = StringUtils2.split(value, ',');
        // Input for which the split yields no elements is rejected here.
        if(ArrayUtils.isEmpty(elements))
            throw new IllegalStateException("Wrong CSV configuration value: " + value);

        List<T> parsedItems = new ArrayList<>(elements.length);
        for(String elementValue : elements) {
            T itemValue = parseItem(elementValue);
            // Null items are skipped, so the list can end up shorter than the input, or even
            // empty.
            if(itemValue != null)
                parsedItems.add(itemValue);
        }

        return parsedItems;
    }

    public abstract T parseItem(@NonNull String itemValue) throws Exception;
}
