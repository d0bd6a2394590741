/*
 * Database job that deletes every row of the configuration table; passing null for both the where
 * clause and its arguments means no row filter.
 */
package app.upgrade;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytadex.database.DatabaseJobQueue;
import com.cytadex.database.sqlite.SQLiteDatabase;

public final class ClearConfigurationJob extends DatabaseJobQueue.Job {
    public ClearConfigurationJob(Context context) {
        super(context);
    }

    @Override
    public final void work(@NonNull Context context, @NonNull SQLiteDatabase database) throws Exception {
        database.delete("configuration", null, null);
    }
}
