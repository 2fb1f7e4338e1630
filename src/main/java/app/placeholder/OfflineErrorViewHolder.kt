package app.placeholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding.OfflineErrorSkeletonBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import listeners.OfflineRetryListener

/**
 * The offline row of a list: shown when the next page could not load for want of a connection;
 * its button retries once the device is online.
 */
class OfflineErrorViewHolder(
    private val binding: OfflineErrorSkeletonBinding,
    private val retryListener: OfflineRetryListener
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.primaryButton.setOnClickListener { retryListener.reloadIfOnline() }
    }

    fun bind(hasOfflineError: Boolean) {
        if (hasOfflineError) binding.root.show() else binding.root.hide()
    }
}
