/*
 * Handles a Boolean result from observed data: it passes itself to the stored b0_2's i method,
 * then shows a short toast on the deposit activity only when the result is true.
 */
package app.payment.deposit;

import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.b0_2;

import app.resources.StringIds;

import com.cytadex.payment.account.deposit.DepositActivity;

public final class CardChangeObserver implements Observer {
    public final DepositActivity activity;
    public final b0_2 liveData;

    public CardChangeObserver(DepositActivity activity, b0_2 liveData) {
        this.activity = activity;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object o) {
        Boolean result = (Boolean) o;
        liveData.i(this);
        // A null or false value shows nothing; calling equals on TRUE also avoids unboxing a null.
        if (Boolean.TRUE.equals(result)) {
            Toast.makeText(activity, StringIds.payment_change_card_success, Toast.LENGTH_SHORT).show();
        }
    }
}
