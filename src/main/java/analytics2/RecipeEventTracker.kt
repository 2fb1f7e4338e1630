/*
 * Sends recipe save and unsave actions and add-ingredients actions through AnalyticsTracker. Each
 * one also puts its own event name into the context map as a "1" flag.
 */
package analytics2

object RecipeEventTracker {

    @JvmStatic
    fun trackRecipeToggle(code: String, screenName: String, enabled: Boolean, mboxId: String?) {
        // The same name is used as the action name and, through buildParams, as the flag key.
        val eventType = if (enabled) "e_add_recipe_to_myrecipe" else "e_remove_recipe_from_myrecipe"
        AnalyticsTracker.trackAction(
            eventType, buildParams(code, screenName, eventType, mboxId)
        )
    }

    @JvmStatic
    fun trackAddIngredients() {
        with(AnalyticsTracker) {
            val contextData = newContextData().apply {
                put("e_add_ingredients_to_list", "1")
            }

            trackAction("e_add_ingredients_to_list", contextData)
        }
    }

    @JvmStatic
    fun trackAddAllIngredients() {
        with(AnalyticsTracker) {
            val contextData = newContextData().apply {
                put("e_add_all_ingredients_to_list", "1")
            }

            trackAction("e_add_all_ingredients_to_list", contextData)
        }
    }

    private fun buildParams(
        code: String,
        screenName: String,
        eventType: String,
        mboxId: String?
    ) = AnalyticsTracker.newContextData().apply {
        // Code "r1" gives ";hu_r1;;;hu_r1". A null or blank mboxId is left out.
        put("&&products", ";${withHuPrefix(code)};;;${withHuPrefix(code)}")
        mboxId?.takeIf { it.trim().isNotEmpty() }?.let {
            put("ev_mboxId", it)
        }
        put("ev_pagename", screenName)
        put(eventType, "1")
    }

    // Prefixes a code with the "hu" market code.
    private fun withHuPrefix(value: String): String = String.format("%s_%s", "hu", value)

}
