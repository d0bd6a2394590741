/*
 * Shows a no-dim bottom sheet over the map and keeps the map in step with it for the sheet's
 * lifetime. The theme set in init is used by onCreateDialog; onCreateView builds the sheet and
 * places the ad layout inside it. onViewCreated points the host's map fragment at the location
 * from DalviVikBottomSheetDialog and records that location in the style's recenteredLocations.
 * onDestroyView undoes this: it restores any saved clip bounds and removes the same location. Both
 * steps do nothing when the host is not a MapFragmentProvider.
 */
package com.cytadex.map

import app.clicks.ViewClickListener
import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cytadex.CytadexActivity
import com.cytadex.CytadexFragment
import com.cytadex.app.ads.mapitem.DalviVikBottomSheetDialog
import com.cytadex.commons.geo.LatLonE6
import app.map.layer.MapFragmentProvider
import app.map.layer.MapLayoutListener
import hd0.LazyValue
import app.resources4.LayoutIds
import app.resources4.NotificationThemes
import app.resources4.ViewIds

/**
 * An abstraction of a bottom sheet dialog that is displayed on map.
 */
@Suppress("UNCHECKED_CAST")
abstract class MapBottomSheetDialog<A : CytadexActivity> : CytadexFragment<A>(CytadexActivity::class.java as Class<A>) {

    @JvmField
    val visibleRect = Rect()

    /**
     * Clip bounds to give back to the map fragment when the view is destroyed; null means there is
     * nothing to restore.
     */
    @JvmField
    var savedClipBounds: Rect? = null

    init {
        // Set in init so the style is in place before onCreateDialog reads theme.
        setStyle(DialogFragment.STYLE_NORMAL, NotificationThemes.ThemeOverlay_Cytadex_BottomSheetDialog_NoDim)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme chosen in init, so the sheet gets the no-dim overlay.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        val mapBottomSheetDialog = inflater.inflate(LayoutIds.map_bottom_sheet_dialog, container, false) as ViewGroup

        mapBottomSheetDialog.setOnClickListener(ViewClickListener(this, 19))
        mapBottomSheetDialog.setSoundEffectsEnabled(false)

        val handle = mapBottomSheetDialog.findViewById<ImageView>(ViewIds.handle)

        handle.viewTreeObserver.addOnGlobalLayoutListener(MapLayoutListener(this, handle))

        val container = mapBottomSheetDialog.findViewById<ViewGroup>(ViewIds.container)

        // The ad layout is inflated without attaching and then added, so it becomes the
        // container's child.
        inflater.inflate(LayoutIds.map_item_ad_bottom_sheet_dialog, container, false).also { container.addView(it) }

        return mapBottomSheetDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Null when the host does not provide a map, and then cleanup is skipped.
        val provider = getHostListener() as MapFragmentProvider?

        if (provider != null) {
            val fragment = provider.mapFragment
            val style = provider.style

            // Cleared after use so a second destroy does not apply the same bounds again.
            savedClipBounds?.let {
                fragment.setClipBounds(it)
                savedClipBounds = null
            }

            if (style != null) {
                // This assumes the instance is a DalviVikBottomSheetDialog; any other subclass
                // fails this cast.
                val location = ((this as DalviVikBottomSheetDialog).locationLazy as LazyValue<*>).value as LatLonE6
                // Undoes the add in onViewCreated for the same lazily held location.
                style.recenteredLocations.remove(location)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val provider = getHostListener() as MapFragmentProvider?

        if (provider != null) {

            val fragment = provider.mapFragment
            val style = provider.style

            val location = ((this as DalviVikBottomSheetDialog).locationLazy as LazyValue<*>).value as LatLonE6

            // Follow mode is set to NONE before the camera is moved to this location.
            fragment.setFollowMode(MapFragment.MapFollowMode.NONE)
            fragment.moveCamera(location, 19.0F)

            if (style != null) {
                // Paired with the remove in onDestroyView; when style is null the camera still
                // moves but nothing is recorded.
                style.recenteredLocations.add(location)
            }
        }
    }
}
