package app.cart.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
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

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import app.items.StoreItem;

import de.lorbevik.business.android.aldi_at_ahead.domain.utils.DeliveryOption;

import io.reactivex.Completable;
import io.reactivex.Single;

import timber.log.Timber;

/**
 * The locally kept basket lines, in one JSON file of the app's files folder, in the order they were
 * first saved. A line is addressed by its id together with its DeliveryOption: saving a line that is
 * already kept replaces its quantity in place, so the same product can be kept once per option.
 * loadItems(true) gives the lines shipped directly by a partner (DROP_SHIP), loadItems(false) those
 * sent from the shop's own stock (STANDARD).
 */
@Singleton
public class CartRepositoryImpl implements CartRepository {

    static final String FILE_NAME = "local_basket_items.json";

    private static final Type LIST_TYPE = new TypeToken<List<Line>>() { }.getType();

    @NonNull
    private final File filesDir;
    @NonNull
    private final Gson gson = new Gson();

    @Inject
    public CartRepositoryImpl(@Named("filesDir") @NonNull File filesDir) {
        this.filesDir = filesDir;
    }

    /** Removes every kept line. */
    @Override
    public Completable clear() {
        return Completable.fromAction(() -> {
            synchronized (this) {
                File file = file();
                if (file.exists() && !file.delete()) {
                    write(new ArrayList<>());
                }
            }
        });
    }

    @Override
    public Single<List<StoreItem>> loadItems(boolean isDelivery) {
        DeliveryOption wanted = isDelivery ? DeliveryOption.DROP_SHIP : DeliveryOption.STANDARD;
        return Single.fromCallable(() -> {
            List<StoreItem> items = new ArrayList<>();
            for (Line line : read()) {
                StoreItem item = line.toItem();
                if (item != null && item.getDeliveryOption() == wanted) {
                    items.add(item);
                }
            }
            return items;
        });
    }

    @Override
    public Completable saveItem(String id, DeliveryOption deliveryOption, String quantity) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                List<Line> lines = read();
                Line saved = new Line(id, deliveryOption, quantity);
                boolean replaced = false;
                for (int i = 0; i < lines.size(); i++) {
                    if (lines.get(i).matches(id, deliveryOption)) {
                        lines.set(i, saved);
                        replaced = true;
                        break;
                    }
                }
                if (!replaced) {
                    lines.add(saved);
                }
                write(lines);
            }
        });
    }

    /** Removes the line of this id and option; the other option's line of the same id stays. */
    @Override
    public Completable removeItem(String id, DeliveryOption deliveryOption) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                List<Line> lines = read();
                boolean removed = false;
                for (Iterator<Line> it = lines.iterator(); it.hasNext(); ) {
                    if (it.next().matches(id, deliveryOption)) {
                        it.remove();
                        removed = true;
                    }
                }
                if (removed) {
                    write(lines);
                }
            }
        });
    }

    @NonNull
    private File file() {
        return new File(filesDir, FILE_NAME);
    }

    @NonNull
    private synchronized List<Line> read() {
        File file = file();
        if (!file.exists()) {
            return new ArrayList<>();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            List<Line> lines = gson.fromJson(reader, LIST_TYPE);
            return lines != null ? new ArrayList<>(lines) : new ArrayList<>();
        } catch (Exception e) {
            Timber.e(e);
            throw new IllegalStateException(e);
        }
    }

    private void write(@NonNull List<Line> lines) {
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file()), StandardCharsets.UTF_8)) {
            gson.toJson(lines, LIST_TYPE, writer);
        } catch (Exception e) {
            Timber.e(e);
            throw new IllegalStateException(e);
        }
    }

    /** One line as it is stored; the option is kept by its enum name. */
    static final class Line {
        @SerializedName("id") @Nullable String id;
        @SerializedName("deliveryOption") @Nullable String deliveryOption;
        @SerializedName("quantity") @Nullable String quantity;

        /** For Gson. */
        Line() {
        }

        Line(@Nullable String id, @Nullable DeliveryOption deliveryOption, @Nullable String quantity) {
            this.id = id;
            this.deliveryOption = deliveryOption != null ? deliveryOption.name() : null;
            this.quantity = quantity;
        }

        boolean matches(@Nullable String otherId, @Nullable DeliveryOption otherOption) {
            String otherName = otherOption != null ? otherOption.name() : null;
            return (id == null ? otherId == null : id.equals(otherId))
                    && (deliveryOption == null ? otherName == null : deliveryOption.equals(otherName));
        }

        /** Null for a line that lacks its id or option or names an option that no longer exists. */
        @Nullable
        StoreItem toItem() {
            if (id == null || deliveryOption == null) {
                return null;
            }
            try {
                return new StoreItem(id, DeliveryOption.valueOf(deliveryOption), quantity != null ? quantity : "");
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }
}
