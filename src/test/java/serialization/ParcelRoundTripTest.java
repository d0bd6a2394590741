/*
 * Writes InvoicePeriod.MONTH into an Android Parcel under Robolectric, reads it back through its
 * class loader, expects an equal value, and recycles the parcel in finally.
 */
package serialization;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.cytadex.payment.invoices.model.InvoicePeriod;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    @Test
    public void parcelableComesBackThroughItsCoder() {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(InvoicePeriod.MONTH, 0);
            // Without rewinding to zero, the read would start after the written data.
            parcel.setDataPosition(0);

            assertEquals(InvoicePeriod.MONTH, parcel.readParcelable(InvoicePeriod.class.getClassLoader(), InvoicePeriod.class));
        } finally {
            parcel.recycle();
        }
    }
}
