package app.databinding.adapters

import android.widget.TextView
import androidx.databinding.BindingAdapter
import de.lorbevik.business.android.aldi_hu.R
import java.util.Locale

/**
 * This class contains binding adapters for views.
 */
object RecipeBindingAdapters {
    @BindingAdapter("recipeDifficulty")
    @JvmStatic
    fun bindRecipeDifficulty(view: TextView, difficulty: String?) {
        if (difficulty == null) {
            return
        }
        // Difficulty is matched as a string code "1" to "3". Any other value gets the unknown
        // label, while null returns earlier without changing the text.
        val difficultyText: String = when (difficulty) {
            "1" -> view.context.getString(R.string.recipe_difficultyeasy_label)
            "2" -> view.context.getString(R.string.recipe_difficultymoderate_label)
            "3" -> view.context.getString(R.string.recipe_difficultydifficult_label)
            else -> view.context.getString(R.string.recipe_difficultyunknown_label)
        }
        view.text = difficultyText
    }

    /**
     * Binds recipe time to passed TextView.
     * @param textView Instance of TextView into which Time should be set.
     * @param minutes An int which presents minutes.
     */
    @BindingAdapter("recipeTime")
    @JvmStatic
    fun bindRecipeTime(
        textView: TextView,
        minutes: Int
    ) {
        // The singular form is used only for exactly 1: 1 gives the minute text, while 0 or 5 give
        // the minutes text.
        val text = textView.context.getString(
            if (minutes != 1) R.string.time_minutes_text else R.string.time_minute_text
        )
        // Locale.ROOT keeps digit formatting the same whatever the device locale.
        textView.text = String.format(Locale.ROOT, text, minutes)
    }
}
