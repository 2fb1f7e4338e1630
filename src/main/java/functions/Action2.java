package functions;

/**
 * A callback without a value, usable wherever Rx takes an Action.
 */
public interface Action2 extends io.reactivex.functions.Action {
}
