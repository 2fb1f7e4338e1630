package request;

/**
 * Parameter for loading the saved list: whether the device is online and whether a user is
 * logged in (a guest's list is read from the guest source).
 */
public class ConfigRequest {

    private final boolean online;
    private final boolean loggedIn;

    public ConfigRequest(boolean online, boolean loggedIn) {
        this.online = online;
        this.loggedIn = loggedIn;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }
}
