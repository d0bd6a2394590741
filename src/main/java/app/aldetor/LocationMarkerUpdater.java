/*
 * Runs once the map is ready to show a chosen location. It animates the title text if the
 * location's title differs from the one last shown. It then stops camera following, moves the
 * camera to the location at the current zoom and returns the pager to its first logical page. The
 * title view's tag holds the last shown descriptor and is written last, so the next run compares
 * against this one.
 */
package app.aldetor;

import android.animation.Animator;

import com.cytadex.app.AttrIds;
import com.cytadex.commons.view.pager.ViewPager;
import com.cytadex.map.MapFragment;
import com.cytadex.transit.LocationDescriptor;

import app.anim.TextAnimations;
import app.util3.CommonUtils2;

public final class LocationMarkerUpdater implements MapFragment.MapRefreshCallback {

    public final TaxiFragment.LocationTagUpdater locationTask;
    public final MapFragment mapFragment;
    public final LocationDescriptor location;

    public LocationMarkerUpdater(TaxiFragment.LocationTagUpdater locationTask, MapFragment mapFragment, LocationDescriptor location) {
        this.locationTask = locationTask;
        this.mapFragment = mapFragment;
        this.location = location;
    }

    @Override
    public final void onMapReady() {
        LocationDescriptor nextLocation = location;
        TaxiFragment.LocationTagUpdater tagUpdater = locationTask;
        TaxiFragment taxiFragment = tagUpdater.outer;
        LocationDescriptor prevLocation = (LocationDescriptor) taxiFragment.locationTitleView.getTag();
        String prevLocationKey = prevLocation != null ? prevLocation.getTitle() : null;
        String nextLocationKey = nextLocation.getTitle();
        // The comparison uses titles and is null-safe. On the first run the tag is null, so any
        // non-null title animates. An identical title skips the animation, but the camera still
        // moves.
        boolean hasLocationChanged = !CommonUtils2.equalsNullSafe(prevLocationKey, nextLocationKey);
        if (hasLocationChanged) {
            Animator animation = TextAnimations.createTextChangeAnimator(taxiFragment.locationTitleView, nextLocation.getTitle(), AttrIds.colorOnSurface);
            animation.start();
        }
        MapFragment.MapFollowMode mapFollowMode = MapFragment.MapFollowMode.NONE;

        MapFragment mapFragment = this.mapFragment;

        mapFragment.setFollowMode(mapFollowMode);
        mapFragment.moveCamera(nextLocation.getLocation(), mapFragment.getZoom());
        ViewPager viewPager = taxiFragment.viewPager;
        if (viewPager != null) {
            viewPager.setCurrentLogicalItem(0);
        }

        taxiFragment.locationTitleView.setTag(nextLocation);

    }
}
