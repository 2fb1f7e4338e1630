/*
 * Reduces a PlatformResponse to one flat string map. Entries of platformResponse.a().a() whose a()
 * is "IOS" are dropped first. Of the rest, the first whose a() is "ANDROID" is chosen, else the
 * first with a non-null b(); with neither, an empty HashMap is returned. The chosen entry's b()
 * holds maps, and each adds one pair to the result.
 */
package de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.aem.tiles;

import androidx.annotation.NonNull;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import de.lorbevik.business.android.aldi_at_ahead.data.entity.mapper.EntityMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import platform.PlatformDescription;
import platform.PlatformResponse;

public class PlatformDescriptionMapper extends EntityMapper<PlatformResponse, Map<String, String>> {

    private static final String IGNORE_DESCRIPTION = "IOS";
    private static final String ACCEPTED_DESCRIPTION = "ANDROID";

    @Inject
    public PlatformDescriptionMapper() {
    }

    @NonNull
    @Override
    public Map<String, String> map(@NonNull PlatformResponse platformResponse) {

        // IOS entries are removed before both lookups, so the non-null-b() fallback below can
        // never pick one.
        final List<PlatformDescription> platformDescriptionItems = Stream.of(platformResponse.a().a())
                .filterNot(PlatformDescriptionMapper::isIosDescription)
                .toList();

        PlatformDescription platformDescription = Stream.of(platformDescriptionItems)
                .filter(PlatformDescriptionMapper::isAndroidDescription)
                .findFirst()
                .orElse(null);

        // Example: entries [IOS, WEB with b(), ANDROID] give ANDROID; [IOS, OTHER with null b(),
        // WEB with b()] give WEB through this fallback.
        if (platformDescription == null) {
            platformDescription = Stream.of(platformDescriptionItems)
                    .filter(PlatformDescriptionMapper::hasValues)
                    .findFirst()
                    .orElse(null);
        }

        if (platformDescription == null) {
            return new HashMap<>();
        }

        // Only the first key of each inner map, in its iteration order, is kept, together with
        // that key's value. Example: maps {k1=v1, k3=v3} and {k2=v2} yield {k1=v1, k2=v2}.
        return Stream.of(platformDescription.b())
                .collect(Collectors.toMap(PlatformDescriptionMapper::firstKey, PlatformDescriptionMapper::firstValue));
    }

    private static boolean hasValues(PlatformDescription item) {
        return item.b() != null;
    }

    private static boolean isAndroidDescription(PlatformDescription input) {
        return ACCEPTED_DESCRIPTION.equals(input.a());
    }

    private static boolean isIosDescription(PlatformDescription input) {
        return IGNORE_DESCRIPTION.equals(input.a());
    }

    private static String firstKey(Map<String, String> map) {
        return map.keySet().iterator().next();
    }

    private static String firstValue(Map<String, String> map) {
        return map.get(map.keySet().iterator().next());
    }
}
