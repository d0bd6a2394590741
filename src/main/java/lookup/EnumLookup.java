/*
 * Fills both maps once, at construction, from every constant of the given enum class, in
 * declaration order.
 */
package lookup;

import identity.UniqueIdentifiable;

import java.util.HashMap;

/**
 * Lookup of enum constants by unique id and by name.
 */
public final class EnumLookup<E extends Enum & UniqueIdentifiable> extends LookupBase {

    public final HashMap byId = new HashMap<>();

    public final HashMap byName = new HashMap<>();

    public EnumLookup(Class<E> enumClass) {

        E[] enumValues = enumClass.getEnumConstants();

        for (E enumValue : enumValues) {
            // If two constants share a unique id, the later one replaces the earlier here, while
            // names stay unique within an enum.
            byId.put(enumValue.getUniqueId(), enumValue);
            byName.put(enumValue.name(), enumValue);
        }
    }
}
