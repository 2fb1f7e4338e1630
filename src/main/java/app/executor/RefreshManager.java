package app.executor;

/**
 * The kind of work an executor from ExecutorFactory is made for: work that may wait and save
 * power, or work that should run fast. The default factory treats both alike.
 */
public enum RefreshManager {
    LOW_POWER,
    HIGH_SPEED
}
