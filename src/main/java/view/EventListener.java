package view;

/**
 * Interface for handling track events and screen views.
 */
public interface EventListener {

    /**
     * Track an event.
     *
     * @param pageName the page name or empty.
     * @param source   the source.
     * @param data     the event data or empty.
     */
    void onEvent(String pageName, int source, String data);

    /**
     * Track a screen.
     *
     * @param pageName the screen name or empty.
     * @param source   the source.
     * @param appIsOn  the flag for the screen.
     * @param data     the screen data or empty.
     */
    void onScreen(String pageName, int source, boolean appIsOn, String data);
}
