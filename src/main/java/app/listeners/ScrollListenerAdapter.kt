package app.listeners

import androidx.recyclerview.widget.RecyclerView

/**
 * A class of [RecyclerView.OnScrollListener] that provides default implementation for
 * all events.
 */
internal open class ScrollListenerAdapter : RecyclerView.OnScrollListener() {
    /**
     * No-op defaults, so a subclass overrides just the scroll events it needs.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
}
