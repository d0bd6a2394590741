/*
 * Builds the agencies screen from an intent carrying a metro name and a parcelable list of two
 * agencies. It then checks that the title view shows the name, that the list adapter holds both
 * agencies, and that the second row shows the second agency.
 */
package com.cytadex.app.melrerex;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cytadex.app.R;
import com.cytadex.database.DbEntityRef;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.network.model.ServerId;
import com.cytadex.transit.TransitAgency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The live-location agencies screen lists the agencies it is given under the metro's name. */
@RunWith(RobolectricTestRunner.class)
public class SupportedTransitAgenciesActivityTest {

    @Test
    public void listsTheGivenAgenciesUnderTheMetroName() {
        ArrayList<TransitAgency> agencies = new ArrayList<>();
        // Each agency has its own server id and a reference to another server id with no entity
        // loaded, and two agencies are enough to show the order is kept.
        agencies.add(new TransitAgency(new ServerId(1), "North buses", null, new DbEntityRef<>(new ServerId(3), null)));
        agencies.add(new TransitAgency(new ServerId(2), "City rail", null, new DbEntityRef<>(new ServerId(4), null)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SupportedTransitAgenciesActivity.class)
                .putExtra("metroName", "Harbour City")
                .putParcelableArrayListExtra("agencies", agencies);
        SupportedTransitAgenciesActivity activity = Robolectric.buildActivity(SupportedTransitAgenciesActivity.class, intent).setup().get();

        assertEquals("Harbour City", ((ListItemView) activity.findViewById(R.id.title)).getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Forces a measure and a layout inside a 1000 by 2000 box, so the list binds its rows into
        // child views that getChildAt can return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Child index 1 is the second row, so the list keeps the order in which the agencies were
        // put into the extra.
        assertEquals("City rail", ((ListItemView) list.getChildAt(1)).getTitle().toString());
    }
}
