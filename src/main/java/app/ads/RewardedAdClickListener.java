package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import ads.unit.RewardedAdUnit;
import app.request.ErrorCodes;
import com.cytadex.CytadexActivity;
import com.cytadex.CytadexApplication;
import com.cytadex.app.R;
import com.cytadex.design.view.list.ListItemView;

import logging.Logger;

/**
 * Click listener of the rewarded ad cell: shows a progress indicator, logs the click and requests a
 * rewarded ad from {@link AdManager}.
 */
public final class RewardedAdClickListener implements View.OnClickListener {

    public final AdsSectionFragment section;
    public final CytadexApplication application;
    public final CytadexActivity activity;
    public final ListItemView listItemView;

    public RewardedAdClickListener(AdsSectionFragment section, CytadexApplication application, CytadexActivity activity, ListItemView listItemView) {
        this.section = section;
        this.application = application;
        this.activity = activity;
        this.listItemView = listItemView;
    }

    @Override
    public void onClick(View v) {
        // The button text is cleared and the progress bar shown before the request starts.
        // listItemView goes to the completion listener.
        Logger.debug("AdsSection", "Rewarded ad Button clicked");
        ((Button) listItemView.findViewById(R.id.button)).setText("");
        ((ProgressBar) listItemView.findViewById(R.id.progress_bar)).setVisibility(View.VISIBLE);
        AdsSectionFragment.logAdEvent(activity, "ad_reward_cell_clicked");
        // Only the completion listener is registered with the activity; the success and failure
        // listeners are added without it. The ad source is read from section.rewardConfig, so it
        // must be set before a click. Completion ends the loading state and sets the cell up again;
        // a loaded ad is shown and its reward stored, as the offer screen does; a failure is shown.
        AdManager.getInstance().getAdRef(section.getRewardConfig().getAdSource())
                .addOnCompleteListener(activity, task -> {
                    listItemView.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                    section.setupRewardCell(section.requireView());
                })
                .addOnSuccessListener(adUnit -> ((RewardedAdUnit) adUnit).ad.show(activity,
                        reward -> section.getRewardConfig().saveReward(activity)))
                .addOnFailureListener(exception -> {
                    Logger.warn("AdsSection", "Failed to load the rewarded ad!");
                    if (!section.isAdded()) {
                        return;
                    }
                    ErrorCodes.createErrorDialogBuilder(section.requireContext(), null, exception).build()
                            .show(section.getChildFragmentManager(), null);
                });
    }
}
