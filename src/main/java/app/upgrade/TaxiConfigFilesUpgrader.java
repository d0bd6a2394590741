/*
 * Finds every name in the app's private files directory that starts with "taxi_configuration_" and
 * deletes those files on a background AsyncTask, so upgrade can return before the deletions
 * finish.
 */
package app.upgrade;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.BadResponseException;
import com.cytadex.commons.request.ServerException;
import com.cytadex.request.RequestContext;
import com.cytadex.upgrade.Upgrader;

import java.io.IOException;
import java.util.ArrayList;

public final class TaxiConfigFilesUpgrader
        implements Upgrader {

    @Override
    public final void upgrade(@NonNull RequestContext rc)
            throws BadResponseException, ServerException, IOException {
        final Context context = rc.context;

        ArrayList<String> candidates = new ArrayList<>();
        // fileList gives only the names directly inside the files directory, so files nested in
        // subdirectories are never matched.
        for (String file : context.fileList()) {
            if (file.startsWith("taxi_configuration_")) {
                candidates.add(file);
            }
        }

        // When nothing matches, no task is started.
        if (!candidates.isEmpty()) {
            new DeleteFilesTask(candidates).execute(context);
        }
    }

    @Override
    public final String toString() {
        return "Upgrader223To224";
    }

    public static final class DeleteFilesTask
            extends AsyncTask<Context, Void, Void> {

        @NonNull
        public final ArrayList<String> fileNames;

        public DeleteFilesTask(@NonNull ArrayList<String> fileNames) {
            this.fileNames = fileNames;
        }

        @Override
        public final Void doInBackground(Context... params) {
            // Only the first argument is used, and upgrade passes exactly one context.
            Context context = params[0];
            for (String fileName : fileNames) {
                context.deleteFile(fileName);
            }
            return null;
        }
    }

}
