/*
 * Shows the purchase types of the current selection step as a vertical list. onCreateView inflates
 * the layout, keeps the RecyclerView and gives it a linear layout manager. onViewCreated then
 * attaches an adapter built from the step's purchase types, so it relies on onCreateView having
 * stored the list view first. Each row carries its PurchaseType in its tag, and all rows share one
 * click listener.
 */
package app.ticketing.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks6.ClickListener;
import app.image.glide2.ImageLoader;
import app.resources9.Layouts;
import app.resources9.ViewIds;
import app.util3.Preconditions2;

import com.cytadex.commons.utils.UiUtils;
import com.cytadex.ticketing.purchase.type.PurchaseType;
import com.cytadex.ticketing.purchase.type.PurchaseTypeSelectionStep;
import com.cytadex.ticketing.purchase.type.PurchaseTypeSelectionStepResult;

import java.util.List;

import ticketholder.SparseViewHolder;
import ticketing.purchase.state.PurchaseStepFragment;

public class PurchaseTypeSelectionFragment extends PurchaseStepFragment<PurchaseTypeSelectionStep, PurchaseTypeSelectionStepResult> {
    /**
     * Set in onCreateView and read in onViewCreated. It is null until the view has been created.
     */
    public RecyclerView recyclerView;

    /**
     * Created once with the fragment, so the same instance reaches every adapter it builds.
     */
    public final ClickListener clickListener = new ClickListener(this, 9);

    /**
     * Binds a list of purchase types to rows inflated from the list-item layout. The list
     * reference is stored, not copied, so later changes to it show up only once the adapter is
     * notified.
     */
    public static final class PurchaseTypeAdapter extends RecyclerView.Adapter {
        @NonNull
        public final List<PurchaseType> types;
        @NonNull
        public final View.OnClickListener clickListener;

        public PurchaseTypeAdapter(@NonNull List purchaseTypes, @NonNull ClickListener onClickListener) {
            Preconditions2.checkNotNullWithMessage(purchaseTypes, "types");
            this.types = purchaseTypes;
            Preconditions2.checkNotNullWithMessage(onClickListener, "clickListener");
            this.clickListener = onClickListener;
        }

        @Override
        public final int getItemCount() {
            return this.types.size();
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SparseViewHolder viewHolder = (SparseViewHolder) holder;
            PurchaseType purchaseType = (PurchaseType) this.types.get(position);
            android.view.View itemView = viewHolder.itemView;
            // The tag and listener are reset on every bind, so a recycled row always carries the
            // type it currently shows.
            itemView.setTag(purchaseType);
            itemView.setOnClickListener(this.clickListener);
            TextView textView = (TextView) viewHolder.findView(ViewIds.type_name);
            textView.setText(purchaseType.name);
            UiUtils.bindText((TextView) viewHolder.findView(ViewIds.subtitle), purchaseType.subtitle);
            ImageView imageView = (ImageView) viewHolder.findView(ViewIds.type_icon);
            ImageLoader.loadImageForView(imageView, purchaseType.image).M(imageView);
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches rows itself. The
            // parent is still passed so the row's layout params come from it.
            return new SparseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Layouts.purchase_type_selection_list_item, viewGroup, false));
        }
    }

    @Override
    public final android.view.View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        android.view.View inflate = layoutInflater.inflate(Layouts.purchase_type_selection_fragment, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(ViewIds.recycler_view);
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        return inflate;
    }

    @Override
    public final void onViewCreated(@NonNull android.view.View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The cast assumes step holds a PurchaseTypeSelectionStep, and its purchaseTypes list is
        // handed to the adapter as is.
        this.recyclerView.setAdapter(new PurchaseTypeAdapter(((PurchaseTypeSelectionStep) step).purchaseTypes, this.clickListener));
    }
}
