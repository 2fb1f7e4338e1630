package hilt;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Implemented by the application, activities, fragments and services that hold a generated
 * component; generatedComponent() returns it.
 */
public interface GeneratedComponentHolder extends GeneratedComponentManager<Object> {
}
