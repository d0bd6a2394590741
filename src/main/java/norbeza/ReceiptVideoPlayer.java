/*
 * Keeps a TextureView's shape in step with the video it plays. When the player reports new video
 * dimensions, a string built from width and height is written into the view's ConstraintLayout
 * params, and the view is laid out again only if that string changed.
 */
package norbeza;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.TextureView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytadex.app.suggestedroutes.OffersViewModel;

import video.BaseVideoPlayer;

import app.util3.StringUtils2;

public final class ReceiptVideoPlayer extends BaseVideoPlayer {
  public final TextureView textureView;

  public ReceiptVideoPlayer(Context context, Uri videoUri, TextureView textureView) {
    super(context, videoUri, true);
    this.textureView = textureView;
  }

  @Override
  public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    ConstraintLayout.LayoutParams params =
        (ConstraintLayout.LayoutParams) textureView.getLayoutParams();
    // Value is read but not used.
    String unusedValue = StringUtils2.EMPTY;
    String heightRatioString = OffersViewModel.concatWithInts(width, height, "H,", ":");
    // Comparing first avoids calling setLayoutParams, which requests a new layout pass, when the
    // player reports the same size again.
    if (!heightRatioString.equals(params.G)) {
      // In ConstraintLayout a height of 0 lets the constraints size the view, rather than a fixed
      // pixel height.
      params.height = 0;
      params.G = heightRatioString;
      textureView.setLayoutParams(params);
    }
  }
}
