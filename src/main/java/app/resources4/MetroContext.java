package app.resources4;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.migration.MetroDescriptor;

import presentation.LineMap;

import com.cytadex.l10n.LineFormatter;
import com.cytadex.l10n.LinePresentationType;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitAgency;
import com.cytadex.transit.TransitLine;
import com.cytadex.transit.TransitType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The metro the app works in. The application hands out the loaded one as the "metro_context"
 * system service.
 */
public class MetroContext {

    @NonNull
    public final MetroDescriptor metroInfo;

    /** The metro's agencies, by id, as its metro data lists them. */
    @NonNull
    private final Map<ServerId, TransitAgency> agencies;

    /** The metro's transit types, by id, as its metro data lists them. */
    @NonNull
    private final Map<ServerId, TransitType> transitTypes;

    public MetroContext(@NonNull MetroDescriptor metroInfo) {
        this(metroInfo, Collections.emptyList(), Collections.emptyList());
    }

    public MetroContext(@NonNull MetroDescriptor metroInfo, @NonNull List<TransitAgency> agencies, @NonNull List<TransitType> transitTypes) {
        this.metroInfo = metroInfo;
        this.agencies = new HashMap<>();
        for (TransitAgency agency : agencies) {
            this.agencies.put(agency.serverId, agency);
        }
        this.transitTypes = new HashMap<>();
        for (TransitType transitType : transitTypes) {
            this.transitTypes.put(transitType.id, transitType);
        }
    }

    /** The metro context the context's application serves. */
    public static MetroContext get(@NonNull Context context) {
        return (MetroContext) context.getApplicationContext().getSystemService("metro_context");
    }

    /** The metro's agency with the given id; null when the metro data lists none with it. */
    @Nullable
    public TransitAgency getAgency(@NonNull ServerId agencyId) {
        return agencies.get(agencyId);
    }

    /** The metro's transit type with the given id; null when the metro data lists none with it. */
    public TransitType getTransitType(@NonNull ServerId transitTypeId) {
        return transitTypes.get(transitTypeId);
    }

    /**
     * The texts of a line on the screen of the presentation type: its title is its group's short
     * name, the one text the metro's older lines hold, on every screen.
     */
    @NonNull
    public LineMap<LineFormatter.Field, TransitLine> getLineMap(@NonNull LinePresentationType presentationType) {
        return (field, line) -> line.getLineGroup() != null ? line.getLineGroup().shortName : null;
    }

    /** A line's presentation on the screen of the presentation type: its texts as the line map gives them. */
    @NonNull
    public LineMap<LineFormatter.Field, TransitLine> getLinePresentation(@NonNull LinePresentationType presentationType) {
        return getLineMap(presentationType);
    }
}
