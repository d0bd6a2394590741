/*
 * Holds an AutofillId in a field typed Object and converts it back through
 * AppCallbacks.toAutofillId whenever it is read.
 */
package autofill;

import app.dispatch.AppCallbacks;

import android.view.autofill.AutofillId;

public final class AutofillIdHolder
{
    public final Object autofillObject;
    
    public AutofillIdHolder(final AutofillId autofillObject) {
        this.autofillObject = autofillObject;
    }
    
    public final AutofillId getAutofillId() {
        return AppCallbacks.toAutofillId(this.autofillObject);
    }
}
