package functions;

/**
 * A completion callback without a value; an Rx Action under the name its callers use.
 */
public interface CompletionAction extends io.reactivex.functions.Action {
}
