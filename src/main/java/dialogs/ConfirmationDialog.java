package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import dialog.DialogFactory;

/**
 * A dialog that tells the user something and asks them to confirm: an optional image, a title, a
 * message and a positive button. The button's click goes to the showing fragment or activity as
 * {@link DialogFactory.AlertDialogListener#onAlertDialogButtonClicked}, which says whether the
 * dialog closes.
 */
public class ConfirmationDialog extends DialogFactory {

    private static final String ARG_IMAGE = "image";
    private static final String ARG_IMAGE_FULL_WIDTH = "imageFullWidth";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_POSITIVE = "positiveButton";
    private static final String ARG_NEGATIVE = "negativeButton";

    /** Collects the dialog's content as its arguments. */
    public static class Builder {

        @NonNull
        private final Context context;
        @NonNull
        private final Bundle args = new Bundle();

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        /** The image above the title; with fullWidth it spans the dialog's width, else keeps its own size. */
        @NonNull
        public Builder setImage(@DrawableRes int imageResId, boolean fullWidth) {
            args.putInt(ARG_IMAGE, imageResId);
            args.putBoolean(ARG_IMAGE_FULL_WIDTH, fullWidth);
            return this;
        }

        @NonNull
        public Builder setTitle(@StringRes int titleResId) {
            return setTitle(context.getText(titleResId));
        }

        @NonNull
        public Builder setTitle(@Nullable CharSequence title) {
            args.putCharSequence(ARG_TITLE, title);
            return this;
        }

        @NonNull
        public Builder setMessage(@StringRes int messageResId) {
            return setMessage(context.getText(messageResId));
        }

        @NonNull
        public Builder setMessage(@Nullable CharSequence message) {
            args.putCharSequence(ARG_MESSAGE, message);
            return this;
        }

        @NonNull
        public Builder setPositiveButton(@StringRes int textResId) {
            args.putCharSequence(ARG_POSITIVE, context.getText(textResId));
            return this;
        }

        public Builder setNegativeButton(@StringRes int textResId) {
            args.putCharSequence(ARG_NEGATIVE, context.getText(textResId));
            return this;
        }

        /** The dialog's arguments as built so far; what the caller puts here reaches its listener. */
        @NonNull
        public Bundle getArguments() {
            return args;
        }

        @NonNull
        public ConfirmationDialog build() {
            ConfirmationDialog dialog = new ConfirmationDialog();
            dialog.setArguments(new Bundle(args));
            return dialog;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getCharSequence(ARG_TITLE))
                .setMessage(args.getCharSequence(ARG_MESSAGE));
        int image = args.getInt(ARG_IMAGE);
        if (image != 0) {
            ImageView imageView = new ImageView(requireContext());
            imageView.setImageResource(image);
            imageView.setAdjustViewBounds(true);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(args.getBoolean(ARG_IMAGE_FULL_WIDTH)
                    ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            builder.setView(imageView);
        }
        CharSequence negative = args.getCharSequence(ARG_NEGATIVE);
        if (negative != null) {
            builder.setNegativeButton(negative, null);
        }
        CharSequence positive = args.getCharSequence(ARG_POSITIVE);
        if (positive != null) {
            builder.setPositiveButton(positive, null);
        }
        AlertDialog dialog = builder.create();
        // The listener decides whether the dialog closes, so the buttons are wired once shown.
        dialog.setOnShowListener(shown -> {
            wireButton(dialog, DialogInterface.BUTTON_POSITIVE, args);
            wireButton(dialog, DialogInterface.BUTTON_NEGATIVE, args);
        });
        return dialog;
    }

    private void wireButton(@NonNull AlertDialog dialog, int which, @NonNull Bundle args) {
        dialog.getButton(which).setOnClickListener(v -> {
            AlertDialogListener listener = getAlertDialogListener();
            if (listener == null || listener.onAlertDialogButtonClicked(getTag(), which, args)) {
                dismiss();
            }
        });
    }
}
