package functions;

/**
 * A completion callback without a value; an Action2 under the name its callers use.
 */
public interface CompletionAction extends Action2 {
}
