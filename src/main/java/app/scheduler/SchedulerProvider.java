package app.scheduler;

import io.reactivex.Scheduler;

/**
 * Supplies the two Scheduler instances callers need, via mainThread2 and io2.
 */
public interface SchedulerProvider {
    Scheduler mainThread2();

    Scheduler io2();
}
