package app.actions;

import io.reactivex.b;
import io.reactivex.t_2;

/**
 * Declares the validation and submission steps of a redemption.
 */
public interface RedemptionActions {

    t_2<Boolean> validate();

    b submit();

}
