package com.cytadex.commons.request;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters a request adds to its address, in the order added; a null value is left out.
 */
public final class RequestParams {

    @NonNull
    public final Map<String, String> params = new LinkedHashMap<>();

    public void addParam(@NonNull String name, Object value) {
        if (value != null) {
            params.put(name, value.toString());
        }
    }
}
