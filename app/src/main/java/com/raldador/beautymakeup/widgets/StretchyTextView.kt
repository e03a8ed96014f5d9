/*
 * Shows a post's title, its content, tappable topic tags and a time, and folds content longer than
 * maxLineCount lines behind a toggle. setContent resets the view to the full content with the
 * toggle hidden and requests a layout. The next onMeasure reads the real line count once. If that
 * count is over the limit, it shows the toggle, clips the content through showLines and measures
 * again. Because the limit is read at that measure, setMaxLineCount must come before it.
 */
package com.raldador.beautymakeup.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.bean.TopicInfo
import com.raldador.beautymakeup.databinding.StretchyTextLayoutBinding
import com.raldador.beautymakeup.view.my.activity.TopicActivity

/**
 * 可展开收起的文字: title, content cut to maxLineCount lines with a 展开/收起 switch below it when
 * it is longer, topic tags that open their topic, and the time.
 */
class StretchyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding = StretchyTextLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays null until setContext is called; tapping a tag before then does nothing.
     */
    private var activity: BaseActivity<*>? = null
    /**
     * The default Int.MAX_VALUE means no content ever counts as too long, so the toggle never
     * appears.
     */
    private var maxLineCount = Int.MAX_VALUE
    private var expanded = false
    /** The content's length is checked at the first measure after setContent. */
    private var checked = false

    init {
        orientation = VERTICAL
        binding.bottomTextLayout.setOnClickListener {
            // Each tap switches between showing all lines and showing maxLineCount lines. The
            // toggle can only be tapped once onMeasure has made it visible.
            expanded = !expanded
            showLines()
        }
    }

    fun setContext(activity: BaseActivity<*>) {
        this.activity = activity
    }

    fun setMaxLineCount(count: Int) {
        maxLineCount = count
    }

    fun setContent(title: String, content: String, topics: ArrayList<TopicInfo>, time: String) {
        binding.tvContent.text = title
        // Turns literal backslash-n pairs in the text into real line breaks.
        binding.contentTextview.text = content.replace("\\n", "\n")
        // Removes any clip left from earlier content, so the coming measure sees every line of the
        // new content.
        binding.contentTextview.maxLines = Int.MAX_VALUE
        binding.bottomTextLayout.visibility = View.GONE
        expanded = false
        checked = false
        binding.tvTime.text = time

        binding.flowLayout.removeAllViews()
        for (topic in topics) {
            val tag = TextView(context)
            tag.setTextColor(Color.parseColor("#1F519D"))
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tag.text = topic.name
            tag.setOnClickListener { activity?.let { TopicActivity.start(it, topic) } }
            val lp = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            lp.topMargin = 15
            lp.rightMargin = 30
            binding.flowLayout.addView(tag, lp)
        }
        binding.flowLayout.visibility = if (topics.isEmpty()) View.GONE else View.VISIBLE
        // Forces a new measure so the deferred line check in onMeasure runs for this content.
        requestLayout()
    }

    private fun showLines() {
        binding.contentTextview.maxLines = if (expanded) Int.MAX_VALUE else maxLineCount
        binding.bottomTextview.text = if (expanded) "收起" else "展开"
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Lines are known only once the content is measured at its full length.
        if (!checked && binding.contentTextview.layout != null) {
            checked = true
            // Example: maxLineCount 3 with 5 laid-out lines. The toggle shows, expanded is false,
            // so showLines clips the content to 3 lines with the expand label, and the second
            // measure picks up the shorter height. With 3 lines or fewer the toggle stays hidden.
            if (binding.contentTextview.lineCount > maxLineCount) {
                binding.bottomTextLayout.visibility = View.VISIBLE
                showLines()
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }
}
