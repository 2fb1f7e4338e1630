/*
 * Declares the entry point that fills a PushNotificationService's injected fields.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

public interface PushNotificationServiceInjector {

  void inject(PushNotificationService service);

}
