/*
 * Attaches one email address to a user-profile sync: after the base listener handles success, the
 * stored email is written as the profile's email attribute.
 */
package app.braze;

import androidx.annotation.NonNull;

import com.cytadex.CytadexApplication;

import app.util3.Preconditions2;

public final class EmailAttributeUpdate extends com.cytadex.braze.BrazeUserAttributesSyncListener {
    @NonNull
    public final String email;

    //constructors
    public EmailAttributeUpdate(@NonNull CytadexApplication<?, ?, ?> app, @NonNull String email) {
        super(app);
        // Rejects a null email here, so onSuccess never writes a null email attribute.
        Preconditions2.checkNotNullWithMessage(email, "email");
        this.email = email;
    }

    //overrides
    @Override
    public final void onSuccess(@NonNull com.cytadex.braze.BrazeProfileManager.BrazeProfileTask task) {
        super.onSuccess(task);
        task.setAttribute(com.cytadex.braze.BrazeProfileManager.EMAIL, email);
    }
}
