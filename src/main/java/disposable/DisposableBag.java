package disposable;

import androidx.annotation.NonNull;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A bag of subscriptions that an owner clears when it stops; backed by a CompositeDisposable.
 * Adding to a disposed bag disposes the added subscription at once.
 */
public class DisposableBag implements Disposable {

    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();

    public boolean add(@NonNull Disposable disposable) {
        return disposables.add(disposable);
    }

    /**
     * Disposes every subscription held; the bag stays usable.
     */
    public void clear() {
        disposables.clear();
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
