/*
 * Typed wrapper around one SharedPreferences key: each subclass knows its key name and default,
 * read converts the stored value back to its type, and write puts it into an Editor. save opens an
 * editor, writes and applies in one step, while write and removeKey let callers batch several keys
 * into one editor, as FlaggedPreference does. Nested subclasses cover booleans, numbers, strings,
 * string sets, enums (through short codes from an EnumCoder), int lists packed as hex text, and
 * objects serialized through sparse-array readers and writers into Base64.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import app.util3.Preconditions2;
import app.util3.StringUtils2;
import collections.ListTransformer;
import serialization.EnumCoder;
import serialization.SerializationUtils;
import serialization.SparseArrayReader;
import serialization.SparseArrayWriter;

public abstract class Preference<T> {
    /**
     * Returned when the key is absent; it may be null for object types.
     */
    public final T defaultValue;
    public final String name;

    public static final class BooleanPreference extends Preference<Boolean> {
        public BooleanPreference(String name, boolean defaultValue) {
            super(name, defaultValue);
        }

        @Override
        public final void write(@NonNull Editor editor, Boolean value) {
            editor.putBoolean(this.name, value.booleanValue());
        }

        @Override
        public final Boolean read(@NonNull SharedPreferences sharedPreferences) {
            return Boolean.valueOf(sharedPreferences.getBoolean(this.name, this.defaultValue.booleanValue()));
        }
    }

    /**
     * Stores doubles as raw long bits because SharedPreferences has no double type, which keeps
     * every bit of the value.
     */
    public static final class DoublePreference extends Preference<Double> {
        /**
         * Bits of 0.0, used when the key is absent so that read yields 0.0.
         */
        public final long defaultBits;

        public DoublePreference(String name) {
            super(name, Double.valueOf(0.0d));
            this.defaultBits = Double.doubleToRawLongBits(0.0d);
        }

        @Override
        public final Double read(@NonNull SharedPreferences sharedPreferences) {
            return Double.valueOf(Double.longBitsToDouble(sharedPreferences.getLong(this.name, this.defaultBits)));
        }

        @Override
        public final void write(@NonNull Editor editor, Double value) {
            editor.putLong(this.name, Double.doubleToRawLongBits(value.doubleValue()));
        }
    }

    public static final class EnumPreference<E extends Enum<E>> extends Preference<E> {

        @NonNull
        public final EnumCoder<E> coder;

        public EnumPreference(@NonNull String name, @NonNull EnumCoder<E> coder, E value) {
            super(name, value);
            Preconditions2.checkNotNullWithMessage(coder, "coder");
            this.coder = coder;
        }

        @Override
        public final void write(@NonNull Editor editor, E value) {
            // A null value is stored as -1, the same code that read treats as unset, so writing
            // null makes later reads return the default.
            short code = value != null ? this.coder.encode(value) : (short) -1;
            editor.putInt(this.name, code);
        }

        @Override
        public final E read(@NonNull SharedPreferences sharedPreferences) {
            int code = sharedPreferences.getInt(this.name, -1);
            // Codes are kept as ints in preferences and narrowed back to short for decoding.
            return code != -1 ? this.coder.decode((short) code) : this.defaultValue;
        }
    }

    public static final class EnumSetPreference<E extends Enum<E>> extends Preference<Set<E>> {

        @NonNull
        public final EnumCoder<E> coder;

        public EnumSetPreference(@NonNull EnumCoder<E> coder, @NonNull EnumSet<E> enumSet) {
            // The key name is fixed, so every instance reads and writes the same stored set.
            super("user_preferable_types", enumSet);
            Preconditions2.checkNotNullWithMessage(coder, "coder");
            this.coder = coder;
        }

        @Override
        public final Set<E> read(@NonNull SharedPreferences sharedPreferences) {
            Set<String> stringSet = sharedPreferences.getStringSet(this.name, null);
            // Each stored string is a decimal short code, so {"0", "2"} decodes to the enums coded
            // 0 and 2; a missing set returns the default.
            return stringSet == null ? this.defaultValue : (Set<E>) ListTransformer.toHashSet(stringSet, null, code -> this.coder.decode(Short.parseShort(code)));
        }

        @Override
        public final void write(@NonNull Editor editor, Set<E> enumSet) {
            // Encodes each enum to its short code written as a decimal string, which is the form
            // read parses back.
            Set set = (Set) ListTransformer.toHashSet(enumSet, null, value -> Short.toString(this.coder.encode(value)));
            editor.putStringSet(this.name, set);
        }
    }

    public static final class FloatPreference extends Preference<Float> {
        public FloatPreference(String name) {
            super(name, Float.valueOf(0.0f));
        }

        @Override
        public final Float read(@NonNull SharedPreferences sharedPreferences) {
            return Float.valueOf(sharedPreferences.getFloat(this.name, this.defaultValue.floatValue()));
        }

        @Override
        public final void write(@NonNull Editor editor, Float value) {
            editor.putFloat(this.name, value.floatValue());
        }
    }

    public static final class IntListPreference extends Preference<List<Integer>> {
        public IntListPreference(String name, Object list) {
            super(name, (List<Integer>) list);
        }

        @Override
        public final List<Integer> read(@NonNull SharedPreferences sharedPreferences) {
            // An absent key returns the default; a stored empty string gives an empty list because
            // empty pieces are skipped.
            String string = sharedPreferences.getString(this.name, null);
            if (string == null) {
                return this.defaultValue;
            }
            ArrayList arrayList = new ArrayList();
            for (String hex : StringUtils2.split(string, ',')) {
                if (!StringUtils2.isEmpty(hex)) {
                    // Parses as long and then narrows to int, because toHexString writes negatives
                    // as unsigned hex, which Integer.parseInt rejects; for example, "ffffffff"
                    // becomes -1.
                    arrayList.add(Integer.valueOf((int) Long.parseLong(hex, 16)));
                }
            }
            return arrayList;
        }

        @Override
        public final void write(@NonNull Editor editor, List<Integer> list) {
            // A null list writes a null string, which removes the key, so the next read returns
            // the default.
            String joined = null;
            if (list != null) {
                int size = list.size();
                String[] hexValues = new String[size];
                for (int i = 0; i < size; i++) {
                    // For example, [10, -1] becomes "a,ffffffff".
                    hexValues[i] = Integer.toHexString(list.get(i).intValue());
                }
                joined = TextUtils.join(",", hexValues);
            }
            editor.putString(this.name, joined);
        }
    }

    public static final class IntPreference extends Preference<Integer> {
        public IntPreference(String name, int value) {
            super(name, Integer.valueOf(value));
        }

        @Override
        public final void write(@NonNull Editor editor, Integer value) {
            editor.putInt(this.name, value.intValue());
        }

        @Override
        public final Integer read(@NonNull SharedPreferences sharedPreferences) {
            return Integer.valueOf(sharedPreferences.getInt(this.name, this.defaultValue.intValue()));
        }
    }

    public static final class LongPreference extends Preference<Long> {
        public LongPreference(String name, long value) {
            super(name, Long.valueOf(value));
        }

        @Override
        public final void write(@NonNull Editor editor, Long value) {
            editor.putLong(this.name, value.longValue());
        }

        @Override
        public final Long read(@NonNull SharedPreferences sharedPreferences) {
            return Long.valueOf(sharedPreferences.getLong(this.name, this.defaultValue.longValue()));
        }
    }

    public static final class SerializedPreference<T> extends Preference<T> {

        @NonNull
        public final SparseArrayReader<? extends T> reader;

        @NonNull
        public final SparseArrayWriter<? super T> writer;

        public SerializedPreference(@NonNull String name, @NonNull SparseArrayReader<? extends T> reader, @NonNull SparseArrayWriter<? super T> writer) {
            // The default is always null for this type.
            super(name, null);
            Preconditions2.checkNotNullWithMessage(reader, "reader");
            this.reader = reader;
            Preconditions2.checkNotNullWithMessage(writer, "writer");
            this.writer = writer;
        }

        @Override
        public final T read(@NonNull SharedPreferences sharedPreferences) {
            T value = this.defaultValue;
            // The default is serialized so that getString can hand it back when the key is absent;
            // with the null default set here, defaultString is null and an absent key returns
            // null.
            String defaultString = value == null ? null : Base64.encodeToString(SerializationUtils.serialize(value, this.writer), Base64.DEFAULT);
            String string = sharedPreferences.getString(this.name, defaultString);
            if (string == null) {
                return null;
            }
            // The stored text is Base64 of the serialized bytes, and decoding reverses what write
            // produced.
            return (T) SerializationUtils.deserialize(Base64.decode(string, Base64.DEFAULT), this.reader);
        }

        @Override
        public final void write(@NonNull Editor editor, T value) {
            String encoded = null;
            if (value != null) {
                encoded = Base64.encodeToString(SerializationUtils.serialize(value, this.writer), Base64.DEFAULT);
            }
            // A null value stores a null string, which removes the key.
            editor.putString(this.name, encoded);
        }
    }

    public static final class ShortPreference extends Preference<Short> {
        public ShortPreference(String name, Object value) {
            super(name, (Short) value);
        }

        @Override
        public final Short read(@NonNull SharedPreferences sharedPreferences) {
            // Shorts are stored as ints and narrowed on read; the default is widened for getInt.
            return Short.valueOf((short) sharedPreferences.getInt(this.name, this.defaultValue.shortValue()));
        }

        @Override
        public final void write(@NonNull Editor editor, Short value) {
            editor.putInt(this.name, value.shortValue());
        }
    }

    public static final class StringPreference extends Preference<String> {
        public StringPreference(String name, Object value) {
            super(name, (String) value);
        }

        @Override
        public final String read(@NonNull SharedPreferences sharedPreferences) {
            return sharedPreferences.getString(this.name, this.defaultValue);
        }

        @Override
        public final void write(@NonNull Editor editor, String value) {
            editor.putString(this.name, value);
        }
    }

    public static final class StringSetPreference extends Preference<Set<String>> {
        public StringSetPreference(String name, Object set) {
            super(name, (Set<String>) set);
        }

        @Override
        public final Set<String> read(@NonNull SharedPreferences sharedPreferences) {
            return sharedPreferences.getStringSet(this.name, this.defaultValue);
        }

        @Override
        public final void write(@NonNull Editor editor, Set<String> set) {
            editor.putStringSet(this.name, set);
        }
    }

    /**
     * The name is required; the default may be null.
     */
    public Preference(@NonNull String name, T defaultValue) {
        Preconditions2.checkNotNullWithMessage(name, "name");
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public abstract T read(@NonNull SharedPreferences sharedPreferences);

    /**
     * Removes only the one key; subclasses that span several keys override this to remove them
     * all.
     */
    public void removeKey(@NonNull Editor editor) {
        editor.remove(this.name);
    }

    /**
     * Uses apply, so the change is visible in memory at once but written to disk asynchronously.
     */
    public final void save(@NonNull SharedPreferences sharedPreferences, T value) {
        Editor editor = sharedPreferences.edit();
        write(editor, value);
        editor.apply();
    }

    /**
     * Only adds to the editor; the caller must apply or commit it.
     */
    public abstract void write(@NonNull Editor editor, T value);
}
