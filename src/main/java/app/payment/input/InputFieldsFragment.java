/*
 * Hosts one registration step as a child InputFieldsInstructionsFragment and runs the server call
 * when its fields are submitted. Subclasses supply the instructions, the default button text and
 * the task that sends the values. This class places the child fragment, shows a wait dialog while
 * the task runs, and picks the result callbacks by whether the submit carries the inline tag. The
 * completion and failure handlers each log an analytics event, then either hand the account data
 * to the registration host or show an error dialog.
 */
package app.payment.input;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.n_2;

import app.analytics2.AnalyticsEvent;
import app.clicks.FailureListener;
import app.clicks6.BaseClickFragment;
import app.fragments.FragmentTransactions;
import app.home.tabs.HomeTabCallback;
import app.request.ErrorCodes;
import app.resources.R;
import app.util3.Preconditions2;

import com.google.android.gms.tasks.Task;
import com.cytadex.analytics.AnalyticsAttributeKey;
import com.cytadex.analytics.AnalyticsEventKey;
import com.cytadex.inputfields.InputFieldValue;
import com.cytadex.payment.registration.AccountRegistrationData;
import com.cytadex.payment.registration.steps.input.InputFieldsInstructions;
import com.cytadex.payment.registration.steps.input.InputSecondaryAction;

import java.util.ArrayList;
import java.util.List;

/**
 * A base fragment that shows {@link InputFieldsInstructionsFragment}s for a registration step.
 */
public abstract class InputFieldsFragment extends BaseClickFragment implements InputFieldsInstructionsFragment.InputFieldsListener {

    @NonNull
    public abstract Task<AccountRegistrationData> createRegistrationTask(@NonNull InputFieldsInstructions instructions, @NonNull List<InputFieldValue> fieldValues, @NonNull String stepId);

    @StringRes
    public abstract int getDefaultActionTextResId();

    @NonNull
    public abstract InputFieldsInstructions getInstructions();

    @Override
    public final boolean isBackAllowed() {
        return false;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.abstract_payment_registration_input_fragment, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The child form is added only on a fresh start. After recreation, the child fragment
        // manager restores the existing fragment, and adding another would put a second form in
        // the container.
        if (savedInstanceState == null) {
            InputFieldsInstructions instructions = getInstructions();
            Preconditions2.checkNotNull(instructions, "instructions");
            showInputFieldsFragment(instructions, null);
        }
    }

    /**
     * Shows {@link InputFieldsInstructionsFragment} with the given {@link InputFieldsInstructions},
     * adding it to the back stack when a fragment is already shown.
     */
    public final void showInputFieldsFragment(@NonNull InputFieldsInstructions instructions, @Nullable String tag) {
        // The child fragment manager is used, so the form sits inside this fragment's own
        // container.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = FragmentTransactions.begin(fm, fm);

        String analyticsKey = getAnalyticKey();
        int defaultActionTextResId = getDefaultActionTextResId();
        // These three keys must match what InputFieldsInstructionsFragment.onCreate reads; a
        // missing key, or a resource id of 0, makes it throw IllegalStateException.
        Bundle args = new Bundle();
        args.putString("analyticKey", analyticsKey);
        args.putParcelable("instructions", instructions);
        args.putInt("defaultActionTextResId", defaultActionTextResId);
        Fragment f = new InputFieldsInstructionsFragment();
        f.setArguments(args);

        // When fm.D(R.id.fragment_container) is non-null, the transaction gets slide animations
        // and a back-stack entry named by tag. Otherwise the tag is dropped and no back-stack
        // entry is made.
        if (fm.D(R.id.fragment_container) != null) {
            transaction.setCustomAnimations(R.anim.slide_fragment_enter, R.anim.slide_fragment_exit, R.anim.slide_fragment_pop_enter, R.anim.slide_fragment_pop_exit);
            transaction.g(R.id.fragment_container, f, tag);
            transaction.addToBackStack(tag);
        } else {
            transaction.g(R.id.fragment_container, f, null);
        }

        transaction.e();
    }

    /**
     * Logs STEP_COMPLETED with this step's analytics key and step id before forwarding the account
     * data to registrationHost.
     */
    public final void onStepCompleted(@NonNull InputFieldsInstructions instructions, @NonNull AccountRegistrationData accountData) {
        app.analytics2.AnalyticsEvent.AnalyticsEventBuilder analyticsBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.STEP_COMPLETED);
        analyticsBuilder.put(AnalyticsAttributeKey.TYPE, getAnalyticKey());
        analyticsBuilder.put(AnalyticsAttributeKey.ID, instructions.stepId);
        submit(analyticsBuilder.build());

        registrationHost.onStepCompleted(accountData);
    }

    /**
     * Logs a RESPONSE event that carries the error code derived from the exception, then shows an
     * error dialog built from the same exception.
     */
    public final void onStepFailed(@NonNull final Exception e, @NonNull InputFieldsInstructions instructions) {
        app.analytics2.AnalyticsEvent.AnalyticsEventBuilder analyticsBuilder = new AnalyticsEvent.AnalyticsEventBuilder(AnalyticsEventKey.RESPONSE);
        analyticsBuilder.put(AnalyticsAttributeKey.ID, instructions.stepId);
        analyticsBuilder.put(AnalyticsAttributeKey.TYPE, getAnalyticKey());
        analyticsBuilder.putInt(AnalyticsAttributeKey.ERROR_CODE, ErrorCodes.getErrorCode(e));
        submit(analyticsBuilder.build());

        showAlertDialog(ErrorCodes.createErrorDialog(requireContext(), null, e));
    }

    @Override
    public final void onInputFieldsSubmit(final String tag, @NonNull final InputFieldsInstructions instructions, @NonNull ArrayList<InputFieldValue> fieldValues) {
        FragmentActivity activity = requireActivity();

        // The wait dialog is shown before the task is created. In each branch the completion
        // listener is registered after the failure and success listeners.
        showWaitDialog();
        final String stepId = instructions.stepId;

        final FragmentManager fm = getChildFragmentManager();
        // Submits tagged INLINE_FRAGMENT_TAG use their own set of failure, success and completion
        // callbacks, and only their success callback gets the child fragment manager. All
        // listeners are scoped to the activity, so the Tasks API removes them when the activity
        // stops.
        if (INLINE_FRAGMENT_TAG.equals(tag)) {
            createRegistrationTask(instructions, fieldValues, stepId).addOnFailureListener(activity, new FailureListener(12, this, instructions)).addOnSuccessListener(activity, new n_2(this, fm, instructions, 6)).addOnCompleteListener(activity, new TaskCallbackHandler(this, 0));
        } else {
            createRegistrationTask(instructions, fieldValues, stepId).addOnFailureListener(activity, new HomeTabCallback(2, this, instructions)).addOnSuccessListener(activity, new app.barcode.MultiCallback(7, this, instructions)).addOnCompleteListener(activity, new app.callback.MultiCallback(this, 8));
        }
    }

    @Override
    public final void onInlineAction(@NonNull final InputSecondaryAction action) {
        // The inline tag given here is the same constant that onInputFieldsSubmit compares
        // against; the footer action gets FOOTER_FRAGMENT_TAG instead.
        action.perform(this, INLINE_FRAGMENT_TAG);
    }

    @Override
    public final void onFooterAction(@NonNull InputSecondaryAction action) {
        action.perform(this, FOOTER_FRAGMENT_TAG);
    }

    private static final String INLINE_FRAGMENT_TAG = "INLINE_FRAGMENT_TAG";
    private static final String FOOTER_FRAGMENT_TAG = "FOOTER_FRAGMENT_TAG";
}
