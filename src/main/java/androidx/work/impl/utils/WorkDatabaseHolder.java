/*
 * Wraps one WorkDatabase, set once at construction and read through a public final field.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder {
    public final WorkDatabase workDatabase;

    public WorkDatabaseHolder(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
