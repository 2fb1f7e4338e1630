package view;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.TargetCarouselTileEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MBoxContentRequestParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TilesRequest;

import functions.Action2;
import functions.Consumer2;

import java.util.List;

import app.tiles.TileViewModel;

/**
 * Shared contract for the view interfaces. Most asynchronous calls report through separate success
 * and failure callbacks.
 */
public interface BaseView {

    /**
     * Show a confirmation dialog.
     *
     * @param confirmCallback action on confirm.
     * @param cancelCallback  action on cancel.
     */
    void showConfirm(final Runnable confirmCallback, final Runnable cancelCallback);

    void showDialog(final boolean cancellable, final Runnable openAction);

    void hideLoader();

    boolean isConnected();

    void submitRequest(final TilesRequest partnerID);

    void loadData(final TargetCarouselTileEntity actionAction, final Consumer2<TileViewModel> actionPage,
                  final Consumer2<Throwable> handler);

    /**
     * Returns its result directly, unlike loadData and fetchPage, which deliver through callbacks.
     */
    TileViewModel fetchDetails(final MBoxContentRequestParameter partnerID);

    void checkSession(final Consumer2<Boolean> callback);

    String getToken();

    boolean isLoggedIn();

    void logout();

    void refreshPage(final Action2 onSuccess, final Consumer2<Throwable> onFailure);

    boolean isGuest();

    void setSelection(final List<String> name);

    void runOnUi(Runnable callback);

    void fetchPage(int id, Action2 onSuccess, Consumer2<Throwable> onFailure);

    /**
     * Takes a third action, onRetry, besides the success and failure callbacks.
     */
    void runWithRetry(Action2 onSuccess, final Consumer2<Throwable> onFailure, Action2 onRetry);

    /**
     * The consent flag comes before the callbacks.
     */
    void fetchData(boolean consent, Action2 onSuccess, Consumer2<Throwable> onFailure);

    boolean isEnabled();

    boolean isReady();
}
