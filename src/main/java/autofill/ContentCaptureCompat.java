/*
 * Static entry points to View's autofill and content-capture methods. forView is the only one that
 * checks the SDK level, returning null below API 26; the others leave that check to the caller.
 */
package autofill;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureCompat
{
    public static AutofillIdHolder forView(final View view) {
        if (Build.VERSION.SDK_INT >= 26) {
            return new AutofillIdHolder(AutofillIdApi.getAutofillId(view));
        }
        return null;
    }
    
    public static final class AutofillIdApi
    {
        public static AutofillId getAutofillId(final View view) {
            return view.getAutofillId();
        }
    }
    
    public static final class SessionApi
    {
        /**
         * View.getContentCaptureSession exists only from API 29, and no level check is made here.
         */
        public static ContentCaptureSession getSession(final View view) {
            return view.getContentCaptureSession();
        }
    }
    
    public static final class ViewImportance
    {
        public static void setImportant(final View view) {
            view.setImportantForContentCapture(1);
        }
    }
}
