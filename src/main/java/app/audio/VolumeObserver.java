/*
 * Watches for content changes, reads the music stream volume as a fraction from 0 to 1 and, only
 * when that fraction differs from the one stored, records it on the shared VolumeChangeTracker and
 * sends it by a JavaScript call to the WebView of each ad session in the registry. The stored
 * level starts at 0, so a first reading of 0 sends nothing.
 */
package app.audio;

import adsession.TrackedAdSession;

import adtracking.AdSessionRegistry;
import adtracking.VolumeChangeTracker;
import adtracking.WebViewBridge;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.webkit.WebView;

import androidx.compose.foundation.lazy.layout.d0_2;

import com.iab.omid.library.fyber.publisher.AdSessionStatePublisher;

import java.util.Collection;
import java.util.Collections;

public final class VolumeObserver extends ContentObserver {

    public final AudioManager audioManager;

    public final VolumeChangeTracker sessionState;

    public final d0_2 mediaVolume;

    public final Context context ;

    /**
     * Last level seen by onChange. It is compared by exact float equality to skip pushes that
     * would repeat the same value.
     */
    public float volume;

    public VolumeObserver(Handler handler, Context context, d0_2 mediaVolume, VolumeChangeTracker sessionState) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.mediaVolume = mediaVolume;
        this.sessionState = sessionState;
    }

    public final float getVolumeLevel() {
        final int streamType = AudioManager.STREAM_MUSIC;
        final int currentVolume = audioManager.getStreamVolume(streamType);
        final int maxVolume = audioManager.getStreamMaxVolume(streamType);
        // Volume as a fraction of the maximum, clamped to [0, 1]
        if (maxVolume > 0 && currentVolume > 0) {
            // For example, a current volume of 7 with a maximum of 15 gives about 0.467.
            float level = (float) currentVolume / maxVolume;
            if (level > 1.0F) {
                return 1.0F;
            }
            return level;
        }
        // Reached when the maximum is 0, where dividing would fail, or when the stream is at 0.
        return 0.0F;
    }

    public final void pushVolumeToWebViews() {
        sessionState.volume = volume;
        // The registry is taken from the shared AdSessionRegistry instance on first use and kept
        // for later pushes.
        if (sessionState.registry == null) {
            sessionState.registry = AdSessionRegistry.instance;
        }

        Collection<TrackedAdSession> adSessions = Collections.unmodifiableCollection(sessionState.registry.adSessions);
        for (TrackedAdSession adSession : adSessions) {
            AdSessionStatePublisher adSessionStatePublisher = adSession.statePublisher;
            WebView webView = adSessionStatePublisher.i();
            String adSessionId = adSessionStatePublisher.a;
            // Each session gets the same volume, paired with its own session id, as the two
            // arguments of setDeviceVolume.
            WebViewBridge.instance.callJavaScript(webView, "setDeviceVolume", new Object[]{volume, adSessionId});
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);

        final float newVolume = getVolumeLevel();
        // An equal reading does nothing, so repeated change notifications without a real volume
        // change send no calls.
        if (newVolume != volume) {
            volume = newVolume;
            pushVolumeToWebViews();
        }
    }
}
