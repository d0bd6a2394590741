/*
 * A MessageDialog with the default theme and layout whose content frame holds a single ListView,
 * exposed so callers can fill it with an adapter and item listener.
 */
package app.dialog;

import android.content.Context;
import android.widget.ListView;

import androidx.annotation.NonNull;

@Deprecated
public final class ListDialog extends MessageDialog {
    @NonNull
    public final ListView listView;

    public ListDialog(@NonNull Context context) {
        super(context);
        listView = new ListView(context);
        setCustomView(listView);
    }
}
