/*
 * A single callback for anything its caller can dismiss.
 */
package app.base;

public interface Dismissable {
    void dismiss();
}
