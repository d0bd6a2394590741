/*
 * Listens for content changes and hands each one to a single-thread executor as a
 * VolumeChangeTask, so the audio reads run off the handler's thread while the results are posted
 * back through the same handler. The pending flag and the last volume are shared with that task,
 * which clears the flag and updates the last volume.
 */
package app.audio2;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import adsession.VolumeCalculator;

import bridge.VolumeController;

public final class VolumeObserver extends ContentObserver {
    public final Handler handler;
    public final Context context;
    public final AudioManager audioManager;
    public final VolumeCalculator host;
    public final VolumeController volumeController;
    public final AtomicReference<Float> lastVolume;
    public final AtomicBoolean pending;
    public final ExecutorService executor;

    public VolumeObserver(Handler handler, Context context, VolumeCalculator host, VolumeController volumeController) {
        super(handler);
        // -1 lies outside the 0 to 1 range a task can produce, so the first check always counts as
        // a change.
        this.lastVolume = new AtomicReference<>(-1.0F);
        this.pending = new AtomicBoolean(false);
        // One thread runs the queued checks one after another.
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = handler;
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.host = host;
        this.volumeController = volumeController;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // Only one volume check is queued until it has run
        boolean previous = this.pending.getAndSet(true);
        if (!previous) {
            VolumeChangeTask task = new VolumeChangeTask(this);
            this.executor.submit(task);
        }
    }
}
