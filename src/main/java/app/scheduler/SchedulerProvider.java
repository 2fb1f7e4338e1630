package app.scheduler;

import io.reactivex.Scheduler;

/**
 * Supplies the two Scheduler instances callers need: work runs on io, results arrive on mainThread.
 */
public interface SchedulerProvider {
    Scheduler mainThread();

    Scheduler io();
}
