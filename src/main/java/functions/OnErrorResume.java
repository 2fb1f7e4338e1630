package functions;

/**
 * A mapping from T to R, usable wherever Rx takes a Function.
 */
public interface OnErrorResume<T, R> extends io.reactivex.functions.Function<T, R> {
}
