package consent;

/**
 * Implemented by the screens (BaseMvpActivity) to hear about app-wide state: a skip of the
 * current flow, which starts the maintenance check, and the state handed on to the visible
 * content fragment.
 */
public interface ConsentCallback {

    void onSkipRequested();

    void setFragmentState(boolean state);
}
