/*
 * Carries a locale id and a locale string as an App Center ingestion model, reading and writing
 * them as JSON under the keys localId and locale. Equality and hash code use both fields and
 * handle nulls, so logs with the same values, or with both values null, compare equal.
 */
package telemetry.models;

import com.microsoft.appcenter.ingestion.models.json.JSONUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import com.microsoft.appcenter.ingestion.models.Model;

public class LocaleLog implements Model {

    /**
     * String of local id.
     */
    private String localId;

    /**
     * String of locale.
     */
    private String locale;

    @Override
    public void read(JSONObject object) {
        // optString with a null fallback leaves a missing key as null rather than an empty string.
        setLocalId(object.optString("localId", null));
        setLocale(object.optString("locale", null));
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null || getClass() != obj.getClass()) {
            return false;
        }

        LocaleLog localeLog = (LocaleLog) obj;

        if(localId != null ? !localId.equals(localeLog.localId) : localeLog.localId != null) {
            return false;
        }
        return locale != null ? locale.equals(localeLog.locale) : localeLog.locale == null;
    }

    @Override
    public void write(JSONStringer writer) throws JSONException {
        JSONUtils.write(writer, "localId", getLocalId());
        JSONUtils.write(writer, "locale", getLocale());
    }

    @Override
    public int hashCode() {
        // Mirrors equals: a null field contributes 0, so a log with both fields null hashes to 0,
        // and one with only locale set hashes to locale.hashCode().
        int result = localId != null ? localId.hashCode() : 0;
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        return result;
    }

    public String getLocalId() {
        return localId;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocalId(String id) {
        localId = id;
    }

    public void setLocale(String title) {
        locale = title;
    }
}
