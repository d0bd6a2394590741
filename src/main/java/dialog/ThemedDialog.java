package dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

/**
 * The dialog that the app's dialog fragments show, drawn in the theme the fragment names.
 */
public class ThemedDialog extends AppCompatDialog {

    public ThemedDialog(@NonNull Context context, @StyleRes int theme) {
        super(context, theme);
    }
}
