/*
 * Final SchedulerSource implementation that declares no members of its own.
 */
package app.scheduler;

public final class DefaultSchedulers implements SchedulerSource {}
