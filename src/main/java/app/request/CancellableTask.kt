/*
 * Lets a Play services Task also be cancelled through the app's Cancelable interface. Cancelling
 * only cancels the given CancellationTokenSource. Result, exception, state, listeners and
 * continuations all come straight from the wrapped task. Stopping the work is left to code that
 * reads that source's token; CancellableRequestCallable, for one, checks a token between its
 * steps.
 */
package app.request

import android.app.Activity
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import app.async.cancel.Cancelable
import hashing.HashUtils
import java.util.concurrent.Executor

/**
 * Wraps a [Task] with [Cancelable].
 * Cancelling it cancels the given cancellationTokenSource,
 * every other call is delegated to the wrapped [Task].
 */
//TODO: Consider using kotlin's coroutine Deferred object
internal class CancellableTask<TResult>(private val task: Task<TResult>, private val cancellationTokenSource: CancellationTokenSource) : Task<TResult>(), Cancelable {

    /**
     * Returns true whatever the wrapped task's state and whatever the flag says. The only effect
     * here is cancelling the token source, so any stop depends on code that watches its token.
     */
    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        cancellationTokenSource.cancel()
        return true
    }

    /**
     * Reads straight from the wrapped task, including whatever it throws when the task is not yet
     * complete or has failed.
     */
    override fun getResult(): TResult = task.result

    /**
     * The class is passed through, so an exception of that type is rethrown just as the wrapped
     * task would rethrow it.
     */
    override fun <X : Throwable> getResult(aClass: Class<X>): TResult = task.getResult(aClass)

    override fun getException(): Exception? = task.exception

    /**
     * Listeners are registered on the wrapped task, and the returned value is whatever the wrapped
     * task returns. A chained call on that value therefore no longer goes through this wrapper or
     * its Cancelable view.
     */
    override fun addOnSuccessListener(onSuccessListener: OnSuccessListener<in TResult>): Task<TResult> = task.addOnSuccessListener(onSuccessListener)

    override fun addOnSuccessListener(executor: Executor, onSuccessListener: OnSuccessListener<in TResult>): Task<TResult> = task.addOnSuccessListener(executor, onSuccessListener)

    override fun addOnSuccessListener(activity: Activity, onSuccessListener: OnSuccessListener<in TResult>): Task<TResult> = task.addOnSuccessListener(activity, onSuccessListener)

    override fun addOnFailureListener(onFailureListener: OnFailureListener): Task<TResult> = task.addOnFailureListener(onFailureListener)

    override fun addOnFailureListener(executor: Executor, onFailureListener: OnFailureListener): Task<TResult> = task.addOnFailureListener(executor, onFailureListener)

    override fun addOnFailureListener(activity: Activity, onFailureListener: OnFailureListener): Task<TResult> = task.addOnFailureListener(activity, onFailureListener)

    override fun addOnCompleteListener(onCompleteListener: OnCompleteListener<TResult>): Task<TResult> = task.addOnCompleteListener(onCompleteListener)

    override fun addOnCompleteListener(executor: Executor, onCompleteListener: OnCompleteListener<TResult>): Task<TResult> = task.addOnCompleteListener(executor, onCompleteListener)

    override fun addOnCompleteListener(activity: Activity, onCompleteListener: OnCompleteListener<TResult>): Task<TResult> = task.addOnCompleteListener(activity, onCompleteListener)

    override fun addOnCanceledListener(onCanceledListener: OnCanceledListener): Task<TResult> = task.addOnCanceledListener(onCanceledListener)

    override fun addOnCanceledListener(executor: Executor, onCanceledListener: OnCanceledListener): Task<TResult> = task.addOnCanceledListener(executor, onCanceledListener)

    override fun addOnCanceledListener(activity: Activity, onCanceledListener: OnCanceledListener): Task<TResult> = task.addOnCanceledListener(activity, onCanceledListener)

    /**
     * Continuations also chain off the wrapped task. The Task they produce is not wrapped, so only
     * this wrapper can cancel the token source.
     */
    override fun <TContinuationResult> continueWith(continuation: Continuation<TResult, TContinuationResult>): Task<TContinuationResult> = task.continueWith(continuation)

    override fun <TContinuationResult> continueWith(executor: Executor, continuation: Continuation<TResult, TContinuationResult>): Task<TContinuationResult> = task.continueWith(executor, continuation)

    override fun <TContinuationResult> continueWithTask(continuation: Continuation<TResult, Task<TContinuationResult>>): Task<TContinuationResult> = task.continueWithTask(continuation)

    override fun <TContinuationResult> continueWithTask(executor: Executor, continuation: Continuation<TResult, Task<TContinuationResult>>): Task<TContinuationResult> = task.continueWithTask(executor, continuation)

    override fun <TContinuationResult> onSuccessTask(continuation: SuccessContinuation<TResult, TContinuationResult>): Task<TContinuationResult> = task.onSuccessTask(continuation)

    override fun <TContinuationResult> onSuccessTask(executor: Executor, continuation: SuccessContinuation<TResult, TContinuationResult>): Task<TContinuationResult> = task.onSuccessTask(executor, continuation)

    /**
     * The state queries read the wrapped task. isCanceled reports the wrapped task's own state, so
     * it can stay false after cancel() has been called here.
     */
    override fun isComplete(): Boolean = task.isComplete

    override fun isSuccessful(): Boolean = task.isSuccessful

    override fun isCanceled(): Boolean = task.isCanceled

    /**
     * Equal to another wrapper of an equal task with an equal cancellationTokenSource.
     */
    override fun equals(other: Any?): Boolean = this === other ||
        (other is CancellableTask<*> && task == other.task && cancellationTokenSource == other.cancellationTokenSource)

    /**
     * Combines the same two fields that equals compares, so wrappers that are equal always get
     * equal hash codes.
     */
    override fun hashCode(): Int = HashUtils.combineHashCodes(task.hashCode(), cancellationTokenSource.hashCode())

    /**
     * Prints the wrapped task and the token source using their own toString output.
     */
    override fun toString(): String = "{ task: $task cancellationTokenSource: $cancellationTokenSource}"
}
