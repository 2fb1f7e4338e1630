package converters

/**
 * Turns a value into its stored form (serialize) and back (deserialize).
 */
interface TwoWayConverter<T, S> {

    fun deserialize(value: S): T

    fun serialize(value: T): S
}
