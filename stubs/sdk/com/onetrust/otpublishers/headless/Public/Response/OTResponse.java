// Stand-in for the OneTrust headless SDK (com.onetrust.cmp:native-sdk): OTResponse.
package com.onetrust.otpublishers.headless.Public.Response;

/** What startSDK reports: a type, a code, a message and the data as a JSON string. */
public class OTResponse {
  private final String responseType;
  private final int responseCode;
  private final String responseMessage;
  private final String responseData;

  public OTResponse(String responseType, int responseCode, String responseMessage,
      String responseData) {
    this.responseType = responseType;
    this.responseCode = responseCode;
    this.responseMessage = responseMessage;
    this.responseData = responseData;
  }

  public String getResponseData() {
    return responseData;
  }

  @Override
  public String toString() {
    return "OTResponse{responseType='" + responseType + "', responseCode=" + responseCode
        + ", responseMessage='" + responseMessage + "'}";
  }
}
