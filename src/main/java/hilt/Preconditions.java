package hilt;

/**
 * State checks of the component holders.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Throws IllegalStateException with the message formatted from errorMessageTemplate and args
     * when expression is false.
     */
    public static void checkState(boolean expression, String errorMessageTemplate, Object... args) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessageTemplate, args);
    }
}
