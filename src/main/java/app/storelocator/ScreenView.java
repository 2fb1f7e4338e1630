/*
 * Commands a presenter sends to a screen: messages, a dialog, hiding the loader and updating list
 * entries.
 */
package app.storelocator;

public interface ScreenView {

    void showError(String message);

    void showWarning(String message);

    void showDialog(String text, boolean b);

    void hideLoading();

    void showStoreItem(int position, String cellNumber, String id);

    void showCount(String name, int position);
}
