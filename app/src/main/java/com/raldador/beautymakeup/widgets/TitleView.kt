/*
 * Builds a title bar in code: an icon pinned to the left, a title centred in the bar and a text
 * button on the right. TitleView XML attributes set whether the icon shows, the title text and the
 * right button's text and colour. A tap on any of the three children goes to one listener with an
 * index: 0 for the icon, 1 for the title, 2 for the right button.
 */
package com.raldador.beautymakeup.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.utils.Utils

class TitleView @JvmOverloads constructor(context: Context?, attributeSet: AttributeSet?=null, defStyleAttr: Int=0) : RelativeLayout(context, attributeSet, defStyleAttr) {
    lateinit var tvTitle: TextView
    /**
     * Stays null until setOnTitleClickListener is called, so taps before then do nothing because
     * of the safe calls.
     */
    private var listener: OnTitleClickListener? = null

    /**
     * The children are created before the attributes are read so that the attribute values can be
     * applied to them.
     */
    init {
        val ivIcon = ImageView(context).apply {
            setPadding(Utils.dpToPx(15), Utils.dpToPx(6), Utils.dpToPx(15), Utils.dpToPx(6))
            setImageResource(R.drawable.icon_bank)
        }
        // With no horizontal rule, the icon sits at the left edge.
        val ivLP = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_VERTICAL)
        }
        addView(ivIcon, ivLP)

        tvTitle = TextView(context).apply {
            textSize = 17f
        }
        val tvTitleLP = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
        }
        addView(tvTitle, tvTitleLP)

        val tvRight = TextView(context).apply {
            textSize = 14f
            setPadding(Utils.dpToPx(15), Utils.dpToPx(8), Utils.dpToPx(15), Utils.dpToPx(8))
        }
        val tvRightLP = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_VERTICAL)
            addRule(ALIGN_PARENT_RIGHT)
        }
        addView(tvRight, tvRightLP)

        // If attributeSet is null, each getter below returns its default value.
        val ta = getContext().obtainStyledAttributes(attributeSet, R.styleable.TitleView)
        val isVisibleIcon = ta.getBoolean(R.styleable.TitleView_isVisibleIcon, true)
        val title = ta.getString(R.styleable.TitleView_tvTitle)
        val rightBtnTitle = ta.getString(R.styleable.TitleView_tvRightBtnTitle)
        // Throws if the view was built with a null context; the default colour is black.
        val rightBtnTextColor = ta.getColor(R.styleable.TitleView_tvRightBtnTextColor, ContextCompat.getColor(context!!,R.color.black))
        ta.recycle()
        // GONE hides the icon and frees its space; the title stays centred because it uses
        // CENTER_IN_PARENT.
        if (!isVisibleIcon) {
            ivIcon.visibility = View.GONE
        }
        tvTitle.text = title
        tvRight.apply {
            text = rightBtnTitle
            setTextColor(rightBtnTextColor)
        }

        ivIcon.setOnClickListener {
            listener?.onTitleClick(0)
        }

        tvTitle.setOnClickListener {
            listener?.onTitleClick(1)
        }

        tvRight.setOnClickListener {
            listener?.onTitleClick(2)
        }
    }

    /**
     * Replaces any listener set before, since only one is kept.
     */
    fun setOnTitleClickListener(listener: OnTitleClickListener) {
        this.listener = listener
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    interface OnTitleClickListener {
        fun onTitleClick(position: Int)
    }

}
