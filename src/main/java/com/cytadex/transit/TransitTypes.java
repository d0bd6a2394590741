package com.cytadex.transit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Lookups of the transit type of a line. */
public final class TransitTypes {

    private TransitTypes() {
    }

    /** How the times of the line's transit type (its group's agency's) are shown; DEFAULT when it is not known. */
    @NonNull
    public static TransitType.ViewType viewTypeOf(@Nullable TransitLine line) {
        TransitLineGroup group = line != null ? line.getLineGroup() : null;
        TransitAgency agency = group != null ? group.agency.get() : null;
        TransitType type = agency != null && agency.type != null ? agency.type.get() : null;
        return type != null ? type.viewType : TransitType.ViewType.DEFAULT;
    }
}
