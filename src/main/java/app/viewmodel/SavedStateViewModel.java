/*
 * ViewModel that keeps the SavedStateHandle passed at construction and rejects null, so subclasses
 * and callers can read and write saved state through it.
 */
package app.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import app.util3.Preconditions2;

public class SavedStateViewModel extends androidx.lifecycle.ViewModel {
@NonNull
    public final SavedStateHandle savedState;

//constructors
    public SavedStateViewModel(@NonNull SavedStateHandle savedState) {
        Preconditions2.checkNotNullWithMessage(savedState, "savedState");
        this.savedState = savedState;
    }
}
