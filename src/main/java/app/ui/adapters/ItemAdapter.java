/*
 * Base adapter that builds item and drop-down rows from two layout ids through bindView. A
 * recycled view is reused; otherwise inflateItem creates one and onItemViewCreated runs once for
 * it. onBind then runs on every call with the item at that position. Subclasses supply getItem and
 * getCount and may override the hooks.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import app.util3.Preconditions2;

public abstract class ItemAdapter<T, VT extends View, VH> extends BaseAdapter {
    @NonNull
    public final Context context;
    @NonNull
    public final LayoutInflater inflater;
    public final int itemLayoutResId;
    public final int dropDownLayoutResId;

    public ItemAdapter(@NonNull Context context, int itemLayoutResId, int dropDownLayoutResId) {
        Preconditions2.checkNotNullWithMessage(context, "context");
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemLayoutResId = itemLayoutResId;
        this.dropDownLayoutResId = dropDownLayoutResId;
    }

    @Override
    public final View getDropDownView(int position, View recycle, final ViewGroup parent) {
        //noinspection unchecked
        return bindView(this.dropDownLayoutResId, position, (VT) recycle, parent);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View recycle, ViewGroup parent) {
        //noinspection unchecked
        return bindView(this.itemLayoutResId, position, (VT) recycle, parent);
    }

    @SuppressWarnings("unchecked")
    public final VT bindView(int layoutResId, int position, VT recycle, ViewGroup parent) {
        if (recycle == null) {
            recycle = inflateItem(layoutResId, position, parent, this.inflater);
            // Runs only for freshly inflated views, so setup done here is not repeated when a view
            // is recycled.
            onItemViewCreated(getItemViewType(position), recycle);
        }
        final T item = (T) getItem(position);
        onBind(recycle, item, position, parent);
        return recycle;
    }

    public void onItemViewCreated(int viewType, View view) {

    }

    public VT inflateItem(int layoutResId, int position, ViewGroup parent, LayoutInflater inflater) {
        // attachToRoot false uses parent only for layout params; the list view adds the row
        // itself.
        return (VT) inflater.inflate(layoutResId, parent, false);
    }

    public void onBind(@NonNull VT view, T item, int position, ViewGroup parent) {
        getItemViewType(position);
    }
}
