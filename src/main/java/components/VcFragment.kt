package components

import androidx.fragment.app.Fragment

/**
 * A tab page of the recipe details page (the ingredient list). The page that hosts the tabs
 * implements [Listener]; the tab hands its add-to-basket taps to it.
 */
open class VcFragment : Fragment() {

    interface Listener {
        /** Adds the products of every ingredient of the recipe to the basket. */
        fun addAllIngredientsToBasket()

        /** Adds the product of the ingredient at [position] to the basket. */
        fun addRecipeItemToBasket(position: Int)
    }

    /** The hosting page when it implements [Listener]; null while detached. */
    protected val listener: Listener?
        get() = parentFragment as? Listener
}
