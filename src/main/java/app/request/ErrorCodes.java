package app.request;

import androidx.annotation.Nullable;

import com.cytadex.request.UserRequestError;

/**
 * What the screens show and record of a failed request: the server's error code and its message,
 * both carried by a {@link UserRequestError}.
 */
public final class ErrorCodes {

    /** The code recorded for an error the server did not describe. */
    public static final int NO_ERROR_CODE = -1;

    private ErrorCodes() {
    }

    /** The server's error code, or {@link #NO_ERROR_CODE} for any other error (or none). */
    public static int getErrorCode(@Nullable Throwable error) {
        return error instanceof UserRequestError ? ((UserRequestError) error).getErrorCode() : NO_ERROR_CODE;
    }

    /** The server's message for the error, or null when the server gave none. */
    @Nullable
    public static String getErrorMessage(@Nullable Throwable error) {
        return error instanceof UserRequestError ? ((UserRequestError) error).getFullDescription() : null;
    }
}
