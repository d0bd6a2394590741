/*
 * Supplies gallery pages. Each page is a new GalleryImageFragment whose arguments carry the image
 * info at that index plus the current title and metadata flags, and the page count is the size of
 * images.
 */
package app.gallery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.b0_2;

import com.cytadex.app.gallery.GalleryImageInfo;

import java.util.List;

public final class GalleryPagerAdapter extends b0_2 {

    @NonNull
    public List<GalleryImageInfo> images;

    public boolean showTitles;

    public boolean showMetadata;

    public GalleryPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment a(int i) {
        GalleryImageInfo imageInfo = images.get(i);
        Bundle args = new Bundle();
        args.putParcelable("imageInfo", imageInfo);
        // The flags are copied into the arguments when a page is created, so changing them later
        // affects only pages created afterwards.
        args.putBoolean("showTitles", showTitles);
        args.putBoolean("showMetadata", showMetadata);
        Fragment fragment = new GalleryImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
