package com.cytadex.app.reports.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.core.content.IntentCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.app.CytadexAppActivity;
import com.cytadex.app.R;
import com.cytadex.app.reports.data.UserReportFeedback;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.RequestCallback;
import com.cytadex.commons.request.Response2;
import com.cytadex.network.model.ServerId;
import com.telmezo.cytadex.protocol.Reports4_0.MVUserReport;

import java.util.ArrayList;
import java.util.List;

import app.reports.feedback.FeedbackCheckListener;
import app.reports.model.ReportItem;
import model.ReportsQuery;
import reports.ReportsRequest;
import reports.ReportsResponse;

/**
 * Base of the reports list screens of one entity (a line or a stop): it is opened with the
 * entity's id and, when the caller has it, the entity itself and a report filter, and shows the
 * entity in its title row and, below it, the reports the server has for the entity: each one's text,
 * its author's nickname and its likes and dislikes, which the user votes on. The list's own rows are
 * in no source; its holder is written as far as the vote listener calls it.
 */
public abstract class ReportsListActivity extends CytadexAppActivity {

    public static final String EXTRA_ENTITY = "entity";
    public static final String EXTRA_FILTER = "filter";
    public static final String EXTRA_ENTITY_ID = "entity_id";

    public ServerId entityId;

    public RecyclerView recyclerView;

    private final ReportsAdapter adapter = new ReportsAdapter(this);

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
                adapter.reports = new ArrayList<>();
                for (MVUserReport report : ((ReportsResponse) response).reports) {
                    adapter.reports.add(new ReportItem(report));
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /** A report's row; the vote listener reaches the screen and the row's texts through it. */
    public static final class ReportsListHolder extends RecyclerView.ViewHolder {

        private final ReportsListActivity activity;

        ReportsListHolder(ReportsListActivity activity, View row) {
            super(row);
            this.activity = activity;
        }

        public ReportsListActivity getActivity() {
            return activity;
        }

        /** Shows the text in the row's view of the given id. */
        public static void setViewText(int id, View row, String text) {
            ((TextView) row.findViewById(id)).setText(text);
        }
    }

    /**
     * One row per report: its text, its author's nickname below it, and its likes and dislikes with
     * the user's own vote checked; checking the other one votes (FeedbackCheckListener).
     */
    private static final class ReportsAdapter extends RecyclerView.Adapter<ReportsListHolder> {

        private final ReportsListActivity activity;

        List<ReportItem> reports = new ArrayList<>();

        ReportsAdapter(ReportsListActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getItemCount() {
            return reports.size();
        }

        @NonNull
        @Override
        public ReportsListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReportsListHolder(activity, LayoutInflater.from(parent.getContext()).inflate(R.layout.reports_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ReportsListHolder holder, int position) {
            ReportItem report = reports.get(position);
            View row = holder.itemView;
            ReportsListHolder.setViewText(android.R.id.text1, row, report.text);
            ReportsListHolder.setViewText(android.R.id.text2, row, report.userNickName);
            ReportsListHolder.setViewText(R.id.likes_count, row, report.likesCount + "");
            ReportsListHolder.setViewText(R.id.dislikes_count, row, report.dislikesCount + "");
            RadioGroup votes = (RadioGroup) row.findViewById(R.id.likes_radio_button).getParent();
            votes.setOnCheckedChangeListener(null);
            if (report.userFeedback == UserReportFeedback.LIKE) {
                votes.check(R.id.likes_radio_button);
            } else if (report.userFeedback == UserReportFeedback.DISLIKE) {
                votes.check(R.id.dislikes_radio_button);
            } else {
                votes.clearCheck();
            }
            votes.setOnCheckedChangeListener(new FeedbackCheckListener(holder, report, row));
        }
    }

    /** The intent of a reports list screen for the entity of the given id. */
    protected static Intent createIntent(Intent intent, @Nullable Parcelable entity, @Nullable String filter, ServerId entityId) {
        return intent.putExtra(EXTRA_ENTITY, entity)
                .putExtra(EXTRA_FILTER, filter)
                .putExtra(EXTRA_ENTITY_ID, entityId.value);
    }
}
