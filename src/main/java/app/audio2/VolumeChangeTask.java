/*
 * Reads the music stream volume on a background thread and turns it into a ratio of the maximum.
 * When that ratio differs from the last value seen, it posts a step to the observer's handler.
 * That step stores the ratio on the volume controller and sends it to every tracked ad session
 * through the web view bridge. It shares the pending flag and the last volume with VolumeObserver,
 * which submits it.
 */
package app.audio2;

import android.media.AudioManager;

import java.util.Collection;
import java.util.Collections;

import adsession.TrackedAdSession;
import adsession.VolumeCalculator;

import bridge.AdSessionRegistry;
import bridge.VolumeController;
import bridge.WebViewBridge;

public final class VolumeChangeTask implements Runnable {
    public final VolumeObserver observer;

    public VolumeChangeTask(final VolumeObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void run() {
        final VolumeObserver observer = this.observer;
        final AudioManager manager = observer.audioManager;
        int streamVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int streamMaxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        VolumeCalculator host = observer.host;
        host.getClass();
        // Volume as a ratio of the maximum, clamped to [0, 1]
        float volume = 0.0F;
        // A zero maximum or a zero volume leaves the ratio at 0; for example, volume 7 of a
        // maximum of 15 gives 7/15 ≈ 0.467.
        if (streamMaxVolume > 0 && streamVolume > 0) {
            volume = (float) streamVolume / (float) streamMaxVolume;
            if (volume > 1.0F) {
                volume = 1.0F;
            }
        }
        // Clearing the flag here lets the next onChange queue a fresh check.
        observer.pending.set(false);
        float previous = observer.lastVolume.getAndSet(volume);
        // Because the stored value starts at -1, the first run always posts; later runs post only
        // when the ratio has really changed.
        if (previous != volume) {
            float snapshot = volume;
            observer.handler.post(new Runnable() {
                @Override
                public final void run() {
                    VolumeController volumeController = observer.volumeController;
                    float volumeLevel = volumeController.deviceVolume = snapshot;
                    if (volumeController.registry == null) {
                        volumeController.registry = AdSessionRegistry.INSTANCE;
                    }
                    Collection<TrackedAdSession> sessions = Collections.unmodifiableCollection(volumeController.registry.adSessions);
                    for (TrackedAdSession session : sessions) {
                        WebViewBridge.INSTANCE.callMethod(session.statePublisher.h(), "setDeviceVolume", new Object[]{volumeLevel, session.statePublisher.a});
                    }
                }
            });
        }
    }
}
