package persistence;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.microsoft.appcenter.ingestion.models.json.LogSerializer;

import com.microsoft.appcenter.ingestion.models.Log;

import java.io.Closeable;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Abstraction for storing and retrieving logs.
 */
public abstract class LogStorage implements Closeable {

  /**
   * Custom exception for storage errors.
   */
  public static class StorageException extends Exception {

    /**
     * Package-private, so only code in this package can raise a storage error without a cause.
     */
    StorageException(String message) {
      super(message);
    }

    /**
     * Create a storage exception.
     *
     * @param message The message.
     * @param cause   The cause of the exception.
     */
    public StorageException(String message, Throwable cause) {
      super(message, cause);
    }
  }

  /**
   * Strategy to serialize/deserialize logs.
   */
  private LogSerializer logSerializer;

  /**
   * Get serializer.
   *
   * @return serializer.
   */
  LogSerializer getLogSerializer() {
    // Subclasses must not read the serializer before setLogSerializer has run. Until then this
    // throws IllegalStateException rather than returning null.
    if (logSerializer == null) {
      throw new IllegalStateException("logSerializer not configured");
    }
    // The same instance is returned on every call until setLogSerializer replaces it.
    return logSerializer;
  }

  /**
   * Stores a log.
   *
   * @param log    log to save.
   * @param group  group name.
   * @param flags  persistence flags.
   * @return ID of the stored log.
   * @throws StorageException if any error occurs.
   */
  public abstract long putLog(@NonNull Log log, @NonNull String group,
                              @IntRange(from = 1, to = 2) int flags)
      throws StorageException;

  /**
   * Retrieves logs.
   *
   * @param group      group name to get logs from storage.
   * @param excludedId set if provided id to exclude logs with it.
   * @param limit      number of logs to get from storage.
   * @param result     output container.
   * @param fromDate   the starting date of the returned logs or null for no starting date.
   * @param toDate     the upper bound for the date of the returned logs.
   * @return batch ID.
   */
  @Nullable
  public abstract String getLogBatch(@NonNull String group, @NonNull Collection<String> excludedId, @IntRange(from = 0) int limit,
                                     @NonNull List<Log> result, @Nullable Date fromDate, @Nullable Date toDate);

  /**
   * Set serializer.
   *
   * @param logSerializer log serializer.
   */
  public void setLogSerializer(@NonNull LogSerializer logSerializer) {
    // Replaces any earlier serializer. Nothing checks for null here, so passing null brings back
    // the unconfigured state, and getLogSerializer throws again.
    this.logSerializer = logSerializer;
  }

  /**
   * Deletes logs.
   *
   * @param type type of log.
   */
  public abstract void deleteLogs(String type);

  /**
   * Deletes a log.
   *
   * @param id log id.
   * @return true if a log is deleted, false otherwise.
   */
  public abstract boolean deleteLogById(long id);

  /**
   * Update log state for a given group name.
   *
   * @param group Group name of logs.
   * @param state the state.
   */
  public abstract void updateLogState(@NonNull String group, @NonNull String state);

  /**
   * Count logs for a given group name.
   *
   * @param group Group name of logs.
   * @return number of logs in group.
   */
  public abstract int countLogs(@NonNull String group);

  /**
   * Count logs created before a given date.
   *
   * @param date The upper bound on log creation date.
   * @return number of logs created before date.
   */
  public abstract int countLogsBefore(@NonNull Date date);

  /**
   * Delete all logs.
   */
  public abstract void clear();
}
