/*
 * Reacts to the outcome of a ProviderInstaller install. Success is only logged. Failure is logged
 * with its code and, when Google Play services reports that the user can resolve it, shown as a
 * system notification through the stored context.
 */
package app.security;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;

import logging.Logger;

public final class SecurityProviderInstallListener implements ProviderInstaller.ProviderInstallListener {
    public final Context context;

    public SecurityProviderInstallListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onProviderInstalled() {
        Logger.debug("SecurityUtils", "Security provider installed successfully!");
    }

    @Override
    public final void onProviderInstallFailed(int errorCode, Intent intent) {
        Logger.warning("SecurityUtils", "Security provider install failed. errorCode=%s", errorCode);
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        // Codes the user cannot resolve are only logged.
        if (instance.isUserResolvableError(errorCode)) {
            instance.showErrorNotification(this.context, errorCode);
        }
    }
}
