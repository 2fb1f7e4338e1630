package functions;

/**
 * A callback taking one value that may throw; a Consumer2 under the name its callers use.
 */
public interface ThrowingConsumer<T> extends Consumer2<T> {
}
