/*
 * Shows a dashboard section for topping up a card: it reads the top-up entry from the app
 * configuration, fetches a TopUpState from the server and fills a header and one list item from
 * it. onViewCreated and onStart call requestTopUpState, whose callback stores the response in
 * topUpState and rebinds the view. bindTopUpCard needs both topUpConfig and topUpState to be set
 * before it shows anything. A click opens the state's URL in a web view with request code 1001,
 * and coming back with that code forces a fresh request. onDestroyView drops the stored state, so
 * a new view starts hidden until the next response arrives.
 */
package com.cytadex.app.home.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.room.h_2;

import com.cytadex.CytadexActivity;
import com.cytadex.CytadexFragment2;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.app.AppContextWrapper;
import com.cytadex.app.AttrIds;
import com.cytadex.app.DrawableResources2;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.CytadexAppApplication;
import com.cytadex.app.StringResourceIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.topup.TopUpCard;
import com.cytadex.app.topup.TopUpState;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.Response2;
import com.cytadex.commons.utils.UiUtils;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.core.model.image.Image;
import com.cytadex.request.RequestOptions;
import com.cytadex.util.CurrencyAmount;
import com.cytadex.web.WebViewActivity;
import com.telmezo.cytadex.protocol.common.MVEmptyRequest;

import app.analytics2.AnalyticsEvent;
import app.converters.ConfigKeys;
import app.request.RequestBase;
import app.util3.AttributeUtils;
import app.util3.Preconditions2;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import collections.CollectionUtils;
import config.AppConfiguration;
import topup.CardBalance;
import topup.TopupRequest;
import topup.TopupRequestFactory;
import topup.ValueHolder;

/**
 * A fragment that shows the current top up state of the user in the dashboard.
 */
public class TopUpSectionFragment extends CytadexFragment2<CytadexActivity> {

    /**
     * The request callback, handling responses from the server.
     */
    public final h_2 requestCallback = new h_2(0) {

        @Override
        public final void a(Request2 topupRequest, Response2 response) {
            // Casts the response to TopUpState, the class requestTopUpState builds its request
            // with, and only stores it; binding is left to the other override.
            topUpState = (TopUpState) response;
        }

        @Override
        public final void c(Request2 request, boolean successful) {
            View view = getView();
            // Skips binding when the view is gone or appData reports it is not all ready; the
            // stored state stays in topUpState for a later bind.
            if (view == null || !appData.areAllReady()) {
                return;
            }

            bindTopUpCard(view);
        }
    };

    /**
     * Topup configuration.
     */
    public ValueHolder topUpConfig = null;

    /**
     * Data received from server.
     */
    public TopUpState topUpState = null;

    public TopUpSectionFragment() {
        super(CytadexActivity.class);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.topup_section_fragment, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view) {
        // The cast assumes appData holds an AppConfiguration under "CONFIGURATION", the key
        // getRequiredConfigKeys declares. A null topUpConfig keeps the section hidden and blocks
        // every request.
        AppConfiguration appConfiguration = (AppConfiguration) appData.get("CONFIGURATION");
        topUpConfig = appConfiguration.get(ConfigKeys.TOP_UP);

        // Binding before any response arrives hides both views until a state is stored.
        bindTopUpCard(view);

        // Requests here only when started is set; otherwise the call in onStart sends the request.
        if (started) {
            requestTopUpState(false);
        }
    }

