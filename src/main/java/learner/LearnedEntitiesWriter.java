package learner;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.commons.utils.collections.CollectionHashMap.HashSetHashMap;
import com.cytadex.metroentities.MetroEntityType;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

import app.server.ServerIdHolder;
import session.MetroSession;

/**
 * Stores entities fetched from the server in the metro session's local stores, type by type,
 * through each type's learner, so later lookups find them locally.
 */
public final class LearnedEntitiesWriter implements Runnable {

    @NonNull
    private final Context context;

    @NonNull
    private final MetroSession session;

    @NonNull
    private final HashSetHashMap<MetroEntityType, ServerIdHolder> entities;

    public LearnedEntitiesWriter(@NonNull Context context, @NonNull MetroSession session, @NonNull HashSetHashMap<MetroEntityType, ServerIdHolder> entities) {
        this.context = context;
        this.session = session;
        this.entities = entities;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        for (Map.Entry<MetroEntityType, HashSet<ServerIdHolder>> entry : entities.entrySet()) {
            entry.getKey().learner.load(context, session, (Collection) entry.getValue());
        }
    }
}
