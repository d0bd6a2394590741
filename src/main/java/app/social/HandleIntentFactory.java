package app.social;

import android.content.Context;
import android.content.Intent;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import com.cytadex.web.WebViewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import config.AppConfiguration;
import app.converters.ConfigKeys;

import app.util3.StringUtils2;

/**
 * Factory for web view intents that open a social handle page.
 */
public final class HandleIntentFactory {

    /**
     * Builds a web view intent for the given handle from the configured URL format,
     * or returns null if the format or handle is empty or the resulting URL is invalid.
     */
    public static Intent createHandleIntent(@NonNull Context context, @NonNull AppConfiguration conf, @NonNull String handle) {
        String pattern = conf.getValue(ConfigKeys.HANDLE_URL_FORMAT);

        if (StringUtils2.isEmpty(pattern) || StringUtils2.isEmpty(handle)) {
            return null;
        }

        // charAt(0) cannot fail because an empty handle already returned null. The title always
        // shows one leading '@' and the URL gets the handle without it: both "@bus" and "bus" give
        // title "@bus" and parameter "bus".
        boolean hasAt = handle.charAt(0) == '@';
        String title = hasAt ? handle : ("@" + handle);
        handle = hasAt ? handle.substring(1) : handle;
        // The handle is encoded before formatting, so "a b" fills the pattern as "a+b".
        handle = String.format(Locale.US, pattern, encodeURLParam(handle));

        return URLUtil.isValidUrl(handle) ? WebViewActivity.createIntent(context, handle, title) : null;
    }

    /**
     * Only on UnsupportedEncodingException is the value returned unencoded, and UTF-8 is always
     * supported by Java.
     */
    private static String encodeURLParam(String paramVal) {
        try {
            paramVal = URLEncoder.encode(paramVal, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return paramVal;
    }
}
