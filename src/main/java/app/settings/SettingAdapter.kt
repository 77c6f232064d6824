/*
 * Drives a RecyclerView of settings rows built from a mixed list of AdItem values: ContentEntity
 * items become title headers, and AdEntity items become arrow, checkbox or button rows chosen by
 * their type. resolveViewType is the one mapping from position to view type. getItemViewType hands
 * it to RecyclerView so onCreateViewHolder can inflate the matching layout, and onBindViewHolder
 * calls it again to pick which holder cast and fill-in code to run. Every click is passed to the
 * constructor's listener with the row's entity and binding, and the plain button row reads the
 * shared MainViewModel's cooldown state on each bind.
 */
package app.settings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckItemBinding
import app.databinding.NoticeItemBinding
import app.databinding.SettingTitleBaseBinding
import app.databinding.ValidTimeBinding
import com.nordeto.barobaro.R
import com.nordeto.barobaro.data.model.setting.AboutItemType
import com.nordeto.barobaro.data.model.setting.AdEntity
import com.nordeto.barobaro.data.model.setting.AdItem
import com.nordeto.barobaro.data.model.setting.ContentEntity
import com.nordeto.barobaro.ui.setting.SettingActivity
import ui.main.MainViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class SettingAdapter(
    context: SettingActivity?,
    val items: ArrayList<AdItem>,
    private val viewModel: MainViewModel,
    private val listener: (AdItem, Any) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Kept as a nullable Context; the button branches dereference it with !!, so those rows need
     * the adapter built with a non-null activity.
     */
    private val context: Context? = context

    /**
     * Data View Holders
     */
    inner class HeaderViewHolder(val binding: SettingTitleBaseBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class ArrowViewHolder(val binding: NoticeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class CheckboxViewHolder(val binding: CheckItemBinding, parent: ViewGroup) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the RecyclerView this holder was inflated into.
         */
        val parent: ViewGroup = parent
    }

    inner class ButtonViewHolder(val binding: ValidTimeBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class AdButtonViewHolder(val binding: ValidTimeBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Delegating here means creation and binding share one mapping, so a holder's class always
     * matches the cast done in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return resolveViewType(position)
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     * @return the total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        // The public items list is read directly, so callers that change it must notify the
        // adapter for the count and the rows to stay in step.
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Recomputed from the current item rather than read from the holder; this matches the
        // holder's class only while items at this position has not changed type since the holder
        // was created.
        val viewType = resolveViewType(position)
        when (viewType) {
            // DATA and HEADER both use HeaderViewHolder, so both show only the ContentEntity
            // title.
            VIEW_TYPE_DATA, VIEW_TYPE_HEADER -> {
                val binding = (holder as HeaderViewHolder).binding
                val settingHeader = items[position] as ContentEntity

                binding.settingTitle.text = settingHeader.title
            }
            VIEW_TYPE_ARROW -> {
                val binding = (holder as ArrowViewHolder).binding
                val adEntity = items[position] as AdEntity
                binding.rootLayout.isEnabled = adEntity.enabled
                // The binding is passed along with the entity, so the listener can update this
                // row's views directly.
                binding.rootLayout.setOnClickListener { listener(adEntity, binding) }
                binding.tvTitle.text = adEntity.title
                // Holders are recycled, so both branches set visibility explicitly; without the
                // VISIBLE reset, a row reused from a blank-detail item would keep its detail
                // hidden.
                if (adEntity.detail.isBlank()) {
                    binding.tvDetail.visibility = View.GONE
                } else {
                    binding.tvDetail.text = adEntity.detail
                    binding.tvDetail.visibility = View.VISIBLE
                }
            }
            VIEW_TYPE_CHECK -> {
                val binding = (holder as CheckboxViewHolder).binding
                val adEntity = items[position] as AdEntity
                // The checkbox layout's data-binding variable is set to the entity itself, so the
                // layout takes its bound values from it.
                binding.setViewModel(adEntity)
                binding.rootLayout.isEnabled = adEntity.enabled
                binding.checkBox.isEnabled = adEntity.enabled
                binding.rootLayout.setOnClickListener {
                    listener(adEntity, binding)
                }
                binding.checkBox.setOnClickListener {
                    listener(adEntity, binding)
                }
            }
            VIEW_TYPE_BUTTON -> {
                val binding = (holder as ButtonViewHolder).binding
                val adEntity = items[position] as AdEntity
                binding.rootLayout.setOnClickListener { listener(adEntity, binding) }
                // The cooldown flag comes from the shared view model, not the entity, so every
                // BUTTON row shows the same enabled or disabled state at the moment it binds.
                if (viewModel.isCooldownActive()) {
                    binding.rootLayout.isEnabled = false
                    binding.rootLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.colorDeepGray
                        )
                    )
                    // Title and loading views are hidden so that only the valid-time text shows on
                    // the gray, disabled row.
                    binding.tvTitle.visibility = View.GONE
                    binding.loadingLayout.visibility = View.GONE
                    binding.validTimeText.visibility = View.VISIBLE
                    // The pattern gives a two-digit year, month and day separated by dots, then a
                    // 24-hour clock time.
                    val dateStr =
                        SimpleDateFormat("yy.MM.dd HH:mm", Locale("ko", "KR")).format(adEntity.validTime)
                    val str = context.getString(R.string.valid_time_text)
                    // Shown as the resource label, one space, then the formatted time.
                    binding.validTimeText.text = "$str $dateStr"
                } else {
                    // Each visual property changed by the cooldown branch is restored here, since
                    // a recycled holder may come from a cooled-down row.
                    binding.rootLayout.isEnabled = true
                    binding.rootLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context!!,
                            R.color.colorBlue
                        )
                    )
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.loadingLayout.visibility = View.GONE
                    binding.validTimeText.visibility = View.GONE
                }
            }
            // The ad button sets its title from a string resource on every bind, while the plain
            // BUTTON branch never sets tvTitle text and keeps what the layout holds.
            VIEW_TYPE_BUTTON_AD -> {
                val binding = (holder as AdButtonViewHolder).binding
                val adEntity = items[position] as AdEntity
                binding.rootLayout.isEnabled = true
                binding.tvTitle.text = context?.getString(R.string.button_one_day_more_ad_text)
                binding.rootLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.colorPurple
                    )
                )
                binding.tvTitle.visibility = View.VISIBLE
                binding.loadingLayout.visibility = View.GONE
                binding.validTimeText.visibility = View.GONE
                binding.rootLayout.setOnClickListener { listener(adEntity, binding) }
            }
        }
    }

    fun resolveViewType(position: Int): Int {
        // Items that are not AdEntity are cast to ContentEntity, so any other AdItem subtype
        // throws ClassCastException here.
        return when (items[position]) {
            is AdEntity -> {
                val adEntity = items[position] as AdEntity

                when (adEntity.type) {
                    AboutItemType.CHECKBOX -> VIEW_TYPE_CHECK
                    AboutItemType.ARROW -> VIEW_TYPE_ARROW
                    AboutItemType.BUTTON -> VIEW_TYPE_BUTTON
                    // Any AdEntity type not matched above falls back to the arrow row.
                    AboutItemType.BUTTON_AD -> VIEW_TYPE_BUTTON_AD
                    else -> VIEW_TYPE_ARROW
                }
            }
            else -> {
                when ((items[position] as ContentEntity).type) {
                    // For example, a ContentEntity of type 2 maps to VIEW_TYPE_HEADER (1), and one
                    // of type 0 maps to VIEW_TYPE_DATA (0).
                    2 -> VIEW_TYPE_HEADER
                    else -> VIEW_TYPE_DATA
                }
            }
        }
    }

    /**
     * Called when ViewHolder is created
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ARROW -> {
                val binding: NoticeItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_ad_arrow, parent, false
                )
                ArrowViewHolder(binding)
            }
            VIEW_TYPE_CHECK -> {
                val binding: CheckItemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_ad_checkbox, parent, false
                )
                CheckboxViewHolder(binding, parent)
            }
            VIEW_TYPE_BUTTON -> {
                val binding: ValidTimeBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_ad_button, parent, false
                )
                ButtonViewHolder(binding)
            }
            // Shares the item_ad_button layout with VIEW_TYPE_BUTTON; only the separate holder
            // class tells the two apart when binding.
            VIEW_TYPE_BUTTON_AD -> {
                val binding: ValidTimeBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_ad_button, parent, false
                )
                AdButtonViewHolder(binding)
            }
            VIEW_TYPE_HEADER -> {
                val binding: SettingTitleBaseBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_header, parent, false
                )
                HeaderViewHolder(binding)
            }
            else -> {
                val binding: SettingTitleBaseBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_header,
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }
        }
    }

    /**
     * ViewHolder types
     */
    companion object {
        /**
         * These ids are what getItemViewType returns, so each needs a branch in both
         * onCreateViewHolder and onBindViewHolder.
         */
        const val VIEW_TYPE_DATA = 0
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_CHECK = 2
        const val VIEW_TYPE_ARROW = 3
        const val VIEW_TYPE_BUTTON = 4
        const val VIEW_TYPE_BUTTON_AD = 5
    }
}