    public final void bindTopUpCard(@NonNull View view) {
        ListItemView titleView = view.findViewById(ViewIds.header);
        ListItemView itemView = view.findViewById(ViewIds.item);
        // Both views are hidden first, and each branch shows them only after binding content. So
        // an empty card list, a null first card or any other card type leaves the section hidden.
        UiUtils.setViewsVisibility(View.GONE, titleView, itemView);

        if (topUpConfig == null || topUpState == null) {
            return;
        }

        // A null list and an empty list differ: null falls to the generic prompt in the else
        // branch, while an empty list shows nothing.
        List<TopUpCard> cards = topUpState.cards;
        if (cards != null) {
            if (!CollectionUtils.isEmpty(cards)) {
                TopUpCard item = cards.get(0);
                if (item != null) {
                    String publisher = item.publisher;
                    Image icon = item.icon;

                    // Only the first card is used. REGULAR shows its title with a call-to-action
                    // subtitle, and BALANCE shows the balance and pending amounts.
                    switch (item.type) {
                        case REGULAR:
                            String url = topUpState.url;
                            itemView.setIcon(icon);
                            itemView.setTitle(item.title);
                            itemView.setSubtitle(StringResourceIds.dashboard_top_up_cta_text);
                            // The header's title becomes the name passed to the web view when the
                            // item is clicked.
                            String name = titleView.getTitle().toString();
                            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
                            builder.put(AnalyticsAttributeKey.TYPE, "top_up_clicked");
                            builder.put(AnalyticsAttributeKey.PUBLISHER, publisher);
                            AnalyticsEvent event = builder.build();
                            itemView.setOnClickListener(new TopUpClickListener(name, url, false, event));
                            UiUtils.setViewsVisibility(View.VISIBLE, titleView, itemView);
                            break;

                        case BALANCE:
                            url = topUpState.url;
                            final CardBalance cardBalance = item.balance;
                            itemView.setIcon(icon);
                            CurrencyAmount balance = cardBalance.balance;
                            // The balance amount is colored critical when the card balance is
                            // flagged, and in the normal surface color otherwise.
                            itemView.setTitle(createAmountText(itemView.getContext(),
                                    StringResourceIds.dashboard_top_up_balance_label, balance,
                                    cardBalance.flagged ? AttrIds.colorCritical : AttrIds.colorOnSurface));
                            CurrencyAmount secondaryBalance = cardBalance.secondaryBalance;
                            // A missing secondary balance is shown as zero in the primary
                            // balance's currency. For example, a EUR balance with no secondary
                            // value gives a pending line of zero EUR.
                            if (secondaryBalance == null) {
                                secondaryBalance = new CurrencyAmount(balance.currencyCode, BigDecimal.ZERO);
                            }
                            itemView.setSubtitle(createAmountText(itemView.getContext(),
                                    StringResourceIds.dashboard_top_up_pending_label, secondaryBalance,
                                    AttrIds.colorOnSurfaceEmphasisHigh));

                            name = titleView.getTitle().toString();
                            builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
                            builder.put(AnalyticsAttributeKey.TYPE, "top_up_clicked");
                            builder.put(AnalyticsAttributeKey.PUBLISHER, publisher);
                            builder.put(AnalyticsAttributeKey.BALANCE, balance.toString());
                            event = builder.build();

                            itemView.setOnClickListener(new TopUpClickListener(name, url, false, event));
                            UiUtils.setViewsVisibility(View.VISIBLE, titleView, itemView);
                            break;

                        default:
                            break;
                    }
                }
            }
        } else {
            // With no card list, a generic prompt is shown, titled with the top-up config value.
            // Its listener has logPurchase set, so a click also queues a TopupRequestFactory in
            // the background tasks.
            itemView.setIcon(DrawableResources2.ic_card_24_tertiary);
            itemView.setTitle(topUpConfig.value);
            itemView.setSubtitle(StringResourceIds.dashboard_top_up_text);

            String name = titleView.getTitle().toString();
            String url = topUpState.url;
            AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder(AnalyticsEventKey.BUTTON_CLICK);
            builder.put(AnalyticsAttributeKey.TYPE, "top_up_clicked");
            final AnalyticsEvent event = builder.build();
            itemView.setOnClickListener(new TopUpClickListener(name, url, true, event));
            UiUtils.setViewsVisibility(View.VISIBLE, titleView, itemView);
        }

        // The section-shown event is submitted on every bind that ends visible, so each rebind
        // after a response sends it again.
        if (titleView.getVisibility() == View.VISIBLE) {
            submit(new AnalyticsEvent(AnalyticsEventKey.TOP_UP_SECTION_SHOWN));
        }
    }

