package com.cytadex.inputfields;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import serialization.CoderRegistry;
import serialization.ObjectSerializer;

import app.util3.ImmutablePair;
import app.util3.Preconditions2;

/**
 * A class that can hold additional {@link InputField} data specific to certain input field types.
 */
public interface InputFieldExtraInfo extends Parcelable {

    /**
     * Hold the coder to use for various concrete implementations
     */
    public static final CoderRegistry<InputFieldExtraInfo> CODER_REGISTRY = createCoderRegistry();

    /**
     * This method should apply the extra info this class holds to the provided view object.
     * @param view The view that will display the extra info.
     */
    void applyTo(@NonNull TextInputFieldView view);

    /**
     * Both maps must use the same key for a class so writing and reading agree;
     * DateInputFieldExtraInfo uses key 1.
     */
    static CoderRegistry<InputFieldExtraInfo> createCoderRegistry() {
        Map classCoderMap = new HashMap<>();
        Map versionCoderMap = new HashMap<>();

        // A new implementation needs an entry in both maps under a key not already used.
        Integer version = 1;
        ObjectSerializer<DateInputFieldExtraInfo> coder = DateInputFieldExtraInfo.CODER;
        // Fails at registry creation if the coder is null, instead of on first use.
        Preconditions2.checkNotNullWithMessage(coder, "writer");
        classCoderMap.put(DateInputFieldExtraInfo.class, new ImmutablePair<>(version, coder));
        versionCoderMap.put(version, coder);

        return new CoderRegistry<>(classCoderMap, versionCoderMap);
    }
}
