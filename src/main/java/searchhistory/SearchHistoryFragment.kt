package searchhistory

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.usecase2.ClearRecentSearchesUseCase
import app.usecase2.TopSearchesUseCase
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import de.lorbevik.business.android.aldi_at_ahead.domain.interactors.AppStartupInteractor
import de.lorbevik.business.android.aldi_at_ahead.presentation.screens.search.performsearch.tabs.RecentSearchViewMapper
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.hide
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.setOnClickAction
import de.lorbevik.business.android.aldi_at_ahead.presentation.utils.show
import de.lorbevik.business.android.aldi_hu.R
import recentsearch.RecentSearchAdapter
import searchmodel.RecentSearch
import timber.log.Timber
import javax.inject.Inject

/**
 * The search history of a search tab, opened over the tab from its recent searches: the stored
 * searches of the tab's type, newest first. A tap hands the entry back to the tab, which searches
 * it again; "Clear" removes the stored searches of every type.
 */
class SearchHistoryFragment : BottomSheetDialogFragment(), RecentSearchAdapter.Listener {

    /** The tab that opened the history: it searches a picked entry and forgets its cleared list. */
    interface Listener : RecentSearchAdapter.Listener {
        fun onRecentSearchesCleared()
    }

    @Inject
    lateinit var interactor: AppStartupInteractor

    @Inject
    lateinit var getRecentSearch: TopSearchesUseCase

    @Inject
    lateinit var clearRecentSearches: ClearRecentSearchesUseCase

    @Inject
    lateinit var recentSearchViewMapper: RecentSearchViewMapper

    private val adapter = RecentSearchAdapter(this)

    private lateinit var emptyText: TextView

    private val listener: Listener?
        get() = parentFragment as? Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!::interactor.isInitialized) {
            (FragmentComponentManager(this).generatedComponent() as SearchHistoryFragmentInjector).inject(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_search_history, container, false)
        val list = root.findViewById<RecyclerView>(R.id.search_history_list)
        list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        list.adapter = adapter
        emptyText = root.findViewById(R.id.search_history_empty)
        root.findViewById<View>(R.id.search_history_clear_button).setOnClickAction { clearHistory() }
        loadHistory()
        return root
    }

    override fun onDestroyView() {
        // As BasePresenter.onDestroyed: logout clears the bag the execute* helpers add to.
        interactor.logout()
        super.onDestroyView()
    }

    private fun loadHistory() {
        interactor.executeParamSingleMapped(getRecentSearch, requireArguments().getInt(ARGUMENT_TYPE), { items: List<RecentSearch> ->
            showHistory(items)
        }, { Timber.e(it) }, { recentSearchViewMapper.map(it) })
    }

    private fun clearHistory() {
        interactor.executeCompletable(clearRecentSearches, {
            showHistory(emptyList())
            listener?.onRecentSearchesCleared()
        }, { Timber.e(it) })
    }

    private fun showHistory(items: List<RecentSearch>) {
        adapter.submitList(items)
        if (items.isEmpty()) emptyText.show() else emptyText.hide()
    }

    override fun onRecentSearchSelected(recentSearchViewModel: RecentSearch) {
        dismiss()
        listener?.onRecentSearchSelected(recentSearchViewModel)
    }

    companion object {
        const val TAG = "SearchHistoryFragment"
        private const val ARGUMENT_TYPE = "ARGUMENT_TYPE"

        /** The history of the searches stored under the tab's type (its ordinal). */
        fun newInstance(type: Int) = SearchHistoryFragment().apply {
            arguments = bundleOf(ARGUMENT_TYPE to type)
        }
    }
}
