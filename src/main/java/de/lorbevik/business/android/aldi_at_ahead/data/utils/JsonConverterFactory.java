/*
 * Retrofit converter factory that wraps a request parameter annotated with JsonField in a
 * one-field JSON object named by the annotation, serialised with the given Gson. Parameters
 * without the annotation are handed to the base Converter.Factory implementation, which returns
 * null, so Retrofit asks the next registered factory.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {

    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json");

    private final Gson gson;

    public static JsonConverterFactory create(@NonNull Gson gson) {
        return new JsonConverterFactory(gson);
    }

    private JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public @Nullable Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit
    ) {
        // Only the first JsonField on the parameter is used.
        for (Annotation annotation : parameterAnnotations) {
            if (annotation instanceof JsonField) {
                return new JsonRequestBodyConverter<>(gson,((JsonField) annotation).value());
            }
        }
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    private final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        private final Gson gson;
        private final String fieldName;

        private JsonRequestBodyConverter(Gson gson, String fieldName) {
            this.gson = gson;
            this.fieldName = fieldName;
        }

        @Override
        public RequestBody convert(@NonNull T value) {
            // With field "user" and value {"id":1}, the body becomes {"user":{"id":1}}, sent as
            // application/json.
            JsonElement valueObject = gson.toJsonTree(value);
            JsonObject json = new JsonObject();
            json.add(fieldName, valueObject);
            return RequestBody.create(gson.toJson(json), jsonMediaType());
        }
    }

    static MediaType jsonMediaType() {
        return JSON_MEDIA_TYPE;
    }
}
