/*
 * Shows on-sale and coming-soon calendar entries in a vertical list and relays taps on them to the
 * parent fragment. The list's adapter is held in the lazily built presenter property and calls
 * back into this fragment through ZenneTixListener and an AvailabilityListeners object. onAttach
 * takes the parent as Listener, and every callback checks that it was set, so without a parent
 * fragment taps are dropped.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.zennetix.salesdates

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import availability.AvailabilityListeners
import calendar.CalendarEntry
import app.databinding.SalesDatesBinding
import de.lorbevik.business.android.aldi_hu.R
import zennetix.adapter.ZenneTixAdapter

class ZenneTixSalesDatesFragment : SalesDatesBaseFragment(), ZenneTixAdapter.ZenneTixListener {

    private lateinit var binding: SalesDatesBinding
    /**
     * Lazy, so updateSalesDates and setupRecyclerView use the same adapter instance in whichever
     * order they run.
     */
    private val presenter: ZenneTixAdapter by lazy {
        ZenneTixAdapter(
            this,
            object : AvailabilityListeners {
                override fun onCtaClicked() {
                    if (this@ZenneTixSalesDatesFragment::listener.isInitialized) {
                        listener.onFooterClicked()
                    }
                }

                override fun onClosed() {
                    // no-op
                }
            }
        )
    }
    private lateinit var listener: Listener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent that is not a Listener throws. With no parent at all, listener stays unset.
        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        } else if (parentFragment != null) {
            throw IllegalStateException(
                parentFragment?.javaClass?.simpleName + " must implement LandingScreenAdapterListener"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The inflater is cloned with an AppTheme wrapper, so the layout's views take AppTheme
        // attributes whatever the host's theme is.
        binding = DataBindingUtil.inflate(
            inflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme)),
            R.layout.fragment_sales_dates_special_buys,
            container,
            false
        )
        setupRecyclerView()
        return binding.root
    }

    private fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = presenter
    }

    fun updateSalesDates(onSaleNow: List<CalendarEntry>, comingSoon: List<CalendarEntry>, isGuest: Boolean) {
        // The trailing argument is true on every call from here.
        presenter.setDates(onSaleNow, comingSoon, isGuest, true)
    }

    /**
     * A tap on an on-sale item maps to onSaleDateSelected, and a tap on a coming-soon item maps to
     * onSaleDateTapped.
     */
    override fun onSaleItemClicked(position: Int) {
        if (::listener.isInitialized) {
            listener.onSaleDateSelected(position)
        }
    }

    override fun onComingSoonItemClicked(position: Int) {
        if (::listener.isInitialized) {
            listener.onSaleDateTapped(position)
        }
    }

    /**
     * The guest CTA maps to onDismissed, while the availability CTA maps to onFooterClicked.
     */
    override fun onGuestCtaClicked() {
        if (::listener.isInitialized) {
            listener.onDismissed()
        }
    }

    interface Listener {
        fun onSaleDateTapped(position: Int)
        fun onSaleDateSelected(position: Int)
        fun onDismissed()
        fun onFooterClicked()
    }

    companion object {
        fun createFragment(): ZenneTixSalesDatesFragment {
            return ZenneTixSalesDatesFragment()
        }
    }
}
