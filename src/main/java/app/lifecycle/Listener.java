/*
 * Receives a value when it is attached and again when it is detached.
 */
package app.lifecycle;

import androidx.annotation.NonNull;

public interface Listener<L> {

    void onAdded(@NonNull L l);

    void onRemoved(@NonNull L l);
}
