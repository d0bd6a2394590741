/*
 * Holds a lazily created list of disposables that can be added, removed or disposed as a group.
 * Once disposed it stays disposed, and any entry added later is disposed at once. Each mutation
 * reads the volatile flag first without locking, then checks it again under the object's monitor,
 * so the list is only touched while locked.
 */
package app.rx.disposables;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.schedulers.ScheduledRunnable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import reactive.Disposable;
import reporting.ErrorReporter;

public final class CompositeDisposable implements Disposable, DisposableRegistry {

  public volatile boolean disposed;

  public LinkedList<Disposable> disposables;

  /**
   * Disposes d only if it was registered here and has just been removed, so entries that are
   * unknown here stay untouched.
   */
  public boolean removeAndDispose(final Disposable d) {
    if (remove(d)) {
      d.dispose();
      return true;
    }
    return false;
  }

  public boolean remove(Disposable d) {
    if (disposed) {
      return false;
    }
    synchronized (this) {
      if (disposed) {
        return false;
      }

      LinkedList<Disposable> set = disposables;
      return set != null && set.remove(d);
    }
  }

  public boolean add(final Disposable d) {
    if (!disposed) {
      synchronized (this) {
        if (!disposed) {
          LinkedList<Disposable> set = disposables;
          if (set == null) {
            set = new LinkedList<>();
            disposables = set;
          }
          set.add(d);
          return true;
        }
      }
    }
    // Reached only when the container is already disposed: the entry is disposed right away, and
    // false tells the caller it was not kept.
    d.dispose();
    return false;
  }

  @Override
  public void dispose() {
    if (disposed) {
      return;
    }

    List<Disposable> set;
    synchronized (this) {
      if (disposed) {
        return;
      }
      // The flag is set and the list detached under the lock, while the entries are disposed after
      // the lock is released.
      disposed = true;
      set = disposables;
      disposables = null;
    }

    if (set == null) {
      return;
    }

    List<Throwable> errors = null;
    // Every entry is disposed even if earlier ones throw. Each failure is reported and collected;
    // a single failure is rethrown wrapped or as is, and two or more become a CompositeException.
    for (Disposable o : set) {
      try {
        o.dispose();
      } catch (Throwable ex) {
        ErrorReporter.report(ex);
        if (errors == null) {
          errors = new ArrayList<>();
        }
        errors.add(ex);
      }
    }
    if (errors != null) {
      if (errors.size() == 1) {
        throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
      }
      throw new CompositeException(errors);
    }
  }

}
