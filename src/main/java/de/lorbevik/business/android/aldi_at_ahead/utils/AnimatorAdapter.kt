package de.lorbevik.business.android.aldi_at_ahead.utils

import android.animation.AnimatorListenerAdapter

/**
 * Animator listener with empty callbacks; subclasses override only the ones they need.
 */
abstract class AnimatorAdapter : AnimatorListenerAdapter()
