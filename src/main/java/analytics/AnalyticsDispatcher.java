package analytics;

/**
 * Where the app's analytics recorder hands the events it records.
 */
public class AnalyticsDispatcher {
}
