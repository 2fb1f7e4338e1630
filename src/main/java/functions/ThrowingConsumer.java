package functions;

/**
 * A callback taking one value that may throw; an Rx Consumer under the name its callers use.
 */
public interface ThrowingConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
