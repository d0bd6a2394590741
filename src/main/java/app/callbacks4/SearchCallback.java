/*
 * Bundles three untyped values with four unrelated callback implementations. Each method casts
 * first, second and third to the types it expects, so an instance must only be used as the
 * callback matching what it was built with, or a ClassCastException follows. One use fills a
 * location map screen once the per-location lookup tasks finish, turning results into deduplicated
 * places with distances, markers and a pager. Another forwards a task's outcome into a
 * TaskCompletionSource and cancels a shared token on the second cancellation. A third starts a
 * cart content request on the IO executor once a RequestContext is available.
 */
package app.callbacks4;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexExecutors;
import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.commons.view.FormatTextView;
import com.cytadex.commons.view.pager.ViewPager;
import com.cytadex.core.model.image.Image;
import com.cytadex.map.MapFragment;
import com.cytadex.map.MapStyles;
import com.cytadex.request.RequestContext;
import com.cytadex.search.SearchLocationMapActivity;
import com.cytadex.ticketing.purchase.cart.CartInfo;
import com.cytadex.transit.LocationDescriptor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.pair.Pair2;
import app.resources4.ViewIds;
import app.resources9.ExecutorHolder;

import listeners.ActionClickListener;
import locations.LocationResult;
import viewpager.PagerAdapterWrapper;
import ticketing.cart.CartContentRequest;

public final class SearchCallback implements OnCompleteListener, Continuation, SuccessContinuation, yd.a_2.a_3 {
    public final Object first;
    public final Object second;
    public final Object third;

    public SearchCallback(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Passes the second and third values to two calls on members of the first, and returns null.
     */
    @Override
    public Object execute_2() {
        vd.a_2 owner = (vd.a_2) this.first;
        qd.j_2 purchaseOption = (qd.j_2) this.second;
        qd.n_2 input = (qd.n_2) this.third;
        owner.d.f0(purchaseOption, input);
        owner.a.b(purchaseOption, 1);
        return null;
    }

    @Override
    public void onComplete(Task task) {
        SearchLocationMapActivity activity = (SearchLocationMapActivity) this.first;
        // list holds the original descriptors and arrayList the matching tasks, index for index; a
        // failed task at index i falls back to list.get(i).
        List list = (ArrayList) this.second;
        ArrayList arrayList = (ArrayList) this.third;
        activity.progressView.setVisibility(8);
        // Prefer the resolved location of each task, falling back to the original one on failure.
        ArrayList arrayList2 = new ArrayList();
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            Task task2 = (Task) arrayList.get(i2);
            LocationDescriptor locationDescriptor = null;
            if (!task2.isSuccessful()) {
                locationDescriptor = (LocationDescriptor) list.get(i2);
            } else {
                LocationResult locationResult = (LocationResult) task2.getResult();
                LocationDescriptor locationDescriptor2 = locationResult.resolvedDescriptor;
                if (locationDescriptor2 != null) {
                    locationDescriptor = locationDescriptor2;
                } else {
                    locationDescriptor = locationResult.descriptor;
                }
            }
            // Duplicates are dropped via equals while the order of first occurrences is kept; e.g.
            // tasks resolving to A, B, A give places A, B.
            if (!arrayList2.contains(locationDescriptor)) {
                arrayList2.add(locationDescriptor);
            }
        }
        ArrayList arrayList3 = new ArrayList();
        LatLonE6 userLocation = LatLonE6.fromLocation(activity.locationSource.getLastLocation());
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            LocationDescriptor locationDescriptor3 = (LocationDescriptor) it.next();
            Integer num = null;
            if (userLocation != null) {
                // The distance is truncated to an int; with no last known location every place
                // gets a null distance.
                num = Integer.valueOf((int) userLocation.distanceTo(locationDescriptor3.getLocation()));
            }
            SearchLocationMapActivity.Place place = new SearchLocationMapActivity.Place();
            place.descriptor = locationDescriptor3;
            place.distance = num;
            arrayList3.add(place);
        }
        activity.onPlacesLoaded(arrayList3);
        MapFragment mapFragment = (MapFragment) activity.findFragmentById(ViewIds.map_fragment);
        for (int i4 = 0; i4 < arrayList3.size(); i4++) {
            SearchLocationMapActivity.Place place = (SearchLocationMapActivity.Place) arrayList3.get(i4);
            Image image = place.descriptor.image;
            // Only the first place gets the highlighted marker style and becomes selectedPlace,
            // paired with its marker.
            boolean z = true;
            if (i4 != 0) {
                z = false;
            }
            Object marker = mapFragment.addMarker(place, place, MapStyles.markerStyle(image, z));
            if (i4 == 0) {
                activity.selectedPlace = new Pair2(place, marker);
            }
            activity.placeMarkers.put(place, marker);
        }
        activity.placesAdapter = activity.new PlacesAdapter(arrayList3);
        ViewPager viewPager = (ViewPager) activity.findViewById(ViewIds.places);
        activity.placesPager = viewPager;
        viewPager.setAdapter(new PagerAdapterWrapper(activity.placesAdapter, viewPager));
        activity.placesPager.addOnPageChangeListener(activity.pageChangeListener);
        activity.sliderIndicator = (FormatTextView) activity.findViewById(ViewIds.slider_indicator);
        // The indicator starts at position 1 out of the adapter's count.
        activity.sliderIndicator.setArguments(1, activity.placesAdapter.getCount());
        activity.actionButton.setEnabled(true);
        // Enabled only now, after the places and the pager are in place.
        activity.actionButton.setOnClickListener(new ActionClickListener(activity, 21));
    }

    @Override
    public Object then(Task task) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.first;
        AtomicBoolean atomicBoolean = (AtomicBoolean) this.second;
        CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) this.third;
        // trySetResult and trySetException let several continuations share one completion source:
        // the first outcome wins and later ones are ignored.
        if (task.isSuccessful()) {
            taskCompletionSource.trySetResult(task.getResult());
            return Tasks.forResult(null);
        } else if (task.getException() != null) {
            taskCompletionSource.trySetException(task.getException());
            return Tasks.forResult(null);
        } else if (atomicBoolean.getAndSet(true)) {
            cancellationTokenSource.cancel();
            return Tasks.forResult(null);
        } else {
            // Every branch returns a completed null task, so the chain continues whatever the
            // outcome.
            return Tasks.forResult(null);
        }
    }

    @Override
    public Task then(Object obj) {
        ExecutorHolder holder = (ExecutorHolder) this.first;
        CartInfo cartInfo = (CartInfo) this.second;
        String str = (String) this.third;
        RequestContext requestContext = (RequestContext) obj;
        // The RequestContext from the previous task feeds a CartContentRequest that Tasks.call
        // runs on the IO executor; its result becomes this task's result.
        return Tasks.call(CytadexExecutors.IO, new CartContentRequest(requestContext, ExecutorHolder.extract(holder.source), cartInfo, str));
    }
}
