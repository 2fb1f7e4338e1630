/*
 * Holds a read-only view of a string-keyed map, empty by default, wrapping the caller's map rather
 * than copying it.
 */
package network.response;

import java.util.Collections;
import java.util.Map;

public class ExtraData {
    private final Map<String, Object> values;

    public ExtraData() {
        this(Collections.emptyMap());
    }

    public ExtraData(final Map<String, Object> map) {
        this.values = Collections.unmodifiableMap(map);
    }
}
