package repository;

import io.reactivex.Single;

/**
 * Remembers which one-time tooltips the user has already seen, by tooltip key.
 */
public interface TooltipRepository {

    Single<Boolean> isTooltipShown(String key);
}
