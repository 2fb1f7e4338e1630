/*
 * Turns incoming push data messages into system notifications that open MainActivity.
 * onMessageReceived reads the message id, the ids, the text and the link from the data map, and
 * loads optional images into fields. showNotification then reads those fields to choose the
 * notification style. onNewToken replaces the stored token with the result of the injected
 * TokenUseCase, so tokenUseCase must be injected before either callback runs.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;

import de.lorbevik.business.android.aldi_at_ahead.domain.usecase.TokenUseCase;
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.MainActivity;
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ImageUtils;
import de.lorbevik.business.android.aldi_hu.R;

import javax.inject.Inject;

import remoteconfig.TokenStore;

import timber.log.Timber;

public class PushNotificationService extends BasePushService {

  @Inject
  TokenUseCase tokenUseCase;

  /**
   * Shared between onMessageReceived and showNotification; it is set for each message just before
   * that message's notification is built.
   */
  private Bitmap largeIcon;
  private Bitmap bigPicture;

  @Override
  public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

    // Falls back to 1 when "_mId" is missing or not an integer. Messages without a valid id
    // therefore share notification id 1 and replace one another.
    int messageId = CommonUtils.parseIntOrDefault(remoteMessage.getData().get("_mId"), 1);
    String dataId = remoteMessage.getData().get("_dId");
    String body = remoteMessage.getData().get("_msg");
    String title = remoteMessage.getData().get("title");

    // "deepLink" takes priority; "uri" is read only when it is absent.
    String uri = remoteMessage.getData().get("deepLink");

    if(uri == null){
        uri = remoteMessage.getData().get("uri");
    }

    // images belong to a single message
    largeIcon = null;
    bigPicture = null;

    if (remoteMessage.getData().get("imageURL") != null) {
      // The URL is read only when the key holds a non-null value.
      largeIcon = ImageUtils.loadBitmapFromUrl(remoteMessage.getData().get("imageURL"));
    }

    if (remoteMessage.getData().get("previewImageURL") != null) {
      bigPicture = ImageUtils.loadBitmapFromUrl(remoteMessage.getData().get("previewImageURL"));
    }

      Intent notificationIntent = new Intent(this, MainActivity.class);
      notificationIntent.putExtra("_dId", dataId);
      notificationIntent.putExtra("_mId", messageId);

      // Marks the launch as coming from a notification. The message and data ids travel as extras
      // for MainActivity.
      notificationIntent.putExtra("notification", "notification");
      notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

      if(uri != null) {
          // Uri.parse does not validate, so any non-null string becomes the intent's data.
          notificationIntent.setData(Uri.parse(uri));
      }

      showNotification(notificationManager, messageId, body, title, createPendingIntent(notificationIntent));
  }

  private void showNotification(NotificationManager notificationManager,
                                int messageId,
                                String body,
                                String title,
                                PendingIntent pendingIntent) {
    // Channel id and name come from string resources, so every notification uses the same channel.
    String CHANNEL_ID = getString(R.string.default_notification_channel_id);
    String CHANNEL_NAME = getString(R.string.default_notification_channel_name);

    NotificationCompat.Builder notificationBuilder =
        new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
            .setSmallIcon(R.drawable.notification_icon)
            .setColor(ContextCompat.getColor(this, R.color.notificationicon_color))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(body));

    // setStyle replaces the BigTextStyle. With only a large icon, bigPicture is passed as null.
    if (bigPicture != null || largeIcon != null) {
      notificationBuilder
          .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigPicture).bigLargeIcon(largeIcon)).setLargeIcon(largeIcon);

    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Creating a channel whose id already exists does not change it, so calling this for each
      // message keeps the first settings.
      NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
      if (notificationManager != null) {
        notificationManager.createNotificationChannel(channel);
      }
    }

    if (notificationManager != null) {
      // Posting with an existing id replaces the notification already shown under that id.
      notificationManager.notify(messageId, notificationBuilder.build());
    }
  }

  @SuppressLint("UnspecifiedImmutableFlag")
  private PendingIntent createPendingIntent(Intent notificationIntent) {
    PendingIntent contentIntent;
    // From Android S a mutability flag must be given. The request code is the message id, so each
    // notification id gets its own PendingIntent, and FLAG_UPDATE_CURRENT gives it the newest
    // extras.
    int requestCode = notificationIntent.getIntExtra("_mId", 1);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      // FLAG_IMMUTABLE prevents the receiver from changing the intent's extras or data.
      contentIntent =
          PendingIntent.getActivity(this, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    } else {
      contentIntent =
          PendingIntent.getActivity(this, requestCode, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
    return contentIntent;
  }

  @Override
  public void onNewToken(@NonNull String tkn) {
    Timber.d("New token from firebase: %s", tkn);
    TokenStore.setToken(tokenUseCase.execute().blockingGet());
  }

}
