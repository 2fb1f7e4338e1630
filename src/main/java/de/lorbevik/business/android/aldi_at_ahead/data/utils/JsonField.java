/*
 * Names the JSON field under which JsonConverterFactory wraps an annotated request parameter; it
 * is kept at runtime so the factory can find it through reflection.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface JsonField {
    String value();
}
