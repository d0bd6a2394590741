package dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * The app's alert dialog. It reports its button clicks, its cancelling and its dismissal, with its
 * tag and arguments, to the fragment or activity that showed it when that implements
 * {@link AlertDialogListener}.
 */
public class DialogFactory extends DialogFragment {

    /** Hears of the alert dialogs that its fragment or activity shows. */
    public interface AlertDialogListener {
        /** Returns whether the dialog should close. */
        boolean onAlertDialogButtonClicked(@Nullable String tag, int which, @NonNull Bundle args);

        void onAlertDialogCancelled(@Nullable String tag, @NonNull Bundle args);

        void onAlertDialogDismissed(@Nullable String tag, @NonNull Bundle args);
    }

    /** The parent fragment, else the activity, when it listens; else null. */
    @Nullable
    public AlertDialogListener getAlertDialogListener() {
        Fragment parent = getParentFragment();
        if (parent instanceof AlertDialogListener) {
            return (AlertDialogListener) parent;
        }
        return getActivity() instanceof AlertDialogListener ? (AlertDialogListener) getActivity() : null;
    }

    @NonNull
    private Bundle args() {
        Bundle args = getArguments();
        return args != null ? args : Bundle.EMPTY;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        AlertDialogListener listener = getAlertDialogListener();
        if (listener != null) {
            listener.onAlertDialogCancelled(getTag(), args());
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        AlertDialogListener listener = getAlertDialogListener();
        if (listener != null) {
            listener.onAlertDialogDismissed(getTag(), args());
        }
    }
}
