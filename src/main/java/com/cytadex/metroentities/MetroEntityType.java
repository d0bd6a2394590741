package com.cytadex.metroentities;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.app.actions.HasServerId;

import com.cytadex.commons.utils.collections.CollectionHashMap.HashSetHashMap;

import java.util.Collection;

import app.migration.MetroDescriptor;
import app.server.ServerIdHolder;

import session.MetroSession;

/**
 * The kinds of metro entities the app loads by id.
 */
public enum MetroEntityType {
    TRANSIT_STOP,
    BICYCLE_STOP,
    TRANSIT_LINE,
    TRANSIT_LINE_GROUP,
    TRANSIT_PATTERN,
    SHAPE,
    SHAPE_SEGMENT,
    TRANSIT_FREQUENCIES;

    /** Stores loaded entities of one type in a metro session. */
    public interface Learner {
        void load(@NonNull Context context, @NonNull MetroSession session, @NonNull Collection<? extends HasServerId> entities);
    }

    /**
     * Interim: the session's stores of the older metro database are not in the build yet, so
     * entities loaded from the server are not stored (a later load asks the server again).
     */
    @NonNull
    public final Learner learner = (context, session, entities) -> {
    };

    /**
     * Interim: the session's stores of the older metro database are not in the build yet, so the
     * local store resolves nothing and every pending id goes to the server.
     */
    @NonNull
    public final MetroEntityResolver resolver = new MetroEntityResolver() {
        @NonNull
        @Override
        public MetroEntityType itemsKey() {
            return MetroEntityType.this;
        }

        @Override
        public void addItems(@NonNull EntityIdsCollection ids, @NonNull MetroEntityType key, @NonNull Collection<? extends ServerIdHolder> items) {
            for (ServerIdHolder item : items) {
                ids.idsByType.removeValue(key, item.getServerId());
            }
        }

        @Override
        public boolean resolve(@NonNull Context context, @NonNull MetroSession session, @NonNull HashSetHashMap<MetroEntityType, ServerIdHolder> resolvedEntities,
                               @NonNull EntityIdsCollection ids, @NonNull MetroDescriptor metroInfo, @NonNull HashSetHashMap<MetroEntityType, ServerIdHolder> mutatedIds) {
            return false;
        }
    };
}
