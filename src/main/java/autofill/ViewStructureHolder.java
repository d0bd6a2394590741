/*
 * Carries the ViewStructure that ContentCaptureSessionWrapper.a creates for a virtual child.
 */
package autofill;

import android.view.ViewStructure;

public final class ViewStructureHolder
{
    public final ViewStructure structure;
    
    public ViewStructureHolder(final ViewStructure structure) {
        this.structure = structure;
    }
}
