package com.cytadex.app.reports.list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.core.content.IntentCompat;

import com.cytadex.CytadexActivity;
import com.cytadex.app.R;
import com.cytadex.network.model.ServerId;

/**
 * Base of the reports list screens of one entity (a line or a stop): it is opened with the
 * entity's id and, when the caller has it, the entity itself and a report filter, and shows the
 * entity in its title row. The reports themselves (their query, items and requests) are not in the
 * sources, so the list below the title stays empty.
 */
public abstract class ReportsListActivity extends CytadexActivity {

    public static final String EXTRA_ENTITY = "entity";
    public static final String EXTRA_FILTER = "filter";
    public static final String EXTRA_ENTITY_ID = "entity_id";

    public ServerId entityId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        entityId = ServerId.parse(getIntent().getStringExtra(EXTRA_ENTITY_ID));
        setContentView(R.layout.reports_list_activity);
        bindEntity(IntentCompat.getParcelableExtra(getIntent(), EXTRA_ENTITY, Parcelable.class));
    }

    /** Shows the entity in the title row; a null entity, or another one, is resolved by its id. */
    public abstract void bindEntity(@Nullable Parcelable entity);

    /** The intent of a reports list screen for the entity of the given id. */
    protected static Intent createIntent(Intent intent, @Nullable Parcelable entity, @Nullable String filter, ServerId entityId) {
        return intent.putExtra(EXTRA_ENTITY, entity)
                .putExtra(EXTRA_FILTER, filter)
                .putExtra(EXTRA_ENTITY_ID, entityId.toString());
    }
}
