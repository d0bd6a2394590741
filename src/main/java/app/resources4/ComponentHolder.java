/*
 * Wraps one non-null user.UserInfo, set at construction, in a public final field.
 */
package app.resources4;

import androidx.annotation.NonNull;

public final class ComponentHolder {
    
    @NonNull
    public final user.UserInfo component;

    public ComponentHolder(@NonNull user.UserInfo component) {
        this.component = component;
    }
}
