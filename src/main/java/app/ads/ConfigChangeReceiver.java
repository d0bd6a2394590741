/*
 * One receiver type serves two broadcasts, chosen by the mode given at construction. Mode 0
 * refreshes and syncs the shared AdManager instance when the settings mask has relevant bits. Any
 * other mode turns the HDMI audio plug state into the static OutputDeviceState.status.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.iab.omid.library.fyber.adsession.OutputDeviceStatus;

import app.omid.OutputDeviceState;

/** Receives ad settings changes (mode 0) or HDMI audio plug changes (any other mode). */
public final class ConfigChangeReceiver extends BroadcastReceiver {
    public final int mode;

    public ConfigChangeReceiver(int mode) {
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0: {
                /* Trigger sync when receiving the broadcast of an ad settings change. */
                final int mask = intent.getIntExtra("mask", 0);
                // 0xa tests bits with values 2 and 8. For example, a mask of 2, 8 or 10 triggers
                // the sync, while 5 does not. A missing extra defaults to 0 and skips it.
                if ((mask & 0xa) != 0) {
                    AdManager.instance.refreshConfig();
                    AdManager.instance.sync("ads_settings_change", 0, true);
                }
                break;
            }
            default: {
                // Other actions are ignored even in this mode.
                if (AudioManager.ACTION_HDMI_AUDIO_PLUG.equals(intent.getAction())) {
                    int state =
                            intent.getIntExtra(AudioManager.EXTRA_AUDIO_PLUG_STATE, -1);

                    OutputDeviceStatus status;
                    // Plug state 0 maps to NOT_DETECTED and 1 to UNKNOWN. A missing extra (-1) or
                    // any other value returns without touching the shared status.
                    switch (state) {
                        case 0: {
                            status = OutputDeviceStatus.NOT_DETECTED;
                            break;
                        }
                        case 1: {
                            status = OutputDeviceStatus.UNKNOWN;
                            break;
                        }
                        default:
                            return;
                    }

                    OutputDeviceState.status = status;
                }

                break;
            }
        }
    }
}
