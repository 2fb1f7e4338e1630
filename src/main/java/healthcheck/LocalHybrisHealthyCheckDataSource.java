package healthcheck;

/**
 * Keeps the last known health state of the shop backend.
 */
public interface LocalHybrisHealthyCheckDataSource {

    boolean getHybrisHealthy();

    void setHybrisHealthy(boolean healthy);

    void clear();
}
