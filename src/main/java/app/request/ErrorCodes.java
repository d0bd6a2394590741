package app.request;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.request.UserRequestError;

import app.resources4.StringResources;
import dialogs.ConfirmationDialog;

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

    /**
     * The dialog that tells of a failed request: the server's short and long descriptions of a
     * {@link UserRequestError}, else the general error; the dialog is then shown under dialogTag.
     */
    @NonNull
    public static ConfirmationDialog.Builder createErrorDialogBuilder(@NonNull Context context, @Nullable String dialogTag, @Nullable Throwable error) {
        ConfirmationDialog.Builder builder = new ConfirmationDialog.Builder(context);
        if (error instanceof UserRequestError) {
            UserRequestError requestError = (UserRequestError) error;
            builder.setTitle(requestError.getShortDescription()).setMessage(requestError.getLongDescription());
        } else {
            builder.setTitle(StringResources.general_error_title).setMessage(StringResources.general_error_description);
        }
        return builder.setPositiveButton(StringResources.ok);
    }
}
