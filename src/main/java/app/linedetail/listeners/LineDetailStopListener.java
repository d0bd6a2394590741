/*
 * Forwards a stop tap on the line-detail map to every host that implements the stop-click
 * callback. A clicked map item is unpacked from a pair into the stop and its index. It is then
 * offered in turn to the fragment's target fragment, its parent fragment and its activity. Each
 * one that implements the callback receives it, so if the target and the parent are the same
 * fragment, that fragment is called twice.
 */
package app.linedetail.listeners;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cytadex.app.linedetail.ui.LineDetailMapFragment;
import com.cytadex.map.MapFragment;
import com.cytadex.transit.TransitStop;

import app.util3.ImmutablePair;

public final class LineDetailStopListener implements MapFragment.MapItemClickListener {
    @NonNull
    public final LineDetailMapFragment fragment;

    public LineDetailStopListener(@NonNull LineDetailMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapItemClick(@NonNull MapFragment mapFragment, @NonNull Object clickedItem) {
        // Any clicked item that is not a pair is ignored and no host is notified.
        if (clickedItem instanceof ImmutablePair) {
            ImmutablePair pair = (ImmutablePair) clickedItem;
            // The pair must hold a stop first and an Integer second; other contents throw
            // ClassCastException, and a null second throws NullPointerException when unboxed.
            TransitStop stop = (TransitStop) pair.first;
            int index = (Integer) pair.second;
            // Every host that listens for stop clicks is notified.
            Fragment targetFragment = fragment.getTargetFragment();
            if (targetFragment instanceof LineDetailMapFragment.OnStopClickListener) {
                ((LineDetailMapFragment.OnStopClickListener) targetFragment).onStopClick(stop, index);
            }
            Fragment parentFragment = fragment.getParentFragment();
            if (parentFragment instanceof LineDetailMapFragment.OnStopClickListener) {
                ((LineDetailMapFragment.OnStopClickListener) parentFragment).onStopClick(stop, index);
            }
            FragmentActivity activity = fragment.getActivity();
            if (activity instanceof LineDetailMapFragment.OnStopClickListener) {
                ((LineDetailMapFragment.OnStopClickListener) activity).onStopClick(stop, index);
            }
        }
    }
}
