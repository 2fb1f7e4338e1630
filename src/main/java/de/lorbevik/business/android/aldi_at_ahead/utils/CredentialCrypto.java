/*
 * Keeps small secrets encrypted in two ways: string values for SharedPreferences are sealed with
 * AES-GCM under a key held in the Android keystore, and whole files go through Jetpack Security's
 * EncryptedFile with its master key. encrypt and decrypt share one stored format, a Base64 IV, a
 * pipe, then the Base64 ciphertext with its tag, so every value carries its own IV.
 * ensureKeystoreKey must have created the keystore alias before encrypt or decrypt can find a key.
 * encryptStoredValues is a one-time migration: it decrypts the listed preference entries with the
 * single IV kept in the preferences, re-encrypts each through encrypt with a fresh IV, and then
 * records a flag so it is skipped later.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.security.crypto.EncryptedFile;
import androidx.security.crypto.MasterKey;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.GCMParameterSpec;

import timber.log.Timber;

public class CredentialCrypto {

  /**
   * Preference keys of the per-user values that encryptStoredValues rewrites; with the six literal
   * keys used there they make up the fourteen migrated entries.
   */
  private final String userNameKey = "KEY_AUTH_USER_NAME";
  private final String communityNameKey = "KEY_AUTH_USER_COMMUNITYNAME";
  private final String favStoreIdKey = "KEY_AUTH_USER_FAVSTOREID";
  private final String favStoreNameKey = "KEY_AUTH_USER_FAVSTORENAME";
  private final String salesforceIdKey = "KEY_AUTH_USER_SALESFORCEID";
  private final String bvAuthTokenKey = "KEY_BV_AUTH_TOKEN";
  private final String bvUasTokenKey = "KEY_BV_UAS_TOKEN";
  private final String favStoreAddressKey = "KEY_AUTH_USER_FAVSTOREADDRESS";

  /**
   * Holds the encrypted entries as well as the iv_key value and the IS_IV_KEY_UPDATED flag read by
   * the migration; supplied by the caller and never replaced.
   */
  @NonNull
  private final SharedPreferences prefs;

  public CredentialCrypto(@NonNull SharedPreferences prefs) {
    this.prefs = prefs;
  }

  /**
   * Produces a fresh random IV for each encrypt call and hands it back Base64-encoded, 16
   * characters plus the line break Base64.DEFAULT appends, and encrypt puts that same text into
   * its output.
   */
  private String generateIv() {
    byte[] iv = new byte[12]; // 96-bit IV for GCM
    SecureRandom srand = new SecureRandom();
    srand.nextBytes(iv);
    return Base64.encodeToString(iv, Base64.DEFAULT);
  }

  /**
   * Loads the Android keystore and looks up the AES key by its alias without a password; encrypt
   * and decrypt call this on every operation instead of caching the key.
   */
  private Key getKeystoreKey() throws CertificateException, NoSuchAlgorithmException, IOException, KeyStoreException, UnrecoverableKeyException {
    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
    keyStore.load(null);
    return keyStore.getKey("KEY_ASTAR", null);
  }

  /**
   * Generates the AES key inside the Android keystore under the alias getKeystoreKey reads,
   * limited to GCM without padding. Randomized encryption is switched off because encrypt supplies
   * its own IV, which the keystore refuses for encryption when randomization is required; no user
   * authentication is needed to use the key.
   */
  private void createKeystoreKey() throws NoSuchProviderException, NoSuchAlgorithmException,
      InvalidAlgorithmParameterException {
    KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
    KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder("KEY_ASTAR",
        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
        .setRandomizedEncryptionRequired(false)
        .setUserAuthenticationRequired(false)
        .build();

    keyGenerator.init(keyGenParameterSpec);
    keyGenerator.generateKey();
  }

  /**
   * Reads the whole decrypted stream one byte at a time into memory and decodes it with a strict
   * UTF-8 decoder, so malformed bytes raise a CharacterCodingException; that, a missing file or a
   * failed decryption is logged and turns into null.
   */
  private String readEncryptedFile(EncryptedFile encryptedFile) {
    try (InputStream inputStream = encryptedFile.openFileInput()) {
      try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
        int nextByte = inputStream.read();
        while (nextByte != -1) {
          outputStream.write(nextByte);
          nextByte = inputStream.read();
        }
        return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(outputStream.toByteArray())).toString();
      }
    } catch (Exception exception) {
      Timber.e(exception.getMessage());
      return null;
    }
  }

  /**
   * Writes the UTF-8 bytes of secureData through EncryptedFile's stream, which encrypts as it
   * writes; the try-with-resources close completes the file.
   */
  private void writeEncryptedFile(EncryptedFile encryptedFile, String secureData) {
    try (OutputStream outputStream = encryptedFile.openFileOutput()) {
      outputStream.write(secureData.getBytes(StandardCharsets.UTF_8));
      outputStream.flush();
    } catch (Exception exception) {
      // The error only goes to Timber.e; the caller gets no signal that nothing was written.
      Timber.e(exception.getMessage());
    }
  }

  /**
   * Expects the form encrypt produces and returns null when either part is missing. Because
   * String.split drops trailing empty strings, an input such as "abc|" splits into one element and
   * returns null at once. Only InvalidKeyException and IOException are caught here; a tag mismatch
   * from a wrong IV or altered data leaves doFinal as an AEADBadTagException, a
   * BadPaddingException, for the caller.
   */
  @Nullable
  public String decrypt(@NonNull String s) throws UnrecoverableEntryException, CertificateException, NoSuchAlgorithmException,
      KeyStoreException, NoSuchPaddingException, BadPaddingException, IllegalBlockSizeException,
      InvalidAlgorithmParameterException {
    String[] encryptedArray = s.split("\\|");
    if (encryptedArray.length < 2) {
      return null;
    }

    String encodedIv = encryptedArray[0];
    String encodedEncryptedSavedData = encryptedArray[1];
    if (encodedEncryptedSavedData == null || encodedEncryptedSavedData.isEmpty()) {
      return null;
    }
    // Base64.decode throws the unchecked IllegalArgumentException on malformed input, which is not
    // caught here.
    byte[] encryptionIv = Base64.decode(encodedIv, Base64.DEFAULT);
    byte[] encryptedSavedData = Base64.decode(encodedEncryptedSavedData,
        Base64.DEFAULT);
    byte[] decryptedData;
    try {
      // The 128-bit tag length must match the one encrypt uses; GCM checks the tag in doFinal, so
      // data that fails it yields no plaintext.
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      GCMParameterSpec ivParamSpec = new GCMParameterSpec(128,
          encryptionIv);
      cipher.init(Cipher.DECRYPT_MODE, getKeystoreKey(), ivParamSpec);
      decryptedData = cipher.doFinal(encryptedSavedData);
    } catch (InvalidKeyException | IOException e) {
      Timber.e(e);
      return null;
    }
    String decryptedText = new String(decryptedData, StandardCharsets.UTF_8);
    return decryptedText;
  }

  /**
   * Seals the UTF-8 bytes of s with AES-GCM under the keystore key and a fresh IV, and returns IV
   * and ciphertext joined by a pipe in the form decrypt splits. The ciphertext is the plaintext
   * length plus the 16-byte tag: "hello" gives 5 + 16 = 21 bytes, or 28 Base64 characters.
   */
  @Nullable
  public String encrypt(@NonNull String s) throws NoSuchPaddingException, NoSuchAlgorithmException,
      UnrecoverableEntryException, CertificateException, KeyStoreException, IOException,
      InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
    String encoded = generateIv();
    if (TextUtils.isEmpty(encoded)) {
      throw new InvalidKeyException("Saved key missing from shared preferences");
    }
    byte[] iv = Base64.decode(encoded, Base64.DEFAULT);
    Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
    GCMParameterSpec ivParamSpec = new GCMParameterSpec(128, iv);
    cipher.init(Cipher.ENCRYPT_MODE, getKeystoreKey(), ivParamSpec);
    byte[] encryptedText = cipher.doFinal(s.getBytes(StandardCharsets.UTF_8));
    String encoded1 = Base64.encodeToString(encryptedText, Base64.DEFAULT);
    // Line breaks that Base64.DEFAULT adds are removed from the ciphertext part only; the IV part
    // stays as generateIv returned it.
    return encoded + "|" + encoded1.replaceAll("\n", "");
  }

  /**
   * Returns at once when IS_IV_KEY_UPDATED is already set. Every entry is decrypted with the
   * shared IV from getIvKey before any entry is rewritten, and each rewrite goes through encrypt,
   * which gives every value its own IV.
   */
  public void encryptStoredValues() {
    try {
      String ivKey = getIvKey();
      // if the flag is activated, we should not do this again
      boolean isFlagActive = isIvKeyUpdated();
      if (ivKey == null || isFlagActive) {
        return;
      }
      if (TextUtils.isEmpty(ivKey)) {
        throw new InvalidKeyException("Saved key missing from shared preferences");
      }
      // Each stored value holds ciphertext only, so prefixing the shared IV and a pipe rebuilds
      // the form decrypt expects. An absent entry reads as "", which yields "iv|", splits into one
      // part and decrypts to null, so that entry is skipped below.
      String iv = ivKey + "|";
      String desAuthUserId = decrypt(iv + prefs.getString("KEY_AUTH_USER_ID", ""));
      String desAuthAccessToken = decrypt(iv + prefs.getString("auth_access_token", ""));
      String desAuthRefreshToken = decrypt(iv + prefs.getString("auth_refresh_token", ""));
      String desAuthMobileHandshake = decrypt(iv + prefs.getString("auth_mobile_handshake", ""));
      String desAuthTokenType = decrypt(iv + prefs.getString("auth_token_type", ""));
      String desAuthLoginToken = decrypt(iv + prefs.getString("auth_login_token", ""));

      String desUserName = decrypt(iv + prefs.getString(userNameKey, ""));
      String desCommunityName = decrypt(iv + prefs.getString(communityNameKey, ""));
      String desFavStoreId = decrypt(iv + prefs.getString(favStoreIdKey, ""));
      String desFavStoreName = decrypt(iv + prefs.getString(favStoreNameKey, ""));
      String desSalesforceId = decrypt(iv + prefs.getString(salesforceIdKey, ""));
      String desFavStoreAddress = decrypt(iv + prefs.getString(favStoreAddressKey, ""));

      String desBVAuthToken = decrypt(iv + prefs.getString(bvAuthTokenKey, ""));
      String desBVUasToken = decrypt(iv + prefs.getString(bvUasTokenKey, ""));

      // Entries are saved with apply, which writes in the background; only values that decrypted
      // are replaced.
      if (desAuthUserId != null)
        prefs.edit().putString("KEY_AUTH_USER_ID", encrypt(desAuthUserId)).apply();
      if (desAuthAccessToken != null)
        prefs.edit().putString("auth_access_token", encrypt(desAuthAccessToken)).apply();
      if (desAuthRefreshToken != null)
        prefs.edit().putString("auth_refresh_token", encrypt(desAuthRefreshToken)).apply();
      if (desAuthMobileHandshake != null)
        prefs.edit().putString("auth_mobile_handshake", encrypt(desAuthMobileHandshake)).apply();
      if (desAuthTokenType != null)
        prefs.edit().putString("auth_token_type", encrypt(desAuthTokenType)).apply();
      if (desAuthLoginToken != null)
        prefs.edit().putString("auth_login_token", encrypt(desAuthLoginToken)).apply();

      if (desUserName != null)
        prefs.edit().putString(userNameKey, encrypt(desUserName)).apply();
      if (desCommunityName != null)
        prefs.edit().putString(communityNameKey, encrypt(desCommunityName)).apply();
      if (desFavStoreId != null)
        prefs.edit().putString(favStoreIdKey, encrypt(desFavStoreId)).apply();
      if (desFavStoreName != null)
        prefs.edit().putString(favStoreNameKey, encrypt(desFavStoreName)).apply();
      if (desSalesforceId != null)
        prefs.edit().putString(salesforceIdKey, encrypt(desSalesforceId)).apply();
      if (desFavStoreAddress != null)
        prefs.edit().putString(favStoreAddressKey, encrypt(desFavStoreAddress)).apply();

      if (desBVAuthToken != null)
        prefs.edit().putString(bvAuthTokenKey, encrypt(desBVAuthToken)).apply();
      if (desBVUasToken != null)
        prefs.edit().putString(bvUasTokenKey, encrypt(desBVUasToken)).apply();

      // The flag is saved with commit, which writes synchronously and reports failure; a false
      // result becomes an IOException, which the catch below logs.
      SharedPreferences.Editor editor = prefs.edit();
      editor.putBoolean("IS_IV_KEY_UPDATED", true);

      boolean didSavingSucceed = editor.commit();
      if (!didSavingSucceed) {
        Timber.e("Debug -- Saved keys unsuccessfully");
        throw new IOException("Debug -- Could not save keys");
      } else {
        Timber.d("Debug -- Saved keys successfully");
      }
    } catch (Exception exception) {
      Timber.e(exception);
    }
  }

  /**
   * Creates the keystore key only when its alias is absent, so repeated calls keep the existing
   * key and values encrypted under it stay readable; errors are only logged.
   */
  public void ensureKeystoreKey() {
    try {
      KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
      keyStore.load(null);
      if (!keyStore.containsAlias("KEY_ASTAR")) {
        createKeystoreKey();
      }
    } catch (Exception exception) {
      Timber.e(exception);
    }
  }

  /**
   * Builds a MasterKey on the library's default alias with the same 256-bit AES-GCM spec as
   * writeSecureFile, so both reach the same key, and opens directory/filePath as an EncryptedFile;
   * returns the decrypted text, or null when building the key or reading fails.
   */
  public String readSecureFile(Context context, File directory, String filePath) {
    try {
      final KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(MasterKey.DEFAULT_MASTER_KEY_ALIAS,
          KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
          .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
          .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
          .setKeySize(MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE)
          .build();

      final MasterKey masterKey = new MasterKey.Builder(context)
          .setKeyGenParameterSpec(spec)
          .build();

      EncryptedFile encryptedFile = new EncryptedFile.Builder(
          context,
          new File(directory, filePath),
          masterKey,
          EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
      ).build();

      return readEncryptedFile(encryptedFile);
    } catch (Exception exception) {
      Timber.e(exception.getMessage());
      return null;
    }
  }

  /**
   * Uses the same master key spec as readSecureFile so the file can be read back. An existing file
   * is deleted first because EncryptedFile refuses to open an output stream over a file that
   * already exists; if the delete fails, the open fails and writeEncryptedFile logs it.
   */
  public void writeSecureFile(Context context, File directory, String filePath, String secureData) {
    try {
      final KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(MasterKey.DEFAULT_MASTER_KEY_ALIAS,
          KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
          .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
          .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
          .setKeySize(MasterKey.DEFAULT_AES_GCM_MASTER_KEY_SIZE)
          .build();
      final MasterKey masterKey = new MasterKey.Builder(context)
          .setKeyGenParameterSpec(spec)
          .build();

      File targetFile = new File(directory, filePath);
      if (targetFile.exists() && targetFile.delete()) {
        Timber.i(targetFile.getName());
      }
      EncryptedFile encryptedFile = new EncryptedFile.Builder(
          context,
          new File(directory, filePath),
          masterKey,
          EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
      ).build();

      writeEncryptedFile(encryptedFile, secureData);
    } catch (Exception exception) {
      Timber.e(exception.getMessage());
    }
  }

  /**
   * Returns the IV stored under iv_key, falling back to a built-in default string when the entry
   * is absent.
   */
  private String getIvKey() {
    return prefs.getString("iv_key", "NzY1NDMyMTAvLi0s");
  }

  /**
   * Reads the migration flag, false when it has never been saved.
   */
  private boolean isIvKeyUpdated() {
    return prefs.getBoolean("IS_IV_KEY_UPDATED", false);
  }
}