    public final void requestTopUpState(boolean force) {
        // Unless force is true, no request goes out while the stored state has a null card list. A
        // missing config stops every request, forced or not.
        if (topUpConfig == null || !force && topUpState != null && topUpState.cards == null) {
            return;
        }
        if (!appData.isReady("CONFIGURATION")) {
            return;
        }
        RequestBase r = new TopupRequest(getRequestContext(),
                StringResourceIds.api_path_top_up_state,
                true,
                TopUpState.class);
        r.requestData = new MVEmptyRequest();

        RequestOptions requestOptions = getDefaultRequestOptions();
        // forceRefresh is set on every call, forced or not; the force argument only decides the
        // early return above.
        requestOptions.forceRefresh = true;

        sendRequest(TopupRequest.class.getName(),
                r,
                requestOptions,
                requestCallback);

    }

    @Override
    public final void onStart() {
        super.onStart();

        // Runs on each start, so returning to the dashboard re-requests the state under the same
        // rules.
        requestTopUpState(false);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 is the code the click listener opens the web view with. Coming back from it forces
        // a reload even where the early-return rule would skip one.
        if (requestCode == 1001) {
            requestTopUpState(true);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // With the state cleared, the next view binds hidden, and the null-card check in
        // requestTopUpState no longer skips a request.
        topUpState = null;
    }

    /**
     * Formats the string with the amount and colors the amount part with the given color attribute.
     */
    @NonNull
    public static CharSequence createAmountText(@NonNull Context context, int stringRes, @NonNull CurrencyAmount amount, int color) {
        // The amount is passed as the format argument, so the string resource decides where it
        // appears.
        String baseText = context.getString(stringRes, amount);
        // A color of 0 means no attribute, so the plain formatted text is returned.
        if (color == 0) {
            return baseText;
        } else {
            String amountText = amount.toString();
            // The span covers the first occurrence of the amount's string form. For example, if
            // the text is "Balance: 5.00 EUR" and the amount prints "5.00 EUR", start is 9 and end
            // is 17.
            int start = baseText.indexOf(amountText);
            int end = start + amountText.length();
            SpannableString result = new SpannableString(baseText);
            // The color is an attribute id resolved against the context's theme, and the resolved
            // data is used as the color value.
            result.setSpan(new ForegroundColorSpan(AttributeUtils.resolveAttribute2(context, color).data),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return result;
        }
    }

    @NonNull
    @Override
    public final Set<String> getRequiredConfigKeys() {
        // Declares that appData must hold "CONFIGURATION", the entry onViewCreated reads.
        return Collections.singleton("CONFIGURATION");
    }

    /**
     * Click handler used by all three bindings. Each instance holds the header name, the target
     * URL, whether to log a purchase and the analytics event built at bind time.
     */
    public final class TopUpClickListener implements View.OnClickListener {

        @NonNull
        public final String name;

        @NonNull
        public final String url;

        public final boolean logPurchase;

        @NonNull
        public final AnalyticsEvent event;

        public TopUpClickListener(@NonNull String name, @NonNull String url, boolean logPurchase, @NonNull AnalyticsEvent event) {
            // name and url are checked non-null, so binding requires topUpState.url to be set.
            Preconditions2.checkNotNullWithMessage(name, "name");
            this.name = name;
            Preconditions2.checkNotNullWithMessage(url, "url");
            this.url = url;
            this.logPurchase = logPurchase;
            this.event = event;
        }

        @Override
        public final void onClick(View view) {
            // The click event is submitted even when the fragment is not started. Only a started
            // fragment opens the web view and, for the generic prompt, queues the background task.
            submit(event);
            if (!started) {
                return;
            }
            startActivityForResult(WebViewActivity.createStartIntent(view.getContext(), url, name), 1001);
            if (logPurchase) {
                AppContextWrapper.from(view.getContext(), CytadexAppApplication.class).backgroundTasks
                        .submit(new TopupRequestFactory(view.getContext()), false);
            }
        }
    }
}
