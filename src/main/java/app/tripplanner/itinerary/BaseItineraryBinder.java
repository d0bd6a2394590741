/*
 * Binds one itinerary card in a list: createView inflates the subclass's layout once and adds
 * spacing decorations to the nested legs preview, bind fills the times, total duration and legs
 * preview on every rebind, and appendDescription puts the preview's spoken description ahead of
 * the parent's. Subclasses supply the layout through getLayoutId and call super.bind before
 * binding their own views, so the shared fields are reset and filled first.
 */
package app.tripplanner.itinerary;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.accessibility.AccessibilityHelper;
import app.ads.MultiCallbackHandler;
import app.converters2.ItineraryUtils;
import app.itinerary.legs2.ItineraryBinder;
import decoration.TicketEdgeDecoration;
import decoration.TicketSpacingDecoration;
import legspreview.LegsPreviewAdapter;
import app.util3.StringUtils2;

import com.cytadex.app.DimenRes;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.ViewIds;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.itinerary.model.Itinerary;
import com.cytadex.tripplanner.TripPlannerLocations;
import com.cytadex.util.time.TimeFormats;

import ticketholder.SparseViewHolder;

public abstract class BaseItineraryBinder extends ItineraryBinder {

    @Override
    public void bind(@NonNull SparseViewHolder holder, @NonNull Itinerary itinerary, TripPlannerLocations tripPlannerLocations) {

        final TextView times = (TextView) holder.findView(ViewIds.times);
        // Cleared first because holders are reused; without this a card could keep a previous
        // itinerary's times.
        times.setText(null);

        final Context timesContext = times.getContext();
        String leaveTime = ItineraryUtils.formatStartTime(timesContext, itinerary);
        String arriveTime = ItineraryUtils.formatEndTime(timesContext, itinerary);
        boolean viewStartTimes = !StringUtils2.isNullOrEmpty(leaveTime);
        boolean viewEndTimes = !StringUtils2.isNullOrEmpty(arriveTime);
        // Times show only when both ends format to non-empty text, giving e.g. "08:10 - 09:05"; if
        // either is missing the whole view is hidden rather than showing half a range.
        if (viewStartTimes && viewEndTimes) {
            String timesStr = StringUtils2.join(" - ", leaveTime, arriveTime);
            UiUtils.setTextOrVisibility(times, timesStr, View.GONE);

            // The spoken description is built from separate leave and arrive phrases, not from the
            // dashed string.
            String leaveTimeVo = timesContext.getString(StringResourceIds.tripplan_itinerary_leave_time, leaveTime);
            String arriveTimeVo = timesContext.getString(StringResourceIds.tripplan_itinerary_arrive, arriveTime);
            AccessibilityHelper.setContentDescriptionFrom(times, leaveTimeVo, arriveTimeVo);
        } else {
            times.setVisibility(View.GONE);
        }

        final TextView duration = (TextView) holder.findView(ViewIds.duration);
        duration.setText(null);

        final Context durationContext = duration.getContext();
        String formattedDuration = ItineraryUtils.formatTotalDuration(durationContext, itinerary);
        // A null or empty duration hides the view; otherwise the content description comes from
        // the raw millisecond duration, not from the displayed text.
        if (StringUtils2.isNullOrEmpty(formattedDuration)) {
            duration.setVisibility(View.GONE);
        } else {
            UiUtils.setTextOrVisibility(duration, formattedDuration, View.GONE);

            long durationMillis = ItineraryUtils.getDurationMillis(itinerary);
            String durationVo = TimeFormats.getVoiceOverDuration(durationContext, durationMillis);
            String totalTimeVo = durationContext.getString(StringResourceIds.voice_over_tripplan_total_time, durationVo);
            AccessibilityHelper.setContentDescriptionFrom(duration, totalTimeVo);
        }

        final Context context = holder.itemView.getContext();
        final RecyclerView legsPreview = (RecyclerView) holder.findView(ViewIds.legs_preview);
        // A new adapter is set on each bind, so the preview matches the current itinerary and
        // appendDescription can later read its description.
        legsPreview.setAdapter(new LegsPreviewAdapter(context, itinerary));

        MultiCallbackHandler multiCallbackHandler = new MultiCallbackHandler(27);
        legsPreview.setChildDrawingOrderCallback(multiCallbackHandler);
    }

    @NonNull
    @Override
    public final View createView(@NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);

        final RecyclerView legsPreview = view.findViewById(ViewIds.legs_preview);

        final Resources resources = legsPreview.getResources();
        final int screenEdge = resources.getDimensionPixelSize(DimenRes.screen_edge);
        final int remove = UiUtils.dpToPx(parent.getResources(), 3);

        // Decorations are added once per created view, not in bind, where each rebind would stack
        // another copy. Both get the screen edge less 3 dp: with screen_edge at 32 px and 3 dp at
        // 6 px, each gets 26 px.
        legsPreview.addItemDecoration(TicketEdgeDecoration.create(screenEdge - remove));
        legsPreview.addItemDecoration(TicketSpacingDecoration.create(screenEdge - remove));

        return view;
    }

    @Override
    public final void appendDescription(@NonNull SparseViewHolder holder, @NonNull Itinerary itinerary, @NonNull StringBuilder builder) {
        final RecyclerView legsPreview = (RecyclerView) holder.findView(ViewIds.legs_preview);
        final LegsPreviewAdapter legsPreviewAdapter = (LegsPreviewAdapter) legsPreview.getAdapter();
        // The adapter is null until bind has run on this holder; then only the parent's
        // description is appended.
        if (legsPreviewAdapter != null) {
            AccessibilityHelper.appendIfNotEmpty(builder, legsPreviewAdapter.description);
        }
        super.appendDescription(holder, itinerary, builder);
    }

    /**
     * Layout inflated by createView; FareItineraryBinder and TaxiLegBinder fix it as final.
     */
    public abstract int getLayoutId();

    public BaseItineraryBinder(int type) {
        super(type);
    }
}
