package com.cytadex.util;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

import java.util.Collection;
import java.util.HashMap;

import app.server.ServerIdHolder;

/** Values by their server id. */
public class ServerIdMap<V> extends HashMap<ServerId, V> {

    /** Each item under its own server id; a later item with the same id replaces an earlier one. */
    @NonNull
    public static <V extends ServerIdHolder> ServerIdMap<V> from(@NonNull Collection<? extends V> items) {
        ServerIdMap<V> map = new ServerIdMap<>();
        for (V item : items) {
            map.put(item.getServerId(), item);
        }
        return map;
    }
}
