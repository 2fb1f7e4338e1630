package model;

import androidx.annotation.NonNull;

/**
 * The result of a newsletter update (AccountRepository.login): the server's timestamp and status
 * code, as PairMapper copies them from the status reply.
 */
public class NewsletterResponse {

    @NonNull
    private final String timestamp;
    @NonNull
    private final String statusCode;

    public NewsletterResponse(@NonNull String timestamp, @NonNull String statusCode) {
        this.timestamp = timestamp;
        this.statusCode = statusCode;
    }

    @NonNull
    public String getTimestamp() {
        return timestamp;
    }

    @NonNull
    public String getStatusCode() {
        return statusCode;
    }
}
