/*
 * Keeps one persisted history of server IDs per metro, stored through an ID list under the
 * search_line_history_ids key. getCurrentInstance takes the metro from the user context service,
 * and getInstance returns the cached history for it or creates, loads and caches one.
 */
package app.lines.alerts;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.cytadex.network.model.ServerId;

import app.util4.PersistentIdList;

import persistence.PersistentCache;

import session.UserContext;

public final class SearchLineHistory extends PersistentCache<ServerId> {
    public static final ArrayMap<ServerId, SearchLineHistory> cache = new ArrayMap<>();

    public SearchLineHistory(@NonNull Context context, @NonNull ServerId metroId) {
        super(new PersistentIdList<>(context, "search_line_history_ids", metroId, ServerId.WRITER, ServerId.READER));
    }

    @NonNull
    public static SearchLineHistory getCurrentInstance(@NonNull Context context) {
        UserContext userContext = (UserContext) context.getSystemService("user_context");
        return getInstance(context, userContext.metroInfo.metroId);
    }

    @NonNull
    public static SearchLineHistory getInstance(@NonNull Context context, @NonNull ServerId metroId) {
        SearchLineHistory instance = cache.get(metroId);
        if (instance == null) {
            // The check is repeated inside the lock so that two threads missing the first lookup
            // don't both create and load an instance for the same metro.
            synchronized (cache) {
                instance = cache.get(metroId);
                if (instance == null) {
                    // The application context is stored because the instance lives on in the
                    // static map after the caller's context is gone.
                    instance = new SearchLineHistory(context.getApplicationContext(), metroId);
                    // Loading happens before the put, so any instance visible in the map has
                    // already been loaded.
                    instance.load();
                    cache.put(metroId, instance);
                }
            }
        }
        return instance;
    }
}
