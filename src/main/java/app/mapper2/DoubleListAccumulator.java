package app.mapper2;

import java.util.ArrayList;

import com.annimon.stream.function.ObjDoubleConsumer;

/**
 * Adds each double value to the given {@link ArrayList}.
 */
public final class DoubleListAccumulator implements ObjDoubleConsumer {

    /**
     * The container must be an ArrayList, or a ClassCastException is thrown. Each double is boxed
     * to a Double.
     */
    @Override
    public final void accept(Object list, double value) {
        ((ArrayList<Double>) list).add(value);
    }

}
