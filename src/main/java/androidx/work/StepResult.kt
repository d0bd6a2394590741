package androidx.work

/**
 * The common base of the app's result and step models named by this class (the line-stop
 * notification subscribe results, the payment account steps); [kind] tells the subclasses apart
 * where they pass one.
 */
abstract class StepResult(val kind: Int = 0)
