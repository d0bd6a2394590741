/*
 * Shows a list of payment profiles that can be added, optionally narrowed to one contact.
 * onCreateView inflates the layout, reads the required "contactId" argument and sets up the
 * recycler view. onViewCreated then attaches an empty adapter and fetches the available profiles
 * on the IO executor. The lifecycle guarantees that order, so both the contact id and the recycler
 * view are set before the request is built. onStart logs the screen view and sets the activity
 * title each time the fragment starts.
 */
package app.clicks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.AnalyticsEvent;
import app.recycler.BaseAdapter2;
import app.recycler.TicketDividerDecoration;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

import com.google.android.gms.tasks.Tasks;
import com.cytadex.CytadexActivity;
import com.cytadex.CytadexExecutors;
import com.cytadex.CytadexFragment2;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.payment.account.profile.PaymentAccountAddProfileActivity;
import com.telmezo.cytadex.protocol.payments.MVPaymentRegistrationProfilesListRequest;

import payment.ProfilesListParser;
import payment.ProfilesListRequest;

public class PaymentAccountSelectProfileFragment extends CytadexFragment2<PaymentAccountAddProfileActivity>
        implements ProfilesAdapter.ProfileSelectionListener {
    /**
     * Null when the arguments bundle has no "contactId". In that case the request carries no
     * contact filter.
     */
    @Nullable
    public String contactId = null;

    /**
     * Assigned in onCreateView and used again in onViewCreated, so it must not be touched before
     * the view exists.
     */
    public RecyclerView recyclerView;

    public PaymentAccountSelectProfileFragment() {
        super(PaymentAccountAddProfileActivity.class);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        View view = inflater.inflate(LayoutIds.payment_account_add_profile_selection_fragment, container, false);
        // getMandatoryArguments is expected to supply the arguments bundle. Only the "contactId"
        // key is read here.
        contactId = getMandatoryArguments().getString("contactId");
        recyclerView = view.findViewById(ViewIds.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Init & set recycler view divider.
        TicketDividerDecoration dividerItemDecoration = new TicketDividerDecoration(view.getContext(),
                DrawableIds.divider_horizontal);
        recyclerView.addItemDecoration(dividerItemDecoration);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, so the content-shown event
        // can be logged more than once per fragment instance.
        submitEvent(new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.CONTENT_SHOWN)
                .put(AnalyticsAttributeKey.TYPE, "substep_profiles_selection")
                .build()
        );
        cytadexActivity.setTitle(StringIds.payment_profile_additional_title);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty adapter is attached at once, before any profiles arrive from the request.
        recyclerView.setAdapter(new BaseAdapter2());

        CytadexActivity activity = cytadexActivity;
        ProfilesListRequest request = new ProfilesListRequest(getRequestContext(),
                StringIds.server_path_app_server_secured_url,
                StringIds.api_path_payment_account_get_available_profiles, true, ProfilesListParser.class);
        MVPaymentRegistrationProfilesListRequest payload = new MVPaymentRegistrationProfilesListRequest(true, true);
        // The contact id goes into the payload only when present. Otherwise the payload keeps
        // whatever default it was constructed with.
        if (contactId != null) {
            payload.paymentAccountContactId = contactId;
        }
        request.payload = payload;
        // Tasks.call runs the request on the IO executor. Registering both listeners with the
        // activity ties them to its lifecycle: they are dropped when the activity stops, and
        // otherwise they run on the main thread.
        Tasks.call(CytadexExecutors.IO, request)
                .addOnFailureListener(activity, new MultiListener(this, 0))
                .addOnSuccessListener(activity, new app.dispatch2.MultiListener(this, 2));
    }
}
