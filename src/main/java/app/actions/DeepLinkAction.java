package app.actions;

import androidx.annotation.NonNull;

import app.core.model.AppDeepLink2;

/**
 * An action a server answer asks the app to take next: open the deep link it carries (a screen of
 * this app or of another app).
 */
public final class DeepLinkAction {

    @NonNull
    public final AppDeepLink2 deepLink;

    public DeepLinkAction(@NonNull AppDeepLink2 deepLink) {
        this.deepLink = deepLink;
    }
}
