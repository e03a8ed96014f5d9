package com.raldador.beautymakeup.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.raldador.beautymakeup.databinding.ItemLineBreakBinding

/**
 * 可选标签: one item_line_break label per text, wrapped into lines. A tap selects or deselects
 * the label; selectedLabels lists the selected texts in their order.
 */
class LineBreakLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FlowLayout(context, attrs, defStyleAttr) {

    private val labels = ArrayList<String>()

    val selectedLabels: List<String>
        get() = labels.filterIndexed { i, _ -> getChildAt(i).isSelected }

    /**
     * Replaces the labels; nothing is selected afterwards.
     */
    fun setLabels(list: List<String>) {
        removeAllViews()
        labels.clear()
        labels.addAll(list)
        for (text in list) {
            val label = ItemLineBreakBinding.inflate(LayoutInflater.from(context), this, false).root
            label.text = text
            label.setOnClickListener { it.isSelected = !it.isSelected }
            addView(label)
        }
    }
}
