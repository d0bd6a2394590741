/*
 * Implementers receive each PerfSession handed to their single onPerfSession method.
 */
package perf;

import com.google.firebase.perf.session.PerfSession;

public interface PerfSessionListener {
    void onPerfSession(PerfSession perfSession);
}
