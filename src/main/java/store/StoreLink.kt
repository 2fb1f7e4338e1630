package store

/** A link (such as a product's category) as the app keeps it: its title, URL and type. */
data class StoreLink(val title: String, val url: String, val type: String)
