package com.cytadex.payment.account.settings;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.resources.LayoutIds;
import app.resources.StringIds;

import com.cytadex.CytadexActivity;
import com.cytadex.commons.request.RequestCallback;
import com.cytadex.design.view.list.ListItemView;
import com.cytadex.payment.CytadexPaymentActivity;

import app.clicks.CallbackDispatcher2;
import app.clicks.CallbackDispatcher3;
import app.converter.PaymentAccountManager;
import app.request.ErrorCodes;

import payment.UpdateAccountSettingsRequest;
import payment.UpdateAccountSettingsResponse;

public class PaymentAccountSettingsActivity extends CytadexPaymentActivity {

    public ListItemView settingsItem;
    public View progressIndicator;
    public Button saveButton;

    @NonNull
    public final SaveSettingsCallback saveCallback = new SaveSettingsCallback();

    @Override
    public final void onReady(Bundle savedInstanceState) {
        super.onReady(savedInstanceState);
        setContentViewWithWindowInsets(LayoutIds.payment_account_settings_activity);
        initializeDefaultActionBar();

        // Loads the payment account when the screen becomes ready; success and failure each go to
        // a separate dispatcher.
        PaymentAccountManager.get()
                .getPaymentAccount(false)
                .addOnSuccessListener(this, new CallbackDispatcher2(this, 2))
                .addOnFailureListener(this, new CallbackDispatcher3(this, 1));
    }

    /**
     * Reports the outcome of saving the account settings.
     */
    public final class SaveSettingsCallback extends RequestCallback<UpdateAccountSettingsRequest, UpdateAccountSettingsResponse> {

        @Override
        public final void onSuccess(@NonNull UpdateAccountSettingsRequest request, @NonNull UpdateAccountSettingsResponse response) {
            int messageId = StringIds.settings_account_settings_saved_message;
            Toast.makeText(PaymentAccountSettingsActivity.this, messageId, Toast.LENGTH_SHORT).show();
        }

        @Override
        public final void onFinished(@NonNull UpdateAccountSettingsRequest request, boolean handled) {
            // Resets the save controls whatever the handled flag says.
            resetSaveState();
        }

        @Override
        public final boolean onError(@NonNull UpdateAccountSettingsRequest request, @NonNull Exception exception) {
            // Shows the error as an alert, then returns true.
            CytadexActivity activity = PaymentAccountSettingsActivity.this;
            activity.showErrorAlert(ErrorCodes.fromException(activity, null, exception));
            return true;
        }
    }

    /**
     * Puts the save controls back into their idle state.
     */
    public final void resetSaveState() {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout, so the button does
        // not shift.
        progressIndicator.setVisibility(View.INVISIBLE);
        saveButton.setText(StringIds.action_save);

        // Makes both the button and the settings item clickable again.
        saveButton.setClickable(true);
        settingsItem.setClickable(true);
    }
}
