package app.scheduler;

/**
 * Marks the app's default scheduler set; DefaultSchedulers is the one provided.
 */
public interface SchedulerSource {
}
