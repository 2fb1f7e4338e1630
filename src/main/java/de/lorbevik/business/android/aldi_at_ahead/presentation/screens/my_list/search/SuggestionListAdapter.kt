/*
 * Renders my-list search suggestions in a RecyclerView through a ListAdapter, which diffs each
 * submitted list with DiffCallback so that only changed rows are rebound. onCreateViewHolder
 * inflates each row and SuggestionViewHolder.bind fills it by setting the view model on the data
 * binding. bind also routes row clicks to the SuggestionItemClickListener given to the adapter.
 * The holder can show or hide an inline confirmation text after an item has been added.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.my_list.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SuggestionItemBinding
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.ViewAnimations
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_hu.R
import suggestions.MyListSuggestionViewModel
import io.reactivex.functions.Action

class SuggestionListAdapter(private val listener: SuggestionItemClickListener) :
    ListAdapter<MyListSuggestionViewModel, SuggestionListAdapter.SuggestionViewHolder>(DiffCallback) {

    companion object {
        /**
         * DiffUtil helps efficiently deal with the list changes.
         */
        private val DiffCallback = object : DiffUtil.ItemCallback<MyListSuggestionViewModel>() {
            // Rows are matched by id alone, so a match whose state or title changed is rebound in
            // place rather than removed and reinserted.
            override fun areItemsTheSame(oldItem: MyListSuggestionViewModel,
                                         newItem: MyListSuggestionViewModel): Boolean {
                return oldItem.getId() == newItem.getId()
            }

            // Id, state and title are compared: the typed-text entry keeps id "0", so a new typed
            // text rebinds the row (its text and its click item).
            override fun areContentsTheSame(oldItem: MyListSuggestionViewModel, newItem: MyListSuggestionViewModel): Boolean {
                return oldItem.getId() == newItem.getId() && oldItem.getState() == newItem.getState() && oldItem.title == newItem.title
            }
        }
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        // The item is looked up from the position argument, not from the holder's current adapter
        // position.
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        // Wrapping the parent context in AppTheme and cloning the inflater with it makes each row
        // inflate with that theme, whatever theme the parent carries.
        val context = ContextThemeWrapper(parent.context, R.style.AppTheme)
        val layoutInflater = LayoutInflater.from(parent.context).cloneInContext(context)
        val binding = DataBindingUtil.inflate<SuggestionItemBinding>(
            layoutInflater,
            R.layout.view_suggestion_list, parent, false)
        return SuggestionViewHolder(binding, listener)
    }

    class SuggestionViewHolder(
        private val binding: SuggestionItemBinding,
        private val listener: SuggestionItemClickListener,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MyListSuggestionViewModel) {
            binding.viewModel = item
            // The position is read when the click happens, so it follows moves made after binding,
            // while item is the one captured at bind time.
            binding.suggestionItemLayout.setOnClickListener { listener.onItemClick(bindingAdapterPosition, item) }
        }

        fun showAddedMessage(action: Action?, isGuest: Boolean, productName: String?, listName: String?) {
            binding.myListAddedText.setTextColor(ContextCompat.getColor(binding.root.context, R.color.darkGrey))
            binding.myListAddedText.setBackgroundColor(
                ContextCompat.getColor(binding.root.context,
                    R.color.lightBlue40))
            // Guests see the template filled in order with productName and listName. Logged-in
            // users get a fixed text, and both names are ignored.
            if(isGuest) {
                val template = binding.root.context.resources.getString(R.string.guest_wishlist_snackbar_added)
                val message = String.format(template, productName, listName)
                binding.myListAddedText.text = message
            } else {
                binding.myListAddedText.text = binding.root.context.resources.getString(R.string.loggedin_wishlist_snackbar_added)
            }
            // The action is optional; with a null action the callback passed to showErrorBar does
            // nothing.
            ViewAnimations.showErrorBar(binding.myListAddedText) { if(action != null) action.run() }
        }

        fun hideAddedMessage() {
            binding.myListAddedText.hide()
        }
    }

    interface SuggestionItemClickListener {
        fun onItemClick(position: Int, item: MyListSuggestionViewModel)
    }

    interface KeyboardVisibilityListener{
        fun onKeyboardVisibilityChanged(isVisible: Boolean)
    }
}
