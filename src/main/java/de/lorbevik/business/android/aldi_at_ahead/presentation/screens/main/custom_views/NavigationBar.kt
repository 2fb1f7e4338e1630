/*
 * Hosts a bar of five tabs inflated from a layout and turns a tab click into a callback carrying
 * that tab's index. The constructor inflates the layout and collects the tabs in order. It then
 * attaches click handlers that read the listener only when clicked, so setListener must be called
 * before the first click. Models and counters are pushed in from outside by tab index.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.main.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.annimon.stream.Stream
import de.lorbevik.business.android.aldi_hu.R
import app.databinding.MainNavigationBarBinding
import navigation.NavigationPageModel

class NavigationBar : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
        bindTabClicks()
    }

    private val tabs = mutableListOf<NavigationBarTab>()
    private lateinit var listener: NavigationBarListener

    interface NavigationBarListener {
        fun onTabSelected(index: Int)
    }

    private fun initViews() {
        val appTheme = ContextThemeWrapper(context, R.style.AppTheme)
        val binding: MainNavigationBarBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context).cloneInContext(appTheme),
            R.layout.view_navigation_bar,
            this,
            true
        )

        // List order fixes each tab's index: the first button is 0 and the fifth is 4.
        tabs.add(binding.firstButton)
        tabs.add(binding.secondButton)
        tabs.add(binding.thirdButton)
        tabs.add(binding.fourthButton)
        tabs.add(binding.fifthButton)
    }

    fun setModels(navigationPageModels: List<NavigationPageModel>) {
        // Models past the fifth are ignored, and tabs without a model keep their previous one; for
        // example, three models fill tabs 0 to 2 only.
        for ((index, item) in navigationPageModels.withIndex()) {
            if (index < tabs.size) {
                tabs[index].setModel(item)
            }
        }
    }

    fun setListener(navigationBarListener: NavigationBarListener) {
        listener = navigationBarListener
    }

    /**
     * index must be 0 to 4, otherwise the list lookup throws.
     */
    fun setTabCounter(index: Int, itemCount: Int) {
        tabs[index].setCounter(itemCount)
    }

    /**
     * Runs after initViews because it walks the filled tab list; each handler captures its own
     * index.
     */
    private fun bindTabClicks() {
        Stream.of(tabs)
            .forEachIndexed { index, tab ->
                tab.setOnClickListener {
                    listener.onTabSelected(index)
                }
            }
    }
}
