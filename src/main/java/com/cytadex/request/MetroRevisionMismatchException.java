/*
 * Server error that carries the metro id and the latest revision number for that metro. Both
 * values are validated at construction.
 */
package com.cytadex.request;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.ServerException;
import com.cytadex.network.model.ServerId;

import app.util3.Preconditions2;

public class MetroRevisionMismatchException extends ServerException
{
    @NonNull
    private final ServerId metroId;

    private final long latestRevision;

    public MetroRevisionMismatchException(@NonNull ServerId metroId, long latestRevision) {
        Preconditions2.checkNotNullWithMessage(metroId, "metroId");
        this.metroId = metroId;
        // checkPositive runs before the assignment, so a value it rejects never reaches the field.
        Preconditions2.checkPositive(latestRevision, "latestRevision");
        this.latestRevision = latestRevision;
    }

    public final long getLatestRevision() {
        return latestRevision;
    }

    @NonNull
    public final ServerId getMetroId() {
        return metroId;
    }
}
