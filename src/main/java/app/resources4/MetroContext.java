package app.resources4;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.migration.MetroDescriptor;

import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitAgency;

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

    /**
     * Interim: the metro's agency with the given id. The agencies of the metro come with its metro
     * data, which this context does not hold yet (the METRO_CONTEXT part is loaded from the metro
     * descriptor alone), so no agency is found and callers take their no-agency path.
     */
    @Nullable
    public TransitAgency getAgency(@NonNull ServerId agencyId) {
        return null;
    }
}
