/*
 * Shows the acknowledgements passed in the launching Intent's "acknowledgments" extra. Each one
 * becomes a ListItemView with an icon, a title and an HTML body whose links can be tapped.
 */
package com.cytadex.app.general.aboutandcontact;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytadex.app.CytadexAppActivity;
import com.cytadex.commons.utils.ApplicationBugException;
import com.cytadex.commons.view.list.FixedListView;
import com.cytadex.design.view.list.AbstractListItemView;
import com.cytadex.design.view.list.ListItemView;

import java.util.List;

public class AckActivity extends CytadexAppActivity {

    @Override
    public final void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);
        setContentViewWithWindowInsets(com.arriva.glimble.R.layout.ack_activity);

        initializeDefaultActionBar(com.arriva.glimble.R.id.tool_bar);

        FixedListView acks = findViewById(com.arriva.glimble.R.id.acks);

        // If the extra is missing, that is treated as a programming error and the activity throws.
        // An empty list just shows no rows.
        List<Acknowledgment> acknowledgmentList = getIntent().getParcelableArrayListExtra("acknowledgments");
        if (acknowledgmentList == null) {
            throw new ApplicationBugException("Did you use AckActivity.createStartIntent(...)?");
        }

        for (Acknowledgment acknowledgment : acknowledgmentList) {
            ListItemView ack = new ListItemView(this, null, 0, 0);
            ack.setIcon(acknowledgment.icon);
            ack.setTitle(acknowledgment.title);
            TextView body = ack.getSubtitleView();
            // Without LinkMovementMethod, links in the HTML body would show as styled text but
            // would not respond to taps.
            body.setMovementMethod(LinkMovementMethod.getInstance());
            // Html.fromHtml turns the body's markup into styled, clickable text.
            body.setText(Html.fromHtml(acknowledgment.body));
            acks.addView(ack);
        }
    }
}
