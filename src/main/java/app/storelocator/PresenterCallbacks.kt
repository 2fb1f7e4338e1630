package app.storelocator

import app.databinding.FragmentStoreLocatorBinding
import base.BaseFragment

// ToolbarActions is an inner class, so it is created with the fragment as its outer instance
internal fun StoreLocatorFragment.createPresenterCallbacks(): BaseFragment<FragmentStoreLocatorBinding>.ToolbarActions =
    object : BaseFragment<FragmentStoreLocatorBinding>.ToolbarActions() {

        // Toolbar clicks are only forwarded here. The presenter decides what the primary and
        // secondary actions do.
        override fun onRightIconClicked() {
            presenter.onShareClicked()
        }

        override fun onSecondRightIconClicked() {
            presenter.onFilterClick()
        }
    }
