package com.cytadex.payment.registration.steps.profile;

import androidx.annotation.NonNull;

import com.cytadex.network.model.ServerId;

import java.util.List;

/**
 * A payment profile the user can hold (student, senior, business, ...): its name and description,
 * the fields it asks for, and whether it is selected, complete or read-only.
 */
public class PaymentProfile {

    @NonNull
    public final ServerId id;
    @NonNull
    public final String name;
    public final String description;
    /** The fields (certificates and details) the profile asks for. */
    @NonNull
    public final List<?> fields;
    public final boolean isBusiness;
    public final boolean selected;
    public final boolean complete;
    public final boolean readOnly;

    public PaymentProfile(@NonNull ServerId id, @NonNull String name, String description, @NonNull List<?> fields,
                          boolean isBusiness, boolean selected, boolean complete, boolean readOnly) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.fields = fields;
        this.isBusiness = isBusiness;
        this.selected = selected;
        this.complete = complete;
        this.readOnly = readOnly;
    }
}
