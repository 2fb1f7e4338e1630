package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.datescarousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarEntry
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.calendar_item.CalendarItem
import de.lorbevik.business.android.aldi_hu.R

/**
 * The row of sales dates in a home tile, one calendar card per date. Dates with articles on sale
 * are shown coloured, the others grey; a tap reports the date's index.
 */
class DatesCarouselAdapter(
    private val dates: List<CalendarEntry>,
    private val listener: DateSelectionListener
) : RecyclerView.Adapter<DatesCarouselAdapter.DateViewHolder>() {

    interface DateSelectionListener {
        fun onDateSelected(index: Int)
    }

    class DateViewHolder(val item: CalendarItem) : RecyclerView.ViewHolder(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val item = CalendarItem(parent.context, null)
        item.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val holder = DateViewHolder(item)
        item.setOnClickListener {
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) listener.onDateSelected(index)
        }
        return holder
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val entry = dates[position]
        holder.item.bindItem(entry, R.color.midBlue, !entry.articles.isNullOrEmpty())
    }

    override fun getItemCount(): Int = dates.size
}
