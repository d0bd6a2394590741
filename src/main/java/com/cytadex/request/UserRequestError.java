/*
 * Server error with a numeric code and a short and a long description, both required to be
 * non-null. The short description also becomes the exception message. getFullDescription merges
 * the two into one line.
 */
package com.cytadex.request;

import androidx.annotation.NonNull;

import com.cytadex.commons.request.ServerException;

import app.util3.Preconditions2;
import app.util3.StringUtils2;

public class UserRequestError extends ServerException
{
    private final int errorCode;

    @NonNull
    private final String shortDescription;

    @NonNull
    private final String longDescription;

    public UserRequestError(int errorCode, @NonNull String shortDescription, @NonNull String longDescription) {
        // Java requires the superclass call first, so the message is set before the null checks
        // below run.
        super(shortDescription);
        this.errorCode = errorCode;

        Preconditions2.checkNotNullWithMessage(shortDescription, "shortDescription");
        this.shortDescription = shortDescription;
        Preconditions2.checkNotNullWithMessage(longDescription, "longDescription");
        this.longDescription = longDescription;
    }

    @NonNull
    public final String getFullDescription() {
        // Empty parts are skipped. For example, "Card declined" with an empty long text gives
        // "Card declined". With "Try another card" as the long text, the result is "Card declined
        // Try another card", joined by one space. If both are empty, the empty long description is
        // returned.
        if (StringUtils2.isEmpty(shortDescription)) {
            return longDescription;
        } else if (StringUtils2.isEmpty(longDescription)) {
            return shortDescription;
        }

        return StringUtils2.join(" ", shortDescription, longDescription);
    }

    public final int getErrorCode() {
        return errorCode;
    }

    @NonNull
    public final String getLongDescription() {
        return longDescription;
    }

    @NonNull
    public final String getShortDescription() {
        return shortDescription;
    }
}
