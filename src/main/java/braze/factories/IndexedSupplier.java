/*
 * Returns a value built from a stored payload: index 0 passes the payload to a request helper and
 * returns its result, and any other index returns the payload unchanged.
 */
package braze.factories;

import kotlin.jvm.functions.Function0;

public final class IndexedSupplier implements Function0<Object> {

    public final int index;
    /**
     * Stored as given with no null check.
     */
    public final Object payload;

    public IndexedSupplier(Object payload, int index) {
        this.index = index;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        // The index selects which body this instance runs.
        switch (this.index) {
            case 0:
                return com.braze.requests.c_2.a(this.payload);
            default:
                return this.payload;
        }
    }
}
