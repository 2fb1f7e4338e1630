package app.locale

/**
 * The plural quantity a text is kept for (Android's plural categories). Stored by name, read back
 * with valueOf.
 */
enum class TextKey {
    ZERO,
    ONE,
    TWO,
    FEW,
    MANY,
    OTHER
}
