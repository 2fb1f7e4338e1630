package converters

/**
 * Turns a value into its stored form (serialize) and back (deserialize).
 */
interface Converter2<T, S> {

    fun deserialize(value: S): T

    fun serialize(value: T): S
}
