package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;

/**
 * Only holds the WorkDatabase given at construction; the field is final.
 */
public final class o_2 {
    public final WorkDatabase a;

    public o_2(WorkDatabase workDatabase) {
        this.a = workDatabase;
    }
}
