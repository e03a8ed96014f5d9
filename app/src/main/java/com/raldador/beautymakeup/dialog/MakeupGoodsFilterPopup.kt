/*
 * Shows a top-right filter popup whose label groups are filled from the database according to the
 * makeup type's numeric type code. It reports the chosen labels through OnItemSelectedListener
 * when confirm is tapped. The init block inflates and sizes the popup, starts getData and wires
 * the confirm button. In getData, onOption fills data1 and data2 from makeupDao, and onGetResult
 * binds those lists to lblItem and lblItem2 and sets the titles. Because onOption returns null,
 * data1 and data2 are the only way data reaches the second callback.
 */
package com.raldador.beautymakeup.dialog

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.raldador.beautymakeup.base.BmAppManager
import com.raldador.beautymakeup.database.AppDatabase
import com.raldador.beautymakeup.database.DatabaseHelper
import com.raldador.beautymakeup.database.bean.MakeupType
import com.raldador.beautymakeup.databinding.PopMakeupGoodsFilterBinding

/**
 * 化妆品筛选
 */
class MakeupGoodsFilterPopup(
    private var context: Context?,
    private var onItemSelectedListener: OnItemSelectedListener?,
    type: MakeupType
) :
    PopupWindow() {
    lateinit var binding: PopMakeupGoodsFilterBinding
    /**
     * Labels for the first group; cleared and refilled on every getData call.
     */
    var data1: ArrayList<String> = ArrayList()
    /**
     * Labels for the second group, filled only for type 3 and otherwise left empty.
     */
    var data2: ArrayList<String> = ArrayList()

    interface OnItemSelectedListener {
        fun onItemSelected(filter1: String, filter2: String)
    }

    init {
        isOutsideTouchable = true
        binding = PopMakeupGoodsFilterBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root

        // Fixed 240dp width converted to pixels, so at a density of 3 the popup is 720 px wide.
        width = dp2px(240f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true


        getData(type)

        // Each group reports only its first selected label, or an empty string when nothing is
        // selected. For example, type 2 with one colour picked yields that label and an empty
        // string, and the popup then closes.
        binding.tvConfirm.setOnClickListener {
            // the second filter only applies to type 3
            onItemSelectedListener?.onItemSelected(
                if (binding.lblItem.selectedLabels.size > 0) binding.lblItem.selectedLabels[0] else "",
                if (type.type == 3 && binding.lblItem2.selectedLabels.size > 0) binding.lblItem2.selectedLabels[0] else ""
            )
            dismiss()
        }
    }

    private fun getData(makeupType: MakeupType) {
        DatabaseHelper.doDatabaseOption(object : DatabaseHelper.OnDatabaseOptionListener {
            override fun onOption(appDatabase: AppDatabase): Any? {
                data1.clear()
                data2.clear()

                // Type codes other than 1 to 5 add nothing, leaving both lists empty.
                when (makeupType.type) {
                    1 -> {
                        var data = appDatabase.makeupDao().getColorNums(makeupType.id)
                        // Each colour count goes through toInt() before it becomes label text, so
                        // the labels show whole numbers.
                        for (d in data) {
                            data1.add(d.toInt().toString())
                        }
                    }

                    2 -> {
                        data1.addAll(appDatabase.makeupDao().getColorScheme(makeupType.id))
                    }

                    3 -> {
                        data1.addAll(appDatabase.makeupDao().getTextures(makeupType.id))
                        data2.addAll(appDatabase.makeupDao().getColorScheme(makeupType.id))
                    }

                    4 -> {
                        data1.addAll(appDatabase.makeupDao().getTextures(makeupType.id))
                    }

                    5 -> {
                        data1.addAll(appDatabase.makeupDao().getColorScheme(makeupType.id))
                    }
                }

                return null
            }

            override fun onGetResult(result: Any?) {
                // Uses the same type codes as onOption; an unmatched code leaves the titles and
                // labels as the layout inflated them.
                when (makeupType.type) {
                    1 -> {
                        //色盘颜色数
                        binding.tvTitle.text = "色盘颜色数"
                        binding.lblItem.setLabels(data1)
                        binding.tvTitle2.visibility = View.GONE
                        binding.lblItem2.visibility = View.GONE
                    }

                    2 -> {
                        //色系
                        binding.tvTitle.text = "色系"
                        binding.lblItem.setLabels(data1)
                        binding.tvTitle2.visibility = View.GONE
                        binding.lblItem2.visibility = View.GONE
                    }

                    // The only branch that keeps tvTitle2 and lblItem2 visible and fills the
                    // second group.
                    3 -> {
                        //质地色系
                        binding.tvTitle.text = "质地"
                        binding.lblItem.setLabels(data1)
                        binding.tvTitle2.text = "色系"
                        binding.lblItem2.setLabels(data2)
                    }

                    4 -> {
                        binding.tvTitle.text = "质地"
                        binding.lblItem.setLabels(data1)
                        binding.tvTitle2.visibility = View.GONE
                        binding.lblItem2.visibility = View.GONE
                    }

                    5 -> {
                        binding.tvTitle.text = "颜色"
                        binding.lblItem.setLabels(data1)
                        binding.tvTitle2.visibility = View.GONE
                        binding.lblItem2.visibility = View.GONE
                    }
                }
            }

        })
    }

    /**
     * Shows the popup over the current activity's decor view, pinned to the top-right corner with
     * no offset.
     */
    fun show() {
        val decorView = if (BmAppManager.currentActivity()?.window != null)
            BmAppManager.currentActivity()?.window?.decorView else null
        super.showAtLocation(decorView, Gravity.TOP or Gravity.RIGHT, 0, 0)
    }

    /**
     * Converts dp to pixels with the context's display metrics and truncates the result; for
     * example, 240dp at a density of 2.625 gives 630 px.
     */
    private fun dp2px(dp: Float): Int {
        val scale = context?.resources?.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, scale).toInt()
    }
}
