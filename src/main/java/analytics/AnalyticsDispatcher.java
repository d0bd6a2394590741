package analytics;

import androidx.annotation.NonNull;

import app.analytics2.FlowRecord;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

/**
 * Where the app's analytics recorder hands the flows it records. It keeps them, the newest
 * {@link #MAX_RECORDS} at most, until the uploader takes them.
 */
public class AnalyticsDispatcher {

    public static final int MAX_RECORDS = 500;

    private final ArrayDeque<FlowRecord> records = new ArrayDeque<>();

    /** Keeps the record for upload; past MAX_RECORDS the oldest is dropped. */
    public synchronized void submit(@NonNull FlowRecord record, boolean immediate) {
        records.addLast(record);
        while (records.size() > MAX_RECORDS) {
            records.removeFirst();
        }
    }

    /** Hands over every record kept, in upload order. */
    @NonNull
    public synchronized List<FlowRecord> takeRecords() {
        List<FlowRecord> taken = new ArrayList<>(records);
        records.clear();
        return taken;
    }
}
