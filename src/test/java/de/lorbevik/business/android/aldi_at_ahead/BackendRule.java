package de.lorbevik.business.android.aldi_at_ahead;

import backend.BackendServer;
import org.junit.rules.ExternalResource;

/**
 * For a test class: installs the test key store, starts the backend stand-in on a free loopback
 * port and points the app at it (system property backend.url); stops it after the class.
 */
public final class BackendRule extends ExternalResource {
  private BackendServer server;

  @Override
  protected void before() throws Throwable {
    TestKeyStore.install();
    server = BackendServer.start(0);
    System.setProperty("backend.url", "http://127.0.0.1:" + server.port() + "/");
  }

  @Override
  protected void after() {
    server.stop();
  }

  public int port() {
    return server.port();
  }
}
