package com.cytadex.feature.settings.about.acknowledgement;

/** Injects the members of an {@link AcknowledgementActivity}; the activity component implements it. */
public interface AcknowledgementComponent {
    void injectAcknowledgementActivity(AcknowledgementActivity activity);
}
