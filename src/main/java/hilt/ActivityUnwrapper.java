package hilt;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Casts a component holder (an application, activity, fragment or service base class) to the
 * concrete subclass that its injector takes.
 */
public final class ActivityUnwrapper {

    private ActivityUnwrapper() {
    }

    public static <T> T unwrap(Object instance) {
        return UnsafeCasts.unsafeCast(instance);
    }

    public static <T> T cast(Object instance) {
        return UnsafeCasts.unsafeCast(instance);
    }
}
