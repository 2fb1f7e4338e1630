package functions;

/**
 * A callback taking one value, usable wherever Rx takes a Consumer.
 */
public interface Consumer2<T> extends io.reactivex.functions.Consumer<T> {
}
