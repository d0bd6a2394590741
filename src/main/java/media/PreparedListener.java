package media;

import android.media.MediaPlayer;

/**
 * The intro video's prepared listener. No source shows what it does once the video is prepared,
 * so it does nothing: the video view starts playing as it is told to.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    @Override
    public void onPrepared(MediaPlayer mp) {
    }
}
