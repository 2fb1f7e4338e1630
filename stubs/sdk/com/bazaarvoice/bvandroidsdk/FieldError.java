// Stand-in for the Bazaarvoice Android SDK (conversations): FieldError, an error on one form field.
package com.bazaarvoice.bvandroidsdk;

/** An error on one submitted form field, e.g. field "usernickname" with ERROR_FORM_DUPLICATE. */
public class FieldError {
  private final String field;
  private final String code;
  private final String message;

  FieldError(String field, String code, String message) {
    this.field = field;
    this.code = code;
    this.message = message;
  }

  public String getField() {
    return field;
  }

  public String getCode() {
    return code;
  }

  public String getMessage() {
    return message;
  }
}
