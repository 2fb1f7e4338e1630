/*
 * Lays out calendar entries as one RecyclerView list: an on-sale title, the on-sale entries, an
 * optional coming-soon header and its entries, then an optional guest card and a note row.
 * setDates fills items and the two section counts. Every position rule below (row count, view
 * type, binding index, click index) is derived from those counts plus showNote, so they must stay
 * in step. Taps on entries reach the ZenneTixListener as indices within their own section.
 */
package zennetix.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ComingSoonBinding
import app.databinding.ComingSoonHeaderBinding
import app.databinding.GuestCardBinding
import app.placeholder.PriceViewHolder
import app.tiles.ContentTileViewModel
import availability.AvailabilityListeners
import calendar.CalendarEntry
import de.lorbevik.business.android.aldi_hu.R

class ZenneTixAdapter(
    private val listener: ZenneTixListener,
    private val availabilityListeners: AvailabilityListeners,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Coming-soon entries at the end of items; above zero, a header row separates the two
     * sections.
     */
    private var comingSoonCount = 0
    /**
     * On-sale entries at the start of items; since row 0 is the title, this is also the position
     * of the last on-sale row.
     */
    private var onSaleCount = 0
    /**
     * Adds the guest card row before the note row; the note row is shown whenever any entry
     * exists.
     */
    private var showNote = false

    private var items: MutableList<CalendarEntry> = mutableListOf()

    companion object {
        private const val ON_SALE_TITLE_TYPE = 1
        private const val COMING_SOON_HEADER_TYPE = 2
        private const val ITEM_TYPE = 3
        private const val GUEST_CARD_TYPE = 4
        private const val NOTE_TYPE = 5
    }

    fun setDates(
        onSaleDates: List<CalendarEntry>,
        comingSoon: List<CalendarEntry>,
        showNote: Boolean,
        resetList: Boolean,
    ) {
        // The counts always describe everything items holds. When resetList is false, the new
        // on-sale dates follow the existing on-sale dates and the new coming-soon dates go last.
        this.showNote = showNote
        if (resetList) {
            this.items = mutableListOf()
            this.onSaleCount = 0
            this.comingSoonCount = 0
        }
        // Inserting at onSaleCount must come before the count grows, so new on-sale entries land
        // right after the old ones.
        this.items.addAll(onSaleCount, onSaleDates)
        this.items.addAll(comingSoon)
        this.onSaleCount += onSaleDates.size
        this.comingSoonCount += comingSoon.size
        notifyDataSetChanged()
    }

    // The dates plus the title, header, guest card and note rows, depending on which are present
    override fun getItemCount(): Int {
        // With no entries there are no rows at all, not even the title. Example: 2 on-sale
        // entries, 3 coming-soon entries and showNote give 5 + 4 = 9 rows: title, two entries,
        // header, three entries, guest card, note.
        return if (comingSoonCount <= 0 && onSaleCount <= 0) {
            0
        } else if (showNote && comingSoonCount > 0) {
            items.size + 4
        } else if (!showNote && comingSoonCount <= 0) {
            items.size + 2
        } else {
            items.size + 3
        }
    }

    /**
     * Checks run in order: row 0 is always the title, and the header sits at onSaleCount + 1 only
     * when coming-soon entries exist. Anything not matched by a later check is an entry row.
     */
    override fun getItemViewType(position: Int) = when {
        position == 0 -> ON_SALE_TITLE_TYPE
        comingSoonCount > 0 && position == onSaleCount + 1 -> COMING_SOON_HEADER_TYPE
        isGuestCardPosition(position) -> GUEST_CARD_TYPE
        isNotePosition(position) -> NOTE_TYPE
        else -> ITEM_TYPE
    }

    /**
     * Alternates by index in items, not by adapter position: even indices get
     * checkbox_blue_selected and odd ones orange, continuing across both sections.
     */
    @ColorRes
    private fun colorForPosition(position: Int) =
        if (position % 2 == 0) R.color.checkbox_blue_selected else R.color.orange

    /**
     * The note is always the last row: in the 9-row example above it is position 8 (items.size +
     * 3). With neither header nor guest card it is items.size + 1.
     */
    private fun isNotePosition(position: Int) =
        (comingSoonCount > 0 && !showNote && position == items.size + 2) ||
        (comingSoonCount > 0 && showNote && position == items.size + 3) ||
        (comingSoonCount <= 0 && !showNote && position == items.size + 1) ||
        (comingSoonCount <= 0 && showNote && position == items.size + 2)

    /**
     * The guest card exists only with showNote and sits just before the note: at items.size + 2
     * with a header, at items.size + 1 without.
     */
    private fun isGuestCardPosition(position: Int) =
        (comingSoonCount > 0 && showNote && position == items.size + 2) ||
        (comingSoonCount <= 0 && showNote && position == items.size + 1)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            COMING_SOON_HEADER_TYPE -> (holder as ComingSoonHeaderHolder).updateVisibility()
            // With 2 on-sale entries, position 2 maps to items[1] and position 4 maps to items[2],
            // the first coming-soon entry.
            ITEM_TYPE -> {
                // Skips the title row and, for coming-soon dates, the header row
                val index = if (position <= onSaleCount) position - 1 else position - 2
                (holder as ComingSoonItemHolder).bind(items[index], index)
            }
            NOTE_TYPE -> (holder as PriceViewHolder).bindPriceText()
            GUEST_CARD_TYPE -> (holder as GuestCardHolder).updateVisibility()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ON_SALE_TITLE_TYPE -> {
                val context = ContextThemeWrapper(parent.context, R.style.AppTheme)
                val localInflater = LayoutInflater.from(parent.context).cloneInContext(context)
                OnSaleTitleHolder(localInflater.inflate(R.layout.view_onsalenow_title, parent, false))
            }
            COMING_SOON_HEADER_TYPE -> {
                val context = ContextThemeWrapper(parent.context, R.style.AppTheme)
                val localInflater = LayoutInflater.from(parent.context).cloneInContext(context)
                ComingSoonHeaderHolder(
                    DataBindingUtil.inflate(localInflater, R.layout.view_specialbuy_coming_soon_header_item, parent, false)
                )
            }
            ITEM_TYPE -> {
                val context = ContextThemeWrapper(parent.context, R.style.AppTheme)
                val localInflater = LayoutInflater.from(parent.context).cloneInContext(context)
                ComingSoonItemHolder(
                    DataBindingUtil.inflate(localInflater, R.layout.view_coming_soon_notification_item, parent, false)
                )
            }
            GUEST_CARD_TYPE -> {
                val context = ContextThemeWrapper(parent.context, R.style.AppTheme)
                val localInflater = LayoutInflater.from(parent.context).cloneInContext(context)
                GuestCardHolder(
                    DataBindingUtil.inflate(localInflater, R.layout.view_coming_soon_guest_card, parent, false)
                )
            }
            NOTE_TYPE -> {
                val context = ContextThemeWrapper(parent.context, R.style.AppTheme)
                val localInflater = LayoutInflater.from(parent.context).cloneInContext(context)
                PriceViewHolder(
                    DataBindingUtil.inflate(localInflater, R.layout.view_specialbuy_note, parent, false),
                    parent.context,
                    availabilityListeners
                )
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }

    inner class OnSaleTitleHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ComingSoonHeaderHolder(private val binding: ComingSoonHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun updateVisibility() {
            binding.comingSoonTitle.visibility = if (comingSoonCount > 0) View.VISIBLE else View.GONE
        }
    }

    inner class ComingSoonItemHolder(private val binding: ComingSoonBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read at click time, not bind time, so a recycled holder reports the
            // row it currently shows.
            binding.root.setOnClickListener {
                onItemClick(this)
            }
        }

        private fun onItemClick(holder: RecyclerView.ViewHolder) {
            // Later rows subtract the title and the header. With 2 on-sale entries, position 1
            // reports on-sale index 0 and position 4 reports coming-soon index 0.
            if (holder.bindingAdapterPosition <= onSaleCount) {
                listener.onSaleItemClicked(holder.bindingAdapterPosition - 1)
            } else {
                listener.onComingSoonItemClicked(holder.bindingAdapterPosition - (onSaleCount + 2))
            }
        }

        fun bind(model: CalendarEntry, position: Int) {
            binding.card.bindItem(model, colorForPosition(position), true)
        }
    }

    inner class GuestCardHolder(private val binding: GuestCardBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.cardContentTile.setOnClickListenerCtaButtonLayout {
                listener.onGuestCtaClicked()
            }

            // Built once per holder: only the title, body and button texts come from string
            // resources, and the other text fields are empty.
            binding.cardContentTile.setModel(
                ContentTileViewModel(
                    itemView.context.getString(R.string.zennetix_guest_title),
                    itemView.context.getString(R.string.zennetix_guest_body),
                    itemView.context.getString(R.string.zennetix_guest_button),
                    "",
                    "",
                    "",
                    true,
                    ContentTileViewModel.ContentType.ContentTypeVariantA,
                    false,
                    "",
                    "",
                    "",
                    "",
                    null,
                    "",
                    "",
                    ""
                )
            )
        }

        fun updateVisibility() {
            binding.cardContentTile.visibility = if (showNote) View.VISIBLE else View.GONE
        }
    }

    /**
     * Positions are indices within the on-sale or coming-soon entries, in the order they were
     * added through setDates.
     */
    interface ZenneTixListener {
        fun onSaleItemClicked(position: Int)
        fun onComingSoonItemClicked(position: Int)
        fun onGuestCtaClicked()
    }
}
