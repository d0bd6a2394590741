/*
 * Adapts a platform ContentCaptureSession, held as Object, to the Compose content-capture
 * interface and ties it to one host view. Each method acts only on API 29 and above; below that it
 * does nothing or returns null. Virtual children are identified relative to the host view's
 * AutofillId, obtained through ContentCaptureCompat.forView.
 */
package autofill;

import app.dispatch.AppCallbacks;
import app.dispatch.DispatchingConverter;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

import java.util.Objects;

public final class ContentCaptureSessionWrapper implements androidx.compose.ui.contentcapture.c_2
{
    /**
     * Typed Object; each use casts it back to ContentCaptureSession.
     */
    public final Object session;
    public final View view;
    
    public ContentCaptureSessionWrapper(final ContentCaptureSession session, final View view) {
        this.session = session;
        this.view = view;
    }
    
    /**
     * Creates a virtual view structure for the given parent id and virtual child number and wraps
     * it so the caller can fill it in and then report it through d.
     */
    @Override
    public final ViewStructureHolder a(final AutofillId autofillId, final long n) {
        if (Build.VERSION.SDK_INT >= 29) {
            return new ViewStructureHolder(DispatchingConverter.asContentCaptureSession(this.session).newVirtualViewStructure(autofillId, n));
        }
        return null;
    }
    
    @Override
    public final void b(final AutofillId autofillId) {
        if (Build.VERSION.SDK_INT >= 29) {
            DispatchingConverter.asContentCaptureSession(this.session).notifyViewDisappeared(autofillId);
        }
    }
    
    @Override
    public final void c(final AutofillId autofillId, final String s) {
        if (Build.VERSION.SDK_INT >= 29) {
            ((ContentCaptureSession)this.session).notifyViewTextChanged(autofillId, s);
        }
    }
    
    @Override
    public final void d(final ViewStructure viewStructure) {
        if (Build.VERSION.SDK_INT >= 29) {
            DispatchingConverter.asContentCaptureSession(this.session).notifyViewAppeared(viewStructure);
        }
    }
    
    /**
     * Builds an AutofillId for virtual child n under the host view's own id. forView always
     * returns a holder at this API level, so requireNonNull checks only that holder.
     */
    @Override
    public final AutofillId e(final long n) {
        if (Build.VERSION.SDK_INT >= 29) {
            final ContentCaptureSession contentCaptureSession = DispatchingConverter.asContentCaptureSession(this.session);
            final AutofillIdHolder forView = ContentCaptureCompat.forView(this.view);
            Objects.requireNonNull(forView);
            return contentCaptureSession.newAutofillId(AppCallbacks.toAutofillId(forView.autofillObject), n);
        }
        return null;
    }
    
    /**
     * Reports disappearance against the host view's id, using the single virtual id
     * Long.MIN_VALUE.
     */
    @Override
    public final void flush() {
        if (Build.VERSION.SDK_INT >= 29) {
            final ContentCaptureSession contentCaptureSession = DispatchingConverter.asContentCaptureSession(this.session);
            final AutofillIdHolder forView = ContentCaptureCompat.forView(this.view);
            Objects.requireNonNull(forView);
            contentCaptureSession.notifyViewsDisappeared(AppCallbacks.toAutofillId(forView.autofillObject), new long[] { Long.MIN_VALUE });
        }
    }
}
