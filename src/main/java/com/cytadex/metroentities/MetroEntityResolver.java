package com.cytadex.metroentities;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.commons.utils.collections.CollectionHashMap.HashSetHashMap;

import java.util.Collection;

import app.migration.MetroDescriptor;
import app.server.ServerIdHolder;
import session.MetroSession;

/**
 * Resolves the pending ids of one {@link MetroEntityType}; {@link MetroEntitiesRepository} runs the
 * resolvers of all types.
 */
public interface MetroEntityResolver {

    /** The type under which this resolver's items are kept. */
    @NonNull
    MetroEntityType itemsKey();

    /** Records items as resolved: their ids are no longer pending under the key. */
    void addItems(@NonNull EntityIdsCollection ids, @NonNull MetroEntityType key, @NonNull Collection<? extends ServerIdHolder> items);

    /**
     * Resolves pending ids from the session's local store into resolvedEntities and drops them from
     * ids. Returns whether anything was resolved.
     */
    boolean resolve(@NonNull Context context, @NonNull MetroSession session, @NonNull HashSetHashMap<MetroEntityType, ServerIdHolder> resolvedEntities,
                    @NonNull EntityIdsCollection ids, @NonNull MetroDescriptor metroInfo, @NonNull HashSetHashMap<MetroEntityType, ServerIdHolder> mutatedIds);
}
