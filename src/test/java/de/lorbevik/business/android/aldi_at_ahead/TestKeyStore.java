/*
 * Stands in for the device key store under the name AndroidKeyStore, offering a KeyStore and an
 * AES KeyGenerator that share the static KEYS map. A key the generator makes under a spec's alias
 * is the key the store later returns for that alias. install() has to run before the app first
 * asks for the AndroidKeyStore key store. Keys last only as long as the test process.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The device's AndroidKeyStore, which Robolectric lacks, for the app's encrypted preferences:
 * AES keys generated under an alias and kept in memory.
 */
public final class TestKeyStore extends Provider {
  /**
   * Shared by every Generator and Store instance and guarded by locking on itself, so keys made on
   * one thread are seen on another.
   */
  private static final Map<String, SecretKey> KEYS = new HashMap<>();

  private TestKeyStore() {
    super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for tests");
    // Each service hands out a fresh Store or Generator per request; the state they share is KEYS.
    putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
      @Override public Object newInstance(Object param) { return new Store(); }
    });
    putService(new Service(this, "KeyGenerator", "AES", Generator.class.getName(), null, null) {
      @Override public Object newInstance(Object param) { return new Generator(); }
    });
  }

  public static void install() {
    // Adds the provider only when none by that name is registered, so repeated calls across tests
    // register it once per JVM.
    if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(new TestKeyStore());
  }

  static final class Generator extends KeyGeneratorSpi {
    private String alias;
    /**
     * Used when the spec gives no positive key size.
     */
    private int size = 256;

    @Override protected void engineInit(SecureRandom random) {}

    @Override protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
      // Any spec that is not a KeyGenParameterSpec fails here with a ClassCastException.
      alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
      if (((KeyGenParameterSpec) spec).getKeySize() > 0) size = ((KeyGenParameterSpec) spec).getKeySize();
    }

    @Override protected void engineInit(int keysize, SecureRandom random) { size = keysize; }

    @Override protected SecretKey engineGenerateKey() {
      try {
        // The key bytes come from the JDK's SunJCE provider, named explicitly; this provider only
        // records the result under the alias.
        KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
        generator.init(size);
        SecretKey key = generator.generateKey();
        // A second key for the same alias replaces the first.
        synchronized (KEYS) { KEYS.put(alias, key); }
        return key;
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
  }

  static final class Store extends KeyStoreSpi {
    /**
     * Passwords are ignored; an unknown alias answers null.
     */
    @Override public Key engineGetKey(String alias, char[] password) { synchronized (KEYS) { return KEYS.get(alias); } }
    @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
    @Override public Certificate engineGetCertificate(String alias) { return null; }
    /**
     * No creation time is kept, so the current time is returned.
     */
    @Override public Date engineGetCreationDate(String alias) { return new Date(); }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      // Only secret keys can be stored; any other key type fails the cast.
      synchronized (KEYS) { KEYS.put(alias, (SecretKey) key); }
    }
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
      throw new UnsupportedOperationException();
    }
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
      throw new UnsupportedOperationException();
    }
    @Override public void engineDeleteEntry(String alias) { synchronized (KEYS) { KEYS.remove(alias); } }
    @Override public Enumeration<String> engineAliases() { synchronized (KEYS) { return Collections.enumeration(KEYS.keySet()); } }
    @Override public boolean engineContainsAlias(String alias) { synchronized (KEYS) { return KEYS.containsKey(alias); } }
    @Override public int engineSize() { synchronized (KEYS) { return KEYS.size(); } }
    /**
     * Only key entries are ever kept, so holding the alias means holding a key.
     */
    @Override public boolean engineIsKeyEntry(String alias) { return engineContainsAlias(alias); }
    @Override public boolean engineIsCertificateEntry(String alias) { return false; }
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    /**
     * Storing and loading do nothing, so load(null, null) succeeds and nothing is written
     * anywhere.
     */
    @Override public void engineStore(OutputStream stream, char[] password) {}
    @Override public void engineLoad(InputStream stream, char[] password) {}
  }
}
