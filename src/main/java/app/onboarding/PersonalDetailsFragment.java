/*
 * Collects an email and an external id during first-time login, and keeps the continue button
 * enabled only while both pass validateInput. One shared text watcher clears field errors and
 * re-runs validation silently on every edit to either field. requestCallback shows a confirmation
 * dialog on the host activity in a, shows an ErrorCodes error dialog on the fragment for each
 * IOException or ServerException override, and in c hides the progress bar and shows the continue
 * button again. The views are bound in onCreateView, so the watcher and validation depend on that
 * having run.
 */
package app.onboarding;

import app.clicks.ViewClickListener;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.compose.runtime.l3_2;

import com.cytadex.app.StringResourceIds;
import com.cytadex.app.LayoutIds;
import com.cytadex.app.ViewIds;
import com.cytadex.app.intro.login.FirstTimeLoginActivity;
import com.cytadex.commons.request.Request2;
import com.cytadex.commons.request.Response2;
import com.cytadex.commons.request.ServerException;
import com.cytadex.commons.utils.UiUtils;

import app.dialog.DialogFactory;
import app.request.ErrorCodes;
import app.text.SimpleTextWatcher;
import app.util3.StringUtils2;

import java.io.IOException;

public class PersonalDetailsFragment extends com.cytadex.CytadexFragment2<FirstTimeLoginActivity> {

    public EditText emailInput;
    public EditText externalIdInput;
    public Button continueButton;
    public ProgressBar progressBar;

    public PersonalDetailsFragment() {
        super(FirstTimeLoginActivity.class);
    }

    /**
     * a shows its dialog only while the fragment has a host activity; with none, nothing is shown
     * and no error is raised.
     */
    public final l3_2 requestCallback = new l3_2(0) {
        @Override
        public void a(Request2 request, Response2 response) {
            FirstTimeLoginActivity activity = PersonalDetailsFragment.this.cytadexActivity;
            if (activity != null) {
                DialogFactory.ConfirmationDialogBuilder b = new DialogFactory.ConfirmationDialogBuilder(activity);
                b.setTag("complete_email_verification_dialog_fragment_tag");
                b.setTitle(StringResourceIds.login_onboarding_phone_personal_details_success_title);
                b.setMessage(StringResourceIds.login_onboarding_phone_personal_details_success);
                b.setPositiveButton(StringResourceIds.ok);
                b.setCancelable(true);
                activity.showAlertDialog(b.build());
            }
        }

        @Override
        public boolean b(Request2 request, IOException exception) {
            PersonalDetailsFragment.this.showAlertDialog(ErrorCodes.createErrorDialog(PersonalDetailsFragment.this.requireContext(), null, exception));
            return true;
        }

        @Override
        public boolean d(Request2 request, ServerException exception) {
            PersonalDetailsFragment.this.showAlertDialog(ErrorCodes.createErrorDialog(PersonalDetailsFragment.this.requireContext(), null, exception));
            return true;
        }

        @Override
        public boolean j(Request2 request, IOException exception) {
            showAlertDialog(ErrorCodes.createErrorDialog(requireContext(), null, exception));
            return true;
        }

        @Override
        public void c(Request2 request, boolean success) {
            // INVISIBLE rather than GONE keeps the progress bar's space in the layout.
            progressBar.setVisibility(View.INVISIBLE);
            continueButton.setVisibility(View.VISIBLE);
        }
    };

    public final boolean validateInput(boolean showErrors) {
        // Before onCreateView binds the inputs there is nothing to check, so the input counts as
        // invalid.
        if (emailInput == null || externalIdInput == null) {
            return false;
        }

        boolean validEmail = true;
        Editable email = emailInput.getText();
        // An invalid email does not return early, so the name check below still runs and both
        // fields can get an error in one pass.
        if (!StringUtils2.isValidEmail(email)) {
            if (showErrors) {
                emailInput.setError(getString(StringResourceIds.invalid_email_error));
            }
            validEmail = false;
        }

        Editable name = externalIdInput.getText();
        // Example: a valid email with an empty name reaches the name error and returns false. An
        // invalid email with a name returns validEmail, which is false. Only a valid email with a
        // non-empty name returns true.
        if (!StringUtils2.isEmpty(name)) {
            return validEmail;
        }
        if (showErrors) {
            externalIdInput.setError(getString(StringResourceIds.invalid_name_error));
        }

        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(LayoutIds.first_time_login_personal_details, container, false);
        emailInput = root.findViewById(ViewIds.email);
        // Both inputs share one watcher, so an edit to either field re-checks the whole form.
        emailInput.addTextChangedListener(this.textWatcher);

        externalIdInput = root.findViewById(ViewIds.external_id);
        externalIdInput.addTextChangedListener(this.textWatcher);

        progressBar = root.findViewById(ViewIds.progress_bar);
        continueButton = root.findViewById(ViewIds.continue_button);
        continueButton.setOnClickListener(new ViewClickListener(this, 27));

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        UiUtils.showKeyboard(emailInput);
    }

    /**
     * As a field initializer this runs during construction, so the watcher exists before
     * onCreateView attaches it.
     */
    public final SimpleTextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Clearing both errors first removes any message from an earlier validation as soon as
            // either field is edited. Passing false below keeps typing from raising new messages.
            emailInput.setError(null);
            externalIdInput.setError(null);
            continueButton.setEnabled(validateInput(false));
        }
    };
}
