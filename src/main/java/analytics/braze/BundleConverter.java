/*
 * Turns a marketing attribute map into an Android Bundle and renames keys through a converter.
 * createConverter builds that converter from alternating old and new names. toBundle copies each
 * non-null value by its exact boxed type into the matching typed put call and throws on any other
 * type.
 */
package analytics.braze;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import app.analytics.tap.MarketingAttributes;
import app.callbacks.MultiCallbackAdapter;

import java.util.Map;

public final class BundleConverter {
    @NonNull
    public static Bundle toBundle(@NonNull MarketingAttributes marketingAttributes, @NonNull MultiCallbackAdapter multiCallbackAdapter) throws Exception, Exception {
        // Capacity is sized to the whole map, null entries included, because the nulls are only
        // skipped during iteration.
        Bundle bundle = new Bundle(marketingAttributes.values.size());
        for (Map.Entry entry : marketingAttributes.values.entrySet()) {
            String str = (String) entry.getKey();
            Object value = entry.getValue();
            if (value != null) {
                // Each key is renamed before it is stored. If two keys convert to the same name,
                // the one iterated later overwrites the earlier value in the bundle.
                String str2 = (String) multiCallbackAdapter.convert(str);
                if (value instanceof Integer) {
                    bundle.putInt(str2, ((Number) value).intValue());
                } else if (value instanceof String) {
                    bundle.putString(str2, value.toString());
                } else if (value instanceof Double) {
                    bundle.putDouble(str2, ((Number) value).doubleValue());
                } else if (value instanceof Short) {
                    bundle.putShort(str2, ((Number) value).shortValue());
                } else if (value instanceof Float) {
                    bundle.putFloat(str2, ((Number) value).floatValue());
                } else if (value instanceof Long) {
                    bundle.putLong(str2, ((Number) value).longValue());
                } else if (value instanceof Boolean) {
                    bundle.putBoolean(str2, ((Boolean) value).booleanValue());
                } else {
                    // A Byte, a Character or any other type throws, so a partly filled bundle is
                    // never returned.
                    throw new IllegalStateException("Unsupported value: " + value.getClass());
                }
            }
        }
        return bundle;
    }

    @NonNull
    public static MultiCallbackAdapter createConverter(@NonNull String... strArr) {
        boolean z = true;
        // An even count is required: zero arguments pass and give an empty mapping, while three
        // arguments throw.
        if (strArr.length % 2 != 0) {
            z = false;
        }
        if (z) {
            // Keys and values alternate: from, to, from, to, ...
            SimpleArrayMap mapping = new ArrayMap<>(strArr.length / 2);
            for (int i = 0; i < strArr.length; i += 2) {
                // For ("a", "x", "b", "y") this maps a to x and b to y. A repeated source name
                // keeps its last target.
                mapping.put(strArr[i], strArr[i + 1]);
            }
            return new MultiCallbackAdapter(mapping, 28);
        }
        throw new IllegalStateException("Mapping converter must be pairs!");
    }
}
