/*
 * Redemption contract: validate emits a Boolean once, and submit then either completes or signals
 * an error.
 */
package app.actions;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface RedemptionActions {

    Single<Boolean> validate();

    Completable submit();

}
