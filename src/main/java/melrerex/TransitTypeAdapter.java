/*
 * List adapter that shows each transit type by writing its name into the row view.
 */
package melrerex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.adapters.ListAdapter;

import com.cytadex.transit.TransitType;

import java.util.List;

/**
 * Adapter for transit type.
 */
public final class TransitTypeAdapter extends ListAdapter<TransitType>  {

    public TransitTypeAdapter(@NonNull Context context,
                              int textViewResourceId,
                              int dropDownViewResourceId,
                              @NonNull List<TransitType> items) {
        super(context, textViewResourceId, dropDownViewResourceId, items);
    }
    /**
     * Assumes the row view is itself a TextView; a layout whose root is anything else fails with
     * ClassCastException.
     */
    @Override
    public final void onBind(@NonNull View view, @NonNull TransitType item, int position, @NonNull ViewGroup parent) {
        ((TextView) view).setText(item.name);
    }
}
