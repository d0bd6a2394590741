package loader;

import android.content.Context;

import androidx.annotation.NonNull;

import b6.a_2;

/**
 * A loader that keeps its last result, delivers it again when started and
 * releases results that are no longer needed.
 */
public abstract class ResultLoader<D> extends a_2<D> {
    public D lastResult = null;

    /**
     * Creates a new instance.
     *
     * @param context the context.
     */
    public ResultLoader(@NonNull Context context) {
        super(context);
    }

    /**
     * Invoked when the loader starts, after a cached result was delivered and
     * before a new load is forced.
     *
     * @param context the context.
     */
    public void onPreLoad(@NonNull Context context) {
    }

    /**
     * Called when done with a result.
     *
     * @param result the result to release
     */
    public void onResultReleased(@NonNull D result) {

    }

    /**
     * Called when this loader is reset to release resources used.
     *
     * @param context the context of this loader.
     */
    public void onReleaseResources(@NonNull Context context) {

    }

    @Override
    public final void deliverResult(D data) {
        // Once reset, the loader keeps nothing, so a late result is released right away instead of
        // being cached.
        if (isReset()) {
            // A result arrived after the loader was reset. We
            // don't need the result.
            if (data != null) {
                onResultReleased(data);
            }
        } else {
            D last = lastResult;
            // The result is cached before delivery so that a later start can deliver it again.
            lastResult = data;
            if (isStarted()) {
                super.deliverResult(data);
            }
            // The previous result is released only after the new one is delivered. It is skipped
            // when it is the same instance, so a live result is never released.
            if (last != null && last != data) {
                onResultReleased(last);
            }
        }
    }

    @Override
    public final void onCanceled(D data) {
        super.onCanceled(data);
        // A cancelled result is never cached, so it is released here.
        if (data != null) {
            onResultReleased(data);
        }
    }

    @Override
    public final void onReset() {
        super.onReset();

        // Ensure the loader is stopped
        onStopLoading();
        onReleaseResources(getContext());
        D last = lastResult;
        if (last != null) {
            onResultReleased(last);
            // Clearing the cache makes the next start force a fresh load.
            lastResult = null;
        }
    }

    @Override
    public final void onStartLoading() {
        D last = lastResult;
        if (last != null) {
            // Observers get the cached result immediately, before any reload.
            deliverResult(last);
        }
        onPreLoad(getContext());
        // A load is forced when content changed or nothing is cached. lastResult is read after
        // onPreLoad.
        if (takeContentChanged() || lastResult == null) {
            forceLoad();
        }
    }

    @Override
    public final void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        super.onStopLoading();
        cancelLoad();
    }
}
