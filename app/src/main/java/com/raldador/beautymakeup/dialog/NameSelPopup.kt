/*
 * Shows a full-width drop-down list of names below an anchor view and reports the position of the
 * tapped row through OnItemSelectedListener. ItemAdapter reads the list field directly for the
 * count, the items and the row text. Each row also loads a cover image from
 * TestDataGenerator.getRandomImageUrl() through GlideUtils. A row tap notifies the listener and
 * then dismisses the popup.
 */
package com.raldador.beautymakeup.dialog

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.PopupWindow

import com.raldador.beautymakeup.databinding.ItemNameBinding
import com.raldador.beautymakeup.databinding.PopTopicSelBinding
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.utils.TestDataGenerator

/**
 * @desc 选择菜单
 */
class NameSelPopup(
    private var context: Context?,
    private var onItemSelectedListener: OnItemSelectedListener?,
    list: ArrayList<String>
) :
    PopupWindow() {
    lateinit var binding: PopTopicSelBinding
    /**
     * Backing data for ItemAdapter, which reads this field on every call instead of keeping its
     * own copy.
     */
    var list: ArrayList<String> = list


    interface OnItemSelectedListener {
        fun onItemSelected(position: Int)
    }

    init {
        isOutsideTouchable = true
        binding = PopTopicSelBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true

        binding.lvContent.adapter = ItemAdapter()
    }


    inner class ItemAdapter : BaseAdapter() {
        override fun getCount(): Int {
            if (list == null) {
                return 0
            }
            return list!!.size
        }

        override fun getItem(position: Int): Any? {
            return list!!.get(position)
        }

        /**
         * Ids are simply row positions, so the row at position 3 has id 3.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A new row binding is inflated on every call, and convertView is never reused.
            var binding = ItemNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            // Picks a new image URL on each getView call, so a row may show a different cover each
            // time it is rebuilt.
            GlideUtils.setImages(parent.context,TestDataGenerator.getRandomImageUrl(),binding.ivCover)

            binding.tvName.text = list!!.get(position)
            binding.root.setOnClickListener {
                // With no listener the tap is ignored and the popup stays open.
                onItemSelectedListener?.let {
                    it.onItemSelected(position)
                    dismiss()
                }
            }

            return binding.root
        }
    }


    /**
     * Displays the list directly below anchor, using PopupWindow's default drop-down placement.
     */
    fun show(anchor: View) {
        super.showAsDropDown(anchor)
    }

    private fun dp2px(dp: Float): Int {
        val scale = context?.resources?.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, scale).toInt()
    }
}
