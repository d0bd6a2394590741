package app.resources4;

import android.content.Context;

import androidx.annotation.NonNull;

import app.migration.MetroDescriptor;

/**
 * The metro the app works in. The application hands out the loaded one as the "metro_context"
 * system service.
 */
public class MetroContext {

    @NonNull
    public final MetroDescriptor metroInfo;

    public MetroContext(@NonNull MetroDescriptor metroInfo) {
        this.metroInfo = metroInfo;
    }

    /** The metro context the context's application serves. */
    public static MetroContext get(@NonNull Context context) {
        return (MetroContext) context.getSystemService("metro_context");
    }
}
