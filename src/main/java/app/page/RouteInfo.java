/*
 * Route holder set only through its constructor, with no setters. Its getters give the path, the
 * active state and the parameter map, which is the same reference that was passed in. The flag and
 * the name are stored but have no getters.
 */
package app.page;

import java.util.Map;

public class RouteInfo {

    private String path;
    private boolean flag;
    private Map<String, String> parameters;
    private String name;
    private boolean active;

    public RouteInfo(String path, boolean flag, Map<String, String> parameters, String name, boolean active) {
        this.path = path;
        this.flag = flag;
        this.name = name;
        this.parameters = parameters;
        this.active = active;
    }

    public String getPath() {
        return path;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public boolean isActive() {
        return active;
    }
}
