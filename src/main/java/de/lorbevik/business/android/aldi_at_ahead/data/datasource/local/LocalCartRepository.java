/*
 * Reads and rewrites a whole JSON list per file on each call. loadCart and updateCartItem run
 * lazily, when their Rx type is subscribed, and updateCartItem does its read-modify-write under
 * the object's lock. removeFromCart and read lock on the same object, so these calls do not
 * interleave within one instance. Any read or parse error yields an empty list, and any write
 * error is only logged.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.contract.CartRepository;
import cart.CartItem;
import io.reactivex.Completable;
import io.reactivex.Single;
import timber.log.Timber;

/**
 * The recent searches kept in files of the app's files folder, one file per search type (the
 * index the callers pass). The newest search comes first; storing a search whose text is already
 * stored moves it to the front.
 */
public class LocalCartRepository implements CartRepository {

    static final String FILE_PREFIX = "recent_searches_";

    private static final Type LIST_TYPE = new TypeToken<List<CartItem>>() { }.getType();

    @NonNull
    private final File filesDir;
    @NonNull
    private final Gson gson = new Gson();

    public LocalCartRepository(@NonNull File filesDir) {
        this.filesDir = filesDir;
    }

    /** The stored searches of the type, newest first; empty when none are stored. */
    @Override
    public Single<List<CartItem>> loadCart(int pageIndex) {
        return Single.fromCallable(() -> read(pageIndex));
    }

    @Override
    public Completable updateCartItem(int id, CartItem item) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                List<CartItem> items = read(id);
                // Every stored entry whose text matches case-insensitively is dropped before the
                // new item goes to index 0; for example, stored [milk, Bread] plus bread gives
                // [bread, milk].
                for (Iterator<CartItem> it = items.iterator(); it.hasNext(); ) {
                    if (it.next().getText().equalsIgnoreCase(item.getText())) {
                        it.remove();
                    }
                }
                items.add(0, item);
                write(id, items);
            }
        });
    }

    /** Removes every stored search of the type. */
    @Override
    public synchronized void removeFromCart(int cartItemId) {
        File file = file(cartItemId);
        // If the file cannot be deleted, it is overwritten with an empty list, so a later loadCart
        // still returns nothing.
        if (file.exists() && !file.delete()) {
            write(cartItemId, new ArrayList<>());
        }
    }

    @NonNull
    private File file(int type) {
        return new File(filesDir, FILE_PREFIX + type + ".json");
    }

    @NonNull
    private synchronized List<CartItem> read(int type) {
        File file = file(type);
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            List<CartItem> items = gson.fromJson(reader, LIST_TYPE);
            // Gson returns null for an empty file; copying into a new ArrayList gives
            // updateCartItem a list it can remove from and insert into.
            return items != null ? new ArrayList<>(items) : new ArrayList<>();
        } catch (Exception e) {
            Timber.e(e);
            return new ArrayList<>();
        }
    }

    private void write(int type, @NonNull List<CartItem> items) {
        // Recreates the files folder if it is missing; otherwise opening the output stream would
        // fail.
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file(type)), StandardCharsets.UTF_8)) {
            gson.toJson(items, LIST_TYPE, writer);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
