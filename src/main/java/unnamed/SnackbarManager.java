/*
 * Coordinates which of several callbacks is shown, keeping at most one current and one pending
 * record and timing out the shown one on the main thread. show queues a record and asks a live
 * current one to dismiss; the queued record is promoted when dismiss is called for the current
 * callback, or at once if there is no live current. Timeout messages carry their record, so
 * removing messages for a record cancels its timeout. Every public method works under one lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

class SnackbarManager {
  private static SnackbarManager instance;

  static SnackbarManager getInstance() {
    if (instance == null) {
      instance = new SnackbarManager();
    }
    return instance;
  }

  private final Object lock = new Object();
  /**
   * Runs on the main looper, so timeouts, and the onDismissed calls they cause, are delivered on
   * the main thread; unknown message codes return false.
   */
  private final Handler handler =
      new Handler(
          Looper.getMainLooper(),
          new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
              switch (message.what) {
                case MSG_TIMEOUT:
                  handleTimeout((SnackbarRecord) message.obj);
                  return true;
              }
              return false;
            }
          });

  /**
   * currentRecord is the one shown; nextRecord waits to replace it, and a show for another
   * callback overwrites it without notifying the overwritten one.
   */
  private SnackbarRecord currentRecord;
  private SnackbarRecord nextRecord;

  private SnackbarManager() {}

  /**
   * Cancels the record's pending timeout and notifies its callback; returns false, doing nothing,
   * when the callback has been garbage collected, which callers treat as already gone.
   */
  private boolean dismissRecord(SnackbarRecord record, int event) {
    final SnackbarCallback callback = record.callbackRef.get();
    if (callback != null) {
      handler.removeCallbacksAndMessages(record);
      callback.onDismissed(event);
      return true;
    }
    return false;
  }

  /**
   * Promotes the pending record; if its callback was collected, the current slot ends up empty. No
   * timeout is scheduled here.
   */
  private void showNext() {
    if (nextRecord != null) {
      currentRecord = nextRecord;
      nextRecord = null;

      final SnackbarCallback callback = currentRecord.callbackRef.get();
      if (callback != null) {
        callback.onShown();
      } else {
        currentRecord = null;
      }
    }
  }

  private void scheduleTimeout(SnackbarRecord r) {
    if (r.duration == LENGTH_INDEFINITE) {
      return;
    }

    // Example: duration 4000 gives 4000 ms, LENGTH_SHORT (-1) gives 1500 ms, and 0 or any other
    // non-positive value except -2 falls back to 2750 ms.
    int durationMs = LONG_DURATION_MS;
    if (r.duration > 0) {
      durationMs = r.duration;
    } else if (r.duration == LENGTH_SHORT) {
      durationMs = SHORT_DURATION_MS;
    }

    handler.removeCallbacksAndMessages(r);
    handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, r), durationMs);
  }

  private static final int MSG_TIMEOUT = 0;

  private static final int LENGTH_INDEFINITE = -2;
  private static final int LENGTH_SHORT = -1;

  private static final int SHORT_DURATION_MS = 1500;
  private static final int LONG_DURATION_MS = 2750;

  private static final int WHICH_REASON_TIMED_OUT = 2;
  private static final int WHICH_REASON_NEW_SHOWN = 4;

  static class SnackbarRecord {
    /**
     * Weak, so a record does not keep its callback alive; a collected callback never matches and
     * is treated as absent.
     */
    final WeakReference<SnackbarCallback> callbackRef;
    int duration;
    boolean paused;

    SnackbarRecord(int duration, SnackbarCallback callback) {
      this.callbackRef = new WeakReference<>(callback);
      this.duration = duration;
    }

    boolean matchesCallback(SnackbarCallback callback) {
      return callback != null && this.callbackRef.get() == callback;
    }
  }

  private boolean isCurrent(SnackbarCallback callback) {
    return currentRecord != null && currentRecord.matchesCallback(callback);
  }

  private boolean isNext(SnackbarCallback callback) {
    return nextRecord != null && nextRecord.matchesCallback(callback);
  }

  interface SnackbarCallback {
    void onDismissed(int event);

    void onShown();
  }

  public void show(int duration, SnackbarCallback callback) {
    synchronized (lock) {
      // Re-showing the current callback only replaces its duration and restarts the timer from
      // zero.
      if (isCurrent(callback)) {
        currentRecord.duration = duration;
        handler.removeCallbacksAndMessages(currentRecord);
        scheduleTimeout(currentRecord);
        return;
      }
      if (isNext(callback)) {
        nextRecord.duration = duration;
      } else {
        nextRecord = new SnackbarRecord(duration, callback);
      }

      boolean cancelled = false;

      // A live current record is told to dismiss and the new one stays pending until dismiss
      // promotes it; with no live current, the new record is shown at once.
      if (currentRecord != null) {
        cancelled = dismissRecord(currentRecord, WHICH_REASON_NEW_SHOWN);
      }
      if (!cancelled) {
        currentRecord = null;
        showNext();
      }
    }
  }

  public void dismiss(SnackbarCallback callback) {
    synchronized (lock) {
      // Only the current callback is dismissed this way; a pending one is left in place.
      if (isCurrent(callback)) {
        currentRecord = null;
        if (nextRecord != null) {
          showNext();
        }
      }
    }
  }

  /**
   * Only notifies the callback; both records stay in place until dismiss is called.
   */
  public void dismissWithEvent(SnackbarCallback callback, int event) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        dismissRecord(currentRecord, event);
      } else if (isNext(callback)) {
        dismissRecord(nextRecord, event);
      }
    }
  }

  void handleTimeout(SnackbarRecord record) {
    synchronized (lock) {
      // The identity check ignores a timeout for a record that has already been replaced or
      // removed.
      if (currentRecord == record || nextRecord == record) {
        dismissRecord(record, WHICH_REASON_TIMED_OUT);
      }
    }
  }

  public void restartTimeout(SnackbarCallback callback) {
    synchronized (lock) {
      if (isCurrent(callback)) {
        scheduleTimeout(currentRecord);
      }
    }
  }

  public void pause(SnackbarCallback callback) {
    synchronized (lock) {
      if (isCurrent(callback) && !currentRecord.paused) {
        currentRecord.paused = true;

        handler.removeCallbacksAndMessages(currentRecord);
      }
    }
  }

  /**
   * Resuming reschedules the full duration, not the remainder: a 2750 ms record paused after 2000
   * ms waits another 2750 ms.
   */
  public void resume(SnackbarCallback callback) {
    synchronized (lock) {
      if (isCurrent(callback) && currentRecord.paused) {
        currentRecord.paused = false;
        scheduleTimeout(currentRecord);
      }
    }
  }

  public boolean isShowing(SnackbarCallback callback) {
    synchronized (lock) {
      return isCurrent(callback) || isNext(callback);
    }
  }
}
