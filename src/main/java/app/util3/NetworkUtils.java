package app.util3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import collections.CollectionUtils;
import com.cytadex.commons.utils.NetworkType;

import java.util.List;

/**
 * Network util.
 */
public final class NetworkUtils {
    /**
     * Check whether there is an available internet connection.
     *
     * @param context to use the {@link ConnectivityManager}.
     * @return whether there is an available internet connection.
     */
    public static boolean isNetworkConnected(@NonNull Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // connectivity manager may be null, assume network is available
        if (connectivityManager == null) {
            return true;
        }

        // From M on, the network must be both internet-capable and validated. A network that is up
        // but not validated, such as a captive portal, counts as disconnected.
        if (CompatUtils.isSdkAtLeast(Build.VERSION_CODES.M)) {
            final Network network = connectivityManager.getActiveNetwork();
            if (network == null) {
                return false;
            }

            final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            return networkCapabilities != null
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } else {
            // Before M, being connected is enough, with no validation check.
            final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        }
    }

    /**
     * Returns -1 when the value is unknown: below M, or when no capabilities are available for the
     * active network.
     */
    public static int getDownstreamBandwidthKbps(@NonNull Context context) {
        if (!CompatUtils.isSdkAtLeast(Build.VERSION_CODES.M)) {
            return -1;
        }

        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final Network network = connectivityManager.getActiveNetwork();
        final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);

        if (networkCapabilities != null) {
            return networkCapabilities.getLinkDownstreamBandwidthKbps();
        } else {
            return -1;
        }
    }

    /**
     * Get the type of the current network. If there is no active network, will return {@link NetworkType#UNKNOWN}.
     *
     * @param context to use.
     * @return the type of the current network.
     */
    @NonNull
    public static NetworkType getNetworkType(@NonNull Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        // No active network gives UNKNOWN rather than an exception.
        if (networkInfo == null) {
            return NetworkType.UNKNOWN;
        }

        switch (networkInfo.getType()) {
            // Mobile networks are graded by radio subtype. Subtypes not listed here fall to
            // UNKNOWN.
            case ConnectivityManager.TYPE_MOBILE:
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return NetworkType.MOBILE_2G;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        return NetworkType.MOBILE_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NetworkType.MOBILE_4G;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return NetworkType.MOBILE_5G;
                    default:
                        return NetworkType.UNKNOWN;
                }
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            // Connection types other than mobile and Wi-Fi also report UNKNOWN.
            default:
                return NetworkType.UNKNOWN;
        }
    }

    /**
     * Returns the results of the last Wi-Fi scan.
     * This method requires having location permissions to work, and therefore may return null.
     * <p/>
     * Currently, this method does not actively drive a new Wi-Fi scan.
     * Instead, it returns the results from the last scan which was completed. To initiate a new
     * scan, an app can use {@link WifiManager}'s {@link WifiManager#startScan()} method to perform a scan.
     *
     * @param context the Context to use.
     * @return the results from the last Wi-Fi scan, or null if the location permission(s) was denied.
     */
    public static List<ScanResult> getWifiScanResults(@NonNull Context context) {
        // Without fine or coarse location permission, null is returned before the WifiManager is
        // touched.
        if (!LocationUtils.hasLocationPermission(context)) {
            return null;
        }

        // The application context is used so that the WifiManager is not tied to a shorter-lived
        // context.
        final Context application = context.getApplicationContext();
        final WifiManager wifiManager = (WifiManager) application.getSystemService(Context.WIFI_SERVICE);

        if (wifiManager == null) {
            // No Wi-Fi service
            return null;
        }

        final List<ScanResult> results = wifiManager.getScanResults();

        // An empty scan result is also returned as null. Null therefore covers missing permission,
        // no Wi-Fi service, and no results.
        return !CollectionUtils.isEmpty(results) ? results : null;
    }
}
