// Stand-in for the Bazaarvoice Android SDK (conversations): ConversationsSubmissionCallback.
package com.bazaarvoice.bvandroidsdk;

/** Result of an asynchronous submission, delivered on the main thread. */
public interface ConversationsSubmissionCallback<T> {
  void onSuccess(T response);

  void onFailure(ConversationsSubmissionException exception);
}
