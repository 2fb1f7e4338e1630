/*
 * Shows MultiLanguageListViewModel entries in a RecyclerView, with each row a data-bound view that
 * has a checkbox. The caller fills the list with setLanguages or replaces it with updateLanguages,
 * and rows bind from the shared languageList. A tap on either the row or its checkbox marks that
 * entry enabled, checks the box and reports the position to the OnLanguageSelectedListener.
 * Enabling one entry leaves the others unchanged here, and the checked state shown on rebind comes
 * only from each entry's enabled flag.
 */
package app.ui.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.ViewLanguageSelectionBinding
import de.lorbevik.business.android.aldi_at_ahead.utils.CollectionUtils
import de.lorbevik.business.android.aldi_hu.R
import viewmodels.MultiLanguageListViewModel

/**
 * Adapter for populating the language list
 */
class LanguageListAdapter(private val listener: OnLanguageSelectedListener) :
    RecyclerView.Adapter<LanguageListAdapter.LanguageViewHolder>() {
    private val languageList: MutableList<MultiLanguageListViewModel> = ArrayList()
    private var preSelectedLanguage: String? = null

    /**
     * Holder for a multi language item
     */
    inner class LanguageViewHolder(val binding: ViewLanguageSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MultiLanguageListViewModel, position: Int) {
            binding.item = item
            // Both listeners capture the position given at bind time, so a row must be rebound
            // after the list changes for taps to reach the right entry.
            binding.checkBox.setOnClickListener { selectLanguage(position) }
            binding.root.setOnClickListener { selectLanguage(position) }
        }

        private fun selectLanguage(position: Int) {
            if (CollectionUtils.isNotEmpty(languageList)) {
                // Sets the flag on the model object in the list, so it stays set until
                // setLanguages or updateLanguages replaces the list.
                languageList[position].enabled = true
                binding.checkBox.isChecked = true
                if (position != RecyclerView.NO_POSITION) {
                    listener.onLanguageSelected(position)
                }
            }
        }
    }

    fun setLanguages(languageListModels: List<MultiLanguageListViewModel>, preSelectedLanguage: String) {
        languageList.clear()
        languageList.addAll(languageListModels)
        this.preSelectedLanguage = preSelectedLanguage
        // All rows are rebound because the new list may differ from the old one in size and
        // content.
        notifyDataSetChanged()
    }

    fun updateLanguages(updatedList: List<MultiLanguageListViewModel>) {
        languageList.clear()
        languageList.addAll(updatedList)
        // Rows 0 to size-1 are reported as changed, with no insert or remove events; for example,
        // a new list of 4 entries notifies positions 0 through 3.
        notifyItemRangeChanged(0, languageList.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = DataBindingUtil.inflate<ViewLanguageSelectionBinding>(LayoutInflater.from(parent.context),
            R.layout.view_language_selection, parent, false)
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        if (CollectionUtils.isNotEmpty(languageList)) {
            holder.bind(languageList[position], position)
            // The checkbox is set from enabled on every bind, so a recycled view does not keep the
            // previous row's checked state.
            holder.binding.checkBox.isChecked = languageList[position].enabled
        }
    }

    override fun getItemCount(): Int {
        return languageList.size
    }

    interface OnLanguageSelectedListener {
        fun onLanguageSelected(position: Int)
    }
}
