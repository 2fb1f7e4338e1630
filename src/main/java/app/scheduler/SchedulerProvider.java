package app.scheduler;

import io.reactivex.s_2;

/**
 * Supplies the two s_2 instances callers need, via mainThread2 and io2.
 */
public interface SchedulerProvider {
    s_2 mainThread2();

    s_2 io2();
}
