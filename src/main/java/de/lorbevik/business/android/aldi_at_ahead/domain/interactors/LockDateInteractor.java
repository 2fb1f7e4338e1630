/*
 * Records and exposes a temporary lock that a server error response can impose. requestLockDate
 * runs LockDateRepository with a key. When that fails with an ApiException, the first error
 * decides whether a lock end time and a lock length are written to PreferenceStore before the
 * error is reported. getLockDate and getSubjectInterval read those two strings back, and
 * clearLockDate removes them. requestSubjectInterval fetches a GoLiveTimestamp from LockDateRemote
 * and does not touch the stored values.
 */
package de.lorbevik.business.android.aldi_at_ahead.domain.interactors;

import androidx.annotation.NonNull;

import app.config2.ClearConfigUseCase;
import app.scheduler.SchedulerProvider;
import lockdate.LockDateRemote;
import lockdate.LockDateRepository;
import com.annimon.stream.Stream;
import de.lorbevik.business.android.aldi_at_ahead.data.utils.PreferenceStore;
import api.ApiException;
import golive.GoLiveTimestamp;
import disposable.DisposableBag;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import device.DeviceInfo;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class LockDateInteractor extends BaseInteractor {
    @NonNull
    private LockDateRepository repository;
    /**
     * Preference keys for the formatted lock end time and the lock length in seconds. The getters,
     * clearLockDate and storeLockDate all use these same fields.
     */
    public String lockDateError = "ERROR_LOCK_DATE";
    public String subjectIntervalError = "ERROR_SUBJECT_INTERVAL";
    /**
     * Default lock length for error codes 7, 8 and 9 when no lockSeconds value is sent: 86400 s
     * equals 24 h.
     */
    int intervalSeconds = 86400;
    private PreferenceStore storage;
    @NonNull
    private ClearConfigUseCase subjectMapper;

    private LockDateRemote remote;

    @Inject
    LockDateInteractor(@NonNull SchedulerProvider schedulerProvider,
                       @NonNull DisposableBag disposableBag, @NonNull LockDateRepository repository,
                       @NonNull PreferenceStore storage, LockDateRemote remote,
                       ClearConfigUseCase subjectMapper) {
        super(schedulerProvider, disposableBag);
        this.repository = repository;
        this.storage = storage;
        this.remote = remote;
        this.subjectMapper = subjectMapper;
    }

    /**
     * Only errors.get(0) is examined, so the list must not be empty. lockSeconds is parsed with
     * Integer.parseInt, so a non-numeric value throws NumberFormatException before onError runs.
     * The end time is now plus the lock length, written as day.month.year hour:minute:second
     * without zero padding, and +1 is needed because Calendar.MONTH counts from 0. For example,
     * lockSeconds "90" at 10:59:00 gives a time part of 11:0:30.
     */
    private void storeLockDate(@NonNull Consumer<ApiException.ApiError> onError, List<ApiException.ApiError> errors) throws Exception {
        if (errors.get(0).getLockSeconds() != null) {
            Calendar calculatedDate = Calendar.getInstance();
            calculatedDate.add(Calendar.SECOND, Integer.parseInt(errors.get(0).getLockSeconds()));
            storage.putString(subjectIntervalError, errors.get(0).getLockSeconds());
            storage.putString(lockDateError, calculatedDate.get(Calendar.DAY_OF_MONTH) + "." + (calculatedDate.get(Calendar.MONTH) + 1) + "." + calculatedDate.get(Calendar.YEAR) + " " + calculatedDate.get(Calendar.HOUR_OF_DAY) + ":" + calculatedDate.get(Calendar.MINUTE) + ":" + calculatedDate.get(Calendar.SECOND));
        } else if (isLockCode(errors.get(0).getErrorCode())) {
            Calendar calculatedDate = Calendar.getInstance();
            calculatedDate.add(Calendar.SECOND, intervalSeconds);
            storage.putString(subjectIntervalError, "" + intervalSeconds);
            storage.putString(lockDateError, calculatedDate.get(Calendar.DAY_OF_MONTH) + "." + (calculatedDate.get(Calendar.MONTH) + 1) + "." + calculatedDate.get(Calendar.YEAR) + " " + calculatedDate.get(Calendar.HOUR_OF_DAY) + ":" + calculatedDate.get(Calendar.MINUTE) + ":" + calculatedDate.get(Calendar.SECOND));
        } else {
            // With neither a lockSeconds value nor a lock code, only the end time is cleared, and
            // the stored interval keeps its previous value.
            storage.putString(lockDateError, null);
        }

        // An error without a code is replaced by a "Generic" error that keeps the original status.
        if (errors.get(0).getErrorCode() != null) {

            onError.accept(errors.get(0));
        } else {
            onError.accept(new ApiException.ApiError(errors.get(0).getStatus(), "Generic", "", "", "", "", "", ""));
        }
    }

    /**
     * onError is a raw Consumer. requestLockDate passes its Consumer<ApiException.ApiError> here,
     * and every branch delivers an ApiError. Any Throwable other than ApiException leaves storage
     * untouched.
     */
    private void handleLockError(Consumer onError, Throwable throwable) throws Exception {
        if (throwable instanceof ApiException) {
            final ApiException apiError = (ApiException) throwable;
            List<ApiException.ApiError> errors = Stream.of(apiError.getErrors()).toList();
            // An ApiException with an empty error list stores nothing and is reported as a
            // "Generic" error with status 11.
            if (!errors.isEmpty()) {
                storeLockDate(onError, errors);
            } else {
                onError.accept(new ApiException.ApiError(11, "Generic", "", "", "", "", "", ""));
            }
        } else {
            onError.accept(new ApiException.ApiError(11, "Generic", "", "", "", "", "", ""));
        }
    }

    public void clearLockDate() {
        storage.putString(lockDateError, null);
        storage.putString(subjectIntervalError, null);
    }

    /**
     * Matching is by exact string, so "07" is not a lock code.
     */
    private boolean isLockCode(String code) {
        if (code == null) return false;

        switch (code) {
            case "7":
            case "8":
            case "9":
                return true;
        }
        return false;
    }

    /**
     * Reads the lock length string with null as the fallback value.
     */
    public String getSubjectInterval() {
        return storage.getString(subjectIntervalError, null);
    }

    public String getLockDate() {
        return storage.getString(lockDateError, null);
    }

    public <T> void requestLockDate(@NonNull String key, @NonNull Consumer<T> onError, @NonNull Consumer<ApiException.ApiError> onSuccess, @NonNull Function<DeviceInfo, T> mapper, @NonNull Action onFinished) {

        // Failures go through handleLockError, which records any lock before reporting an
        // ApiError. The mapped DeviceInfo reaches the Consumer<T>, and onFinished is passed as
        // the final action.
        executeParamSingleMappedFinally(repository, key, onError, throwable -> handleLockError(onSuccess, throwable), mapper,onFinished);
    }

    /**
     * By position, the Consumer<T> named onError receives the mapped GoLiveTimestamp and the one
     * named onSuccess receives failures. Nothing is stored.
     */
    public <T> void requestSubjectInterval(@NonNull Consumer<T> onError, @NonNull Consumer<Throwable> onSuccess, @NonNull Function<GoLiveTimestamp, T> mapper) {

        executeSingleMapped(remote, onError,onSuccess, mapper);
    }
}
