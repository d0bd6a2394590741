/*
 * Binds a list of onboarding pages to pager page views. Each page view is inflated from one
 * layout, then filled with the page's video or image plus its title and subtitle. When a page has
 * a video, bindPage stores a LoopingVideoPlayer as the video view's tag and as its surface
 * listener. finishUpdate later reads that tag back from the view stored under 0 in the inherited
 * pageViews and starts playback.
 */
package app.clicks8;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.cytadex.app.intro.onboarding.OnboardingPage;
import com.cytadex.app.ViewIds;
import com.cytadex.app.LayoutIds;

import app.pager.ViewPagerAdapter;
import app.video.LoopingVideoPlayer;

import java.util.Collections;
import java.util.List;

import app.util3.Preconditions2;
import app.util3.DraggableConfig;

public final class OnboardingPagerAdapter extends ViewPagerAdapter<View> {

    @NonNull
    public final List<OnboardingPage> pages;

    /**
     * The stored list is an unmodifiable view over the caller's list, so later changes to that
     * list still show through, but the adapter cannot change it.
     */
    public OnboardingPagerAdapter(@NonNull List<OnboardingPage> pages) {
        Preconditions2.checkNotNullWithMessage(pages, "pages");
        this.pages = Collections.unmodifiableList(pages);
    }

    @Override
    public final void bindPage(int position, @NonNull View pageView) {
        // position must lie in 0 to getCount() - 1, else get throws IndexOutOfBoundsException.
        final OnboardingPage page = pages.get(position);

        final TextureView video = pageView.findViewById(ViewIds.video);
        // Both media views start hidden so at most one of them ends up visible; a page whose video
        // and image ids are both -1 shows neither.
        video.setVisibility(View.GONE);

        final ImageView image = pageView.findViewById(ViewIds.image);
        image.setVisibility(View.GONE);

        // Show the page video if it has one, otherwise its image
        if (page.videoResId != -1) {
            Uri uri = DraggableConfig.getResourceUri(pageView.getContext().getResources(), page.videoResId);
            // The player is kept as the view's tag, where finishUpdate looks it up, and set as the
            // surface listener so the TextureView hands it its surface.
            LoopingVideoPlayer videoLooper = new LoopingVideoPlayer(pageView.getContext(), uri, false);
            video.setTag(videoLooper);
            video.setSurfaceTextureListener(videoLooper);
            video.setVisibility(View.VISIBLE);
        } else if (page.imageResId != -1) {
            image.setImageResource(page.imageResId);
            image.setVisibility(View.VISIBLE);
        }

        final TextView title = pageView.findViewById(ViewIds.title);
        title.setText(page.title);
        ViewCompat.s(title, true);

        final TextView subtitle = pageView.findViewById(ViewIds.subtitle);
        subtitle.setText(page.subtitle);
    }

    @NonNull
    @Override
    public final View createPageView(@NonNull ViewGroup container, int position) {
        // Passing container with attachToRoot false gives the page root the container's layout
        // params without adding it to the container.
        return LayoutInflater.from(container.getContext()).inflate(LayoutIds.onboarding_page_view, container, false);
    }

    @Override
    public final int getCount() {
        return pages.size();
    }

    @Override
    public final void finishUpdate(@NonNull ViewGroup container) {
        super.finishUpdate(container);

        // Only the view under 0 is checked; if its video view carries no player tag, as when its
        // page has no video, nothing plays.
        final View videoView = pageViews.get(0);
        if (videoView != null) {
            final View video = videoView.findViewById(ViewIds.video);
            final LoopingVideoPlayer videoLooper = (LoopingVideoPlayer) video.getTag();
            if (videoLooper != null) {
                videoLooper.play();
            }
        }
    }
}
