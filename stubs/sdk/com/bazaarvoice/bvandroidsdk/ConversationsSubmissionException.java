// Stand-in for the Bazaarvoice Android SDK (conversations): ConversationsSubmissionException.
package com.bazaarvoice.bvandroidsdk;

import java.util.Collections;
import java.util.List;

/**
 * A failed submission: the field errors and request errors that the backend returned, or, when the
 * backend could not be reached or answered garbage, none of them and a message with the cause.
 */
public class ConversationsSubmissionException extends Exception {
  private final List<FieldError> fieldErrors;
  private final List<Error> errors;

  ConversationsSubmissionException(String message, List<FieldError> fieldErrors, List<Error> errors) {
    super(message);
    this.fieldErrors = Collections.unmodifiableList(fieldErrors);
    this.errors = Collections.unmodifiableList(errors);
  }

  ConversationsSubmissionException(String message, Throwable cause) {
    super(message, cause);
    this.fieldErrors = Collections.emptyList();
    this.errors = Collections.emptyList();
  }

  public List<FieldError> getFieldErrors() {
    return fieldErrors;
  }

  public List<Error> getErrors() {
    return errors;
  }
}
