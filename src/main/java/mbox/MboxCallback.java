package mbox;

import androidx.annotation.NonNull;

/**
 * Receives the content that the personalisation service returns for an mbox (a named content
 * location on a screen).
 */
public interface MboxCallback {

    void onMboxContentLoaded(@NonNull String mboxName, @NonNull String content);

    void onMboxContentFailed(@NonNull String mboxName);
}
