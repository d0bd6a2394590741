/*
 * Static helpers that turn device and app state into display strings. They cover booleans, byte
 * counts shown as megabytes, trip-planner transport types shown as protocol enum names, privacy
 * consent status with a UTC timestamp, and storage sizes read through StatFs. getStorageBytes
 * returns -1 where it fails, and formatMegabytes turns any negative value into "None", so the two
 * chain cleanly.
 */
package com.cytadex.app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.StatFs;

import androidx.annotation.NonNull;

import com.cytadex.app.general.settings.privacy.PrivacySettings;
import com.cytadex.itinerary.ItineraryProtocolMapper;
import com.cytadex.tripplanner.TripPlannerTransportType;
import com.telmezo.cytadex.protocol.common.MVRouteType;
import com.telmezo.cytadex.protocol.tripplanner.MVTripPlanTransportOptionPref;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import logging.Logger;

import app.util3.CompatUtils;
import app.util3.StringUtils2;

import app.feedback.CarbonAgreementInfo;

public final class SystemInfoUtils {

    private static final String LOG_TAG = "SystemInfoUtils";

    /**
     * Formats the given boolean value to be more user friendly.
     *
     * @param value The value to format.
     * @return A String representing the given boolean value.
     */
    @NonNull
    public static String formatBoolean(boolean value) {
        return value ? "True" : "False";
    }

    /**
     * Formats the given value as textual megabytes
     *
     * @param bytes The value to format.
     * @return A String representation of the value given in megabytes.
     */
    @NonNull
    public static String formatMegabytes(long bytes) {
        // Divides by 1,048,576 (1024 × 1024), so 5,242,880 bytes gives "5.00 MB". Any negative
        // input, such as the -1 sentinel, gives "None". Locale.ENGLISH keeps '.' as the decimal
        // separator.
        return bytes >= 0 ? String.format(Locale.ENGLISH, "%.2f MB", bytes / 1.048576E6) : "None";
    }

    @NonNull
    public static String formatTransportTypes(@NonNull Set<TripPlannerTransportType> transportTypes) {
        // Each transport type can add up to two names, its route type and its transport option
        // preference. A type that maps to neither adds nothing. Names follow the set's iteration
        // order.
        List<String> transportTypeNames = new ArrayList<>(transportTypes.size());
        for (TripPlannerTransportType transportType : transportTypes) {
            MVRouteType mvRouteType = ItineraryProtocolMapper.toMVRouteType(transportType);
            if (mvRouteType != null) {
                transportTypeNames.add(mvRouteType.name());
            }

            MVTripPlanTransportOptionPref mvTripPlanTransportOptionPref = ItineraryProtocolMapper.toMVTransportOptionPref(transportType);
            if (mvTripPlanTransportOptionPref != null) {
                transportTypeNames.add(mvTripPlanTransportOptionPref.name());
            }
        }

        return StringUtils2.join(transportTypeNames, ", ");
    }

    @NonNull
    public static String getConsentStatusLabel(@NonNull Context context) {
        CarbonAgreementInfo carbonAgreementInfo = PrivacySettings.getInstance(context).getCarbonAgreement();
        // A missing agreement and an agreement without a timestamp both end in "Never".
        Long consentTime = carbonAgreementInfo != null ? carbonAgreementInfo.timestamp : null;
        if (consentTime == null) {
            return "Never";
        }

        // The 'Z' is a literal, so the UTC zone set below is needed for the suffix to be true. The
        // result reads as the agreed flag, an underscore, and an ISO-8601 UTC time with
        // milliseconds, e.g. "true_" followed by that timestamp.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // SimpleDateFormat accepts the Long as epoch milliseconds.
        return carbonAgreementInfo.isAgreed + "_" + simpleDateFormat.format(consentTime);
    }

    /**
     * @param storagePath The path to load storage information from.
     * @return A pair of (total bytes, available bytes).
     */
    @SuppressLint("NewApi")
    @NonNull
    public static long[] getStorageBytes(@NonNull String storagePath) {
        // Both entries start at -1 and stay there if StatFs throws, for example on a bad path, so
        // {-1, -1} signals failure.
        long[] bytes = new long[]{-1, -1};
        try {
            StatFs fs = new StatFs(storagePath);
            // Below API 18 there is no getTotalBytes, so the count is rebuilt as blocks × block
            // size. The long cast stops int overflow: 4,000,000 blocks × 4096 bytes is far past
            // the int range.
            bytes[0] = !CompatUtils.isSdkAtLeast(18) ? ((long) fs.getBlockCount()) * fs.getBlockSize() : fs.getTotalBytes();
            // Same fallback for free space, using the blocks available to the app.
            bytes[1] = !CompatUtils.isSdkAtLeast(18) ? ((long) fs.getAvailableBlocks()) * fs.getBlockSize() : fs.getAvailableBytes();
        } catch (Exception ex) {
            // Only a message is logged, without the exception. Callers see just the -1 values left
            // in the array.
            Logger.logError(LOG_TAG, "Failed to retrieve file stats");
        }

        return bytes;
    }
}
