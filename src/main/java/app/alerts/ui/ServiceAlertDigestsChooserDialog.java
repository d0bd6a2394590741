/*
 * onCreate reads the "digests" argument and dismisses the dialog when the list is missing or
 * empty. onViewCreated wires the cancel button and starts a location load whose success and
 * failure callbacks receive this dialog and its view. populateDigestList then adds one clickable
 * row per digest. It takes the title, icon and subtitles from the user's favorite lines when a
 * favorites result holds the digest's line.
 */
package app.alerts.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytadex.CytadexBaseComponentActivity;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.app.AttrIds;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.StyleIds;
import com.cytadex.app.ViewIds;
import app.adapter.plugins.CallbackAdapter;
import app.callbacks3.CallbackDispatcher;
import app.clicks7.ClickDispatchListener;
import app.resources4.SimpleDialogFragment;
import app.ui.clicks.ClickActionListener;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.commons.view.list.FixedListView;
import com.cytadex.design.view.list.ImageOrTextSubtitleListItemView;
import com.cytadex.home.lines.search.SearchLineItem;
import com.cytadex.network.model.ServerId;
import com.cytadex.dordenex.LineServiceAlertDigest;
import com.cytadex.dordenex.ServiceAlertAffectedLine;
import com.cytadex.dordenex.ServiceStatusCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import collections.CollectionUtils;
import lines.FavoriteLinesResult;

/**
 * Bottom dialog that lists line service alert digests to choose one from.
 */
public class ServiceAlertDigestsChooserDialog extends SimpleDialogFragment {
    /**
     * Passed to setStyle as the style; 0 is the value of DialogFragment.STYLE_NORMAL.
     */
    public static final int DEFAULT_STYLE = 0;

    public ArrayList<LineServiceAlertDigest> digests;

    public ServiceAlertDigestsChooserDialog() {
        setStyle(DEFAULT_STYLE, StyleIds.ThemeOverlay_Cytadex_Dialog_Bottom);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        ArrayList<LineServiceAlertDigest> list;
        // From API level 34 the list is read through a helper that is also given the element
        // class; older levels use the untyped Bundle.getParcelableArrayList.
        if (Build.VERSION.SDK_INT >= 34) {
            list = q4.c_2.a_2.b(arguments, "digests", LineServiceAlertDigest.class);
        } else {
            list = arguments.getParcelableArrayList("digests");
        }
        this.digests = list;
        // A null or empty list leaves nothing to choose, so the dialog is dismissed. The
        // state-loss variant avoids the exception a plain dismiss raises after state has been
        // saved.
        if (CollectionUtils.isEmpty(digests)) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.line_service_alert_digests_chooser_layout, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.<Button>findViewById(ViewIds.cancel).setOnClickListener(new ClickActionListener(this, 6));

        CytadexBaseComponentActivity activity = requireCytadexActivity();
        // Both listeners are registered with the activity, so the Tasks API drops them when the
        // activity stops; each gets this dialog and its view.
        AppContextWrapper.fromContext(activity, CytadexAppApplication.class).locationManager.load(false).addOnSuccessListener(activity, new CallbackDispatcher(9, this, view)).addOnFailureListener(activity, new CallbackAdapter(7, this, view));
    }

    /**
     * A null favorites result counts as an empty map, so every row then falls back to the affected
     * line's own icon and name, with no subtitles.
     */
    public final void populateDigestList(@NonNull View dialogView, @NonNull ArrayList<LineServiceAlertDigest> digests, @Nullable FavoriteLinesResult favorites) {
        Map<ServerId, SearchLineItem> favoriteLines;
        if (favorites != null) {
            favoriteLines = favorites.linesById;
        } else {
            favoriteLines = Collections.emptyMap();
        }
        UiUtils.setVisibility(0, dialogView.findViewById(ViewIds.title), dialogView.findViewById(ViewIds.cancel));

        FixedListView transitLineList = dialogView.findViewById(ViewIds.list);
        Context context = dialogView.getContext();

        for (int i = 0, length = digests.size(); i < length; i++) {
            LineServiceAlertDigest digest = digests.get(i);
            ServiceStatusCategory category = digest.serviceStatus.category;

            ServiceAlertAffectedLine affectedLine = digest.affectedLine;

            SearchLineItem favoriteLine = null;
            // A digest with no line id skips the lookup and uses the affected line's data.
            if (affectedLine.lineId != null) {
                favoriteLine = favoriteLines.get(affectedLine.lineId);
            }

            ImageOrTextSubtitleListItemView transitLineItemView = new ImageOrTextSubtitleListItemView(context, null, AttrIds.transitLineListItemStyle);

            if (favoriteLine != null) {
                transitLineItemView.setIcon(favoriteLine.icon);
                transitLineItemView.setTitle(favoriteLine.title);
                transitLineItemView.setSubtitleItems(favoriteLine.subtitleItems);
            } else {
                transitLineItemView.setIcon(affectedLine.icon);
                transitLineItemView.setTitle(affectedLine.name);
            }

            transitLineItemView.setAccessoryDrawable(category.getIconResId());
            // The digest is kept as the row's tag, so a click handler given only the view can get
            // back to the chosen digest.
            transitLineItemView.setTag(digest);
            transitLineItemView.setOnClickListener(new ClickDispatchListener(this, 8));

            // Rows go in after the list's first child: digest 0 at index 1, digest 1 at index 2,
            // and so on. This requires the layout's list to already hold at least one child.
            transitLineList.addView(transitLineItemView, i + 1);
        }
    }
}
