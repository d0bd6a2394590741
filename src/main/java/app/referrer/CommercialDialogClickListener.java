/*
 * Handles a click on the commercial dialog by opening the commercial's location, if the fragment
 * arguments carry one, and then closing the dialog. The stored LatLonE6 becomes a
 * LocationDescriptor titled with the fragment's title and then a Uri; an activity inside this app
 * is preferred, with a system chooser as fallback.
 */
package app.referrer;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.cytadex.commons.geo.LatLonE6;
import com.cytadex.transit.LocationDescriptor;

import app.resources4.StringResources;
import app.util4.GeoDistanceUtils;

public final class CommercialDialogClickListener implements DialogInterface.OnClickListener {
    public final CommercialDialogFragment fragment;

    public CommercialDialogClickListener(CommercialDialogFragment commercialDialogFragment) {
        this.fragment = commercialDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface unused, @SuppressWarnings("unused") int which) {
        Context context = this.fragment.getContext();
        // A null context means the fragment is detached; nothing is launched and only the final
        // dismiss runs.
        if (context != null) {
            LatLonE6 location = (LatLonE6) this.fragment.getFragmentArguments().getParcelable("commercialLocationExtra");
            if (location != null) {
                LocationDescriptor descriptor = LocationDescriptor.fromLatLon(location);
                descriptor.title = this.fragment.title;
                Uri uri = GeoDistanceUtils.toUri(descriptor);
                if (uri != null) {
                    Intent it = new Intent();
                    it.setData(uri);
                    // Pinning the package keeps the link inside this app when one of its
                    // activities accepts the Uri.
                    it.setPackage(context.getPackageName());
                    if (it.resolveActivity(context.getPackageManager()) != null) {
                        this.fragment.startActivity(it);
                        this.fragment.dismissAllowingStateLoss();
                    } else {
                        // With no matching activity in this app, the package is cleared so the
                        // chooser can offer other apps.
                        it.setPackage(null);
                        this.fragment.startActivity(Intent.createChooser(it, context.getString(StringResources.open_file_chooser)));
                        this.fragment.dismissAllowingStateLoss();
                    }
                }
            }
        }
        // Runs on every path, so the dialog also closes when the location or Uri is missing.
        this.fragment.dismissAllowingStateLoss();
    }
}
