package encryption;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import auth.AuthManager;
import java.io.File;
import javax.inject.Inject;
import de.lorbevik.business.android.aldi_at_ahead.utils.CredentialCrypto;
import timber.log.Timber;

/**
 * AuthManager over CredentialCrypto, whose key lives in the Android keystore. A value that cannot
 * be encrypted or decrypted is logged and comes back as null.
 */
public class RsaEncryptionProvider implements AuthManager {

    @NonNull
    private final CredentialCrypto crypto;

    @Inject
    public RsaEncryptionProvider(@NonNull CredentialCrypto crypto) {
        this.crypto = crypto;
    }

    @Nullable
    @Override
    public String encode(@Nullable String value) {
        if (value == null) {
            return null;
        }
        try {
            return crypto.encrypt(value);
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    @Nullable
    @Override
    public String decode(@Nullable String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            return crypto.decrypt(value);
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    @Nullable
    @Override
    public String resolveUserId(@Nullable String storedUserId) {
        return decode(storedUserId);
    }

    /**
     * Reads a whole file written by writeEncrypted. Returns null when the file is missing or
     * cannot be decrypted (for example a plain-text file), so callers can fall back.
     */
    @Nullable
    public String readEncrypted(@NonNull Context context, @NonNull File directory, @NonNull String fileName) {
        return crypto.readSecureFile(context, directory, fileName);
    }

    /** Replaces the file with the encrypted form of data; failures are only logged. */
    public void writeEncrypted(@NonNull Context context, @NonNull File directory, @NonNull String fileName, @NonNull String data) {
        crypto.writeSecureFile(context, directory, fileName, data);
    }
}
