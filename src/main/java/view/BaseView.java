/*
 * Shared contract for screens that load content and report results through RxJava Action and
 * Consumer callbacks, extended by ApiRequester, ListingView, ProfileView and WishlistView. It
 * covers dialogs, loader hiding, session and login state, running work on the UI thread and
 * several loaders. Each loader takes separate success and failure callbacks.
 */
package view;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.TargetCarouselTileEntity;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.MBoxContentRequestParameter;
import de.lorbevik.business.android.aldi_at_ahead.domain.request_object.TilesRequest;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;

import app.tiles.TileViewModel;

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

    void loadData(final TargetCarouselTileEntity actionAction, final Consumer<TileViewModel> actionPage,
                  final Consumer<Throwable> handler);

    /**
     * Unlike loadData, which hands its TileViewModel to a Consumer, fetchDetails returns one
     * directly to the caller.
     */
    TileViewModel fetchDetails(final MBoxContentRequestParameter partnerID);

    void checkSession(final Consumer<Boolean> callback);

    String getToken();

    boolean isLoggedIn();

    void logout();

    void refreshPage(final Action onSuccess, final Consumer<Throwable> onFailure);

    boolean isGuest();

    void setSelection(final List<String> name);

    void runOnUi(Runnable callback);

    void fetchPage(int id, Action onSuccess, Consumer<Throwable> onFailure);

    /**
     * Takes three callbacks; onSuccess and onRetry are both Action, so swapping them compiles.
     */
    void runWithRetry(Action onSuccess, final Consumer<Throwable> onFailure, Action onRetry);

    void fetchData(boolean consent, Action onSuccess, Consumer<Throwable> onFailure);

    boolean isEnabled();

    boolean isReady();
}
