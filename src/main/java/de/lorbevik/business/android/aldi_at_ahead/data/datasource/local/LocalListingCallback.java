package de.lorbevik.business.android.aldi_at_ahead.data.datasource.local;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.ProductEntity;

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
import java.util.List;

import app.contract.ListingCallback;
import timber.log.Timber;

/**
 * The shopping list's products kept as JSON in a file of the app's files folder: each loaded batch
 * is added to the file, and a refresh empties it.
 */
public class LocalListingCallback implements ListingCallback {

    static final String FILE_NAME = "shopping_list_products.json";

    private static final Type LIST_TYPE = new TypeToken<List<ProductEntity>>() { }.getType();

    @NonNull
    private final File file;
    @NonNull
    private final Gson gson = new Gson();

    public LocalListingCallback(@NonNull File filesDir) {
        this.file = new File(filesDir, FILE_NAME);
    }

    /** Removes every stored product. */
    @Override
    public synchronized void onRefresh() {
        if (file.exists() && !file.delete()) {
            write(new ArrayList<>());
        }
    }

    /** Adds the batch after the stored products; isEnd does not change what is stored. */
    @Override
    public synchronized void onItemsLoaded(@NonNull List<ProductEntity> items, boolean isEnd) {
        List<ProductEntity> stored = read();
        stored.addAll(items);
        write(stored);
    }

    /** The stored products in the order they were added; empty when none are stored. */
    @NonNull
    public synchronized List<ProductEntity> getItems() {
        return read();
    }

    @NonNull
    private List<ProductEntity> read() {
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            List<ProductEntity> list = gson.fromJson(reader, LIST_TYPE);
            return list != null ? new ArrayList<>(list) : new ArrayList<>();
        } catch (Exception e) {
            Timber.e(e);
            return new ArrayList<>();
        }
    }

    private void write(@NonNull List<ProductEntity> items) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            gson.toJson(items, LIST_TYPE, writer);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
