/*
 * Builds an immutable snapshot of the app's identity when it is constructed. The package name,
 * HomeActivity component and variant come from the arguments. The version, brand keys, flavor, OS
 * type and link scheme are fixed values.
 */
package app.resources4;

import android.content.ComponentName;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.cytadex.app.AppContextWrapper;
import com.cytadex.app.home.HomeActivity;
import com.telmezo.cytadex.protocol.users.MVPhoneOsTypes;

/** Build and identity information of the app. */
public final class AppLaunchInfo {
    @NonNull
    public final String packageName;

    @NonNull
    public final Class<? extends AppCompatActivity> activityClass;

    @NonNull
    public final ComponentName componentName;

    @NonNull
    public final String versionName;

    public final int versionCode;

    @NonNull
    public final String brandKey;

    @NonNull
    public final String analyticsKey;

    @NonNull
    public final String brand;

    public final int variant;

    public final int osType;

    @NonNull
    public final String flavor;

    /** The scheme of the app's own links, the one the manifest's link filters name. */
    @NonNull
    public final String schemeName;

    public AppLaunchInfo(@NonNull AppContextWrapper context, int variant) {
        packageName = context.getPackageName();
        activityClass = HomeActivity.class;
        // ComponentName(Context, Class) takes the package from the given context, so this names
        // HomeActivity inside this app's own package.
        componentName = new ComponentName(context, HomeActivity.class);
        versionName = "5.185.0.1756";
        // 1756 repeats the last segment of versionName "5.185.0.1756". The two fields are set
        // separately, so the code does not keep them in step.
        versionCode = 1756;
        brandKey = "exampleBrandHub";
        analyticsKey = "YOUR_APP_ID";
        brand = "examplebrand";
        this.variant = variant;
        // Stores the enum constant's numeric value rather than the enum itself.
        osType = MVPhoneOsTypes.Android.getValue();
        flavor = "exampleapp";
        schemeName = "cytadex";
    }
}
