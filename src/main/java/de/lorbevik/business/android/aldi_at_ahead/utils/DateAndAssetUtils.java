/*
 * Checks timestamp strings in the pattern dd.MM.yyyy HH:mm:ss and reads JSON assets. The date
 * methods parse in the default time zone and return false for null or unparseable input instead of
 * throwing. readBvsdkConfig picks a staging or production asset from the AppConfig flags and
 * returns null when reading fails. readMockJson joins the lines of a file under
 * shared_repo/mock_json.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import de.lorbevik.business.android.aldi_at_ahead.AppConfig;
import timber.log.Timber;

public class DateAndAssetUtils {

    private DateAndAssetUtils(){
    }

    public static boolean isFutureDateTime(String dateTime) {
        if (dateTime != null) {
            try {
                final Calendar calendar = Calendar.getInstance();
                final Calendar now_calendar = Calendar.getInstance();

                final SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                calendar.setTime(sdf.parse(dateTime));

                return calendar.after(now_calendar);

            } catch (ParseException ex) {
                Timber.d(ex);
            }
        }
        return false;
    }

    /**
     * True only when the current timestamp is strictly later than the previous one plus one hour.
     * Example: previous 10:00:00 and current 11:00:01 on the same day give true, but exactly
     * 11:00:00 gives false.
     */
    public static boolean isAfterOneHourFrom(String pickupTimePreviousStatus, String pickupTimeCurrentStatus) {
        if (pickupTimePreviousStatus != null && pickupTimeCurrentStatus != null) {
            try {
                // pickupstatus timestamp
                Calendar pickupStatuscal = Calendar.getInstance();
                Calendar previousStatuscal = Calendar.getInstance();

                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                previousStatuscal.setTime(sdf.parse(pickupTimePreviousStatus));
                previousStatuscal.add(Calendar.HOUR_OF_DAY, 1);

                pickupStatuscal.setTime(sdf.parse(pickupTimeCurrentStatus));

                return pickupStatuscal.after(previousStatuscal);

            } catch (ParseException ignored) {
            }
        }
        return false;
    }

    public static String readBvsdkConfig(Context context) throws IOException {
        String fileAssetName = "bvsdk_config_prod.json";

        // Only the test and QA flags switch to the staging file; every other build reads the
        // production file.
        if (AppConfig.IS_TEST1 || AppConfig.IS_TEST2 || AppConfig.IS_QA1 || AppConfig.IS_QA2) {
            fileAssetName = "bvsdk_config_staging.json";
        }

        String json = null;

        // The buffer is sized from available() and filled by one read. Any exception is logged and
        // leaves json null.
        try (InputStream is = context.getAssets().open(fileAssetName)) {
            int size = is.available();
            byte[] buffer = new byte[size];

            is.read(buffer);
            json = new String(buffer, StandardCharsets.UTF_8);

        } catch (Exception ex) {
            Timber.e(ex);
        }

        return json;
    }

    public static String readMockJson(@NonNull AssetManager assets, @NonNull String jsonFileName) {
        // Lines are appended without separators, so line breaks are dropped. On IOException,
        // whatever was read so far is returned, which may be empty.
        StringBuilder stringBuilder = new StringBuilder();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(assets.open("shared_repo/mock_json/" + jsonFileName)))) {
            String line;
            while ((line = br.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            Timber.e(e);
        }

        return stringBuilder.toString();
    }
}
