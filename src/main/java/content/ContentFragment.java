package content;

/**
 * A content screen that takes the state BaseMvpActivity.setFragmentState hands on to the first
 * fragment of the activity.
 */
public interface ContentFragment {

    void setFragmentState(boolean state);
}
