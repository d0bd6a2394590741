package app.async.cancel;

import android.os.AsyncTask;

/**
 * An extension of the {@link AsyncTask} class that implements {@link Cancelable}.
 *
 */
public abstract class CancelableAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> implements Cancelable {
}
