package com.cytadex.app.reports.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.R;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.RequestCallback;
import com.cytadex.commons.request.Response2;
import com.cytadex.network.model.ServerId;
import com.telmezo.cytadex.protocol.Reports4_0.MVUserReport;

import java.util.ArrayList;
import java.util.List;

import model.ReportsQuery;
import reports.ReportsRequest;
import reports.ReportsResponse;

/**
 * Base of the reports list screens of one entity (a line or a stop): it is opened with the
 * entity's id and, when the caller has it, the entity itself and a report filter, and shows the
 * entity in its title row and, below it, the reports the server has for the entity: each one's text
 * and its author's nickname. The list's own rows and holder are in no source.
 */
public abstract class ReportsListActivity extends CytadexAppActivity {

    public static final String EXTRA_ENTITY = "entity";
    public static final String EXTRA_FILTER = "filter";
    public static final String EXTRA_ENTITY_ID = "entity_id";

    public ServerId entityId;

    public RecyclerView recyclerView;

    private final ReportsAdapter adapter = new ReportsAdapter();

    /** Shown once the parts the screen waits for are loaded (none, unless a subclass names some). */
    @Override
    public void onReady(@Nullable Bundle savedInstanceState) {
        super.onReady(savedInstanceState);
        entityId = new ServerId(getIntent().getIntExtra(EXTRA_ENTITY_ID, 0));
        setContentView(R.layout.reports_list_activity);
        recyclerView = findViewById(R.id.reports_sectioned_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        bindEntity(IntentCompat.getParcelableExtra(getIntent(), EXTRA_ENTITY, Parcelable.class));
    }

    /** Shows the entity in the title row; a null entity, or another one, is resolved by its id. */
    public abstract void bindEntity(@Nullable Parcelable entity);

    /** Asks the server for the reports the query names and shows them in place of those shown. */
    public void loadReports(ReportsQuery query) {
        requestManager.sendRequest("reportsRequest", new ReportsRequest(requestManager.getRequestContext(), query), null, new RequestCallback() {
            @Override
            public void onResponse(Request2 request, Response2 response) {
                adapter.reports = ((ReportsResponse) response).reports;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** One row per report: its text, and its author's nickname below it. */
    private static final class ReportsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        List<MVUserReport> reports = new ArrayList<>();

        @Override
        public int getItemCount() {
            return reports.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MVUserReport report = reports.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(report.getCreationData().getText());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(report.getUserNickName());
        }
    }

    /** The intent of a reports list screen for the entity of the given id. */
    protected static Intent createIntent(Intent intent, @Nullable Parcelable entity, @Nullable String filter, ServerId entityId) {
        return intent.putExtra(EXTRA_ENTITY, entity)
                .putExtra(EXTRA_FILTER, filter)
                .putExtra(EXTRA_ENTITY_ID, entityId.value);
    }
}
