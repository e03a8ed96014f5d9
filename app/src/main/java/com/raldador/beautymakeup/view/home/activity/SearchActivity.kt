/*
 * Search screen: a text field, a collapsible row of history tags, a two-column grid of hot words
 * and a two-tab pager of result fragments. Every path that starts a search (editor action, history
 * tag, hot-word click, tab change) sets keyWords and calls doSearch. doSearch moves the word to
 * the front of the history, saves it under "history_search_words" joined with "&&", redraws the
 * tags, then hands the word to the current tab's fragment. Hot words are requested at start and on
 * tv_change, and the reply fills the grid in onRequestSuccessOnUi. The text watcher switches the
 * lin1 panel back in on any edit, so callers that set the text programmatically must switch panels
 * after setText.
 */
package com.raldador.beautymakeup.view.home.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ActivitySearchBinding
import com.raldador.beautymakeup.dialog.ConfirmDialog
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.utils.DisplayUtil
import com.raldador.beautymakeup.utils.SpUtils
import com.raldador.beautymakeup.utils.Utils
import com.raldador.beautymakeup.view.home.OnItemSearchClick
import com.raldador.beautymakeup.view.home.adapter.PageAdapter
import com.raldador.beautymakeup.view.home.adapter.SearchAdapter
import com.raldador.beautymakeup.view.home.fragment.SearchFragment
import com.raldador.beautymakeup.view.home.fragment.SearchUserFragment
import com.raldador.beautymakeup.view.home.request.SearchKeyWordsRequest
import com.raldador.beautymakeup.widgets.GridSpacingItemDecoration
import kotlin.math.roundToInt

class SearchActivity : BaseActivity<ActivitySearchBinding>(), View.OnClickListener,
    TextView.OnEditorActionListener, TextWatcher, ViewPager.OnPageChangeListener, OnItemSearchClick {

    /**
     * 0 selects the all-results tab and 1 the user tab; it indexes fragmentList and tabTitles,
     * which are built in the same order.
     */
    private var mTabIndex: Int = 0 //页码
    /**
     * Most recent word first; it is loaded from preferences only while empty.
     */
    var historyWords = arrayListOf<String>()
    var hotWords = arrayListOf<String>()
    private val fragmentList = ArrayList<Fragment>()
    private val tabTitles = kotlin.collections.ArrayList<String>()
    private val searchFragment: SearchFragment = SearchFragment()
    private val searchUserFragment: SearchUserFragment = SearchUserFragment()
    /**
     * The word of the last search, read by doSearch and by setTab when a tab is switched.
     */
    private var keyWords = ""
    lateinit var mSearchAdapter: SearchAdapter
    private lateinit var decoration: GridSpacingItemDecoration

    /**
     * Running width of the current tag row, reset and summed inside initHistoryWords.
     */
    var lineWidth : Int = 0



    override fun initData() {
        setFitSystemBar(true)
        setStatusBarPadding()
        binding.tvBack.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
        binding.tvChange.setOnClickListener(this)
        binding.searchEt.setOnEditorActionListener(this)
        binding.searchEt.addTextChangedListener(this)
        binding.tvAll.setOnClickListener(this)
        binding.tvUser.setOnClickListener(this)
        binding.tvClear.setOnClickListener(this)

        // The add order must match tabTitles and the meaning of mTabIndex.
        fragmentList.add(searchFragment)
        fragmentList.add(searchUserFragment)

        tabTitles.add("全部")
        tabTitles.add("用户")

        binding.vpFocus.adapter = PageAdapter(supportFragmentManager, tabTitles, fragmentList)
        binding.vpFocus.offscreenPageLimit = 1 // 最多缓存
        binding.vpFocus.setOnPageChangeListener(this)
        binding.vpFocus.currentItem = mTabIndex

        val spacing = Utils.dpToPx(10)
        decoration = GridSpacingItemDecoration(2, spacing)
        binding.bRecycler.layoutManager = LinearLayoutManager(this@SearchActivity)
        binding.bRecycler.removeItemDecoration(decoration)
        // Two columns, matching the span count of 2 given to the spacing decoration.
        binding.bRecycler.layoutManager = StaggeredGridLayoutManager(2,  StaggeredGridLayoutManager.VERTICAL)
        binding.bRecycler.addItemDecoration(decoration)
        binding.bRecycler.setHasFixedSize(true)
        binding.bRecycler.isNestedScrollingEnabled = false
        mSearchAdapter = SearchAdapter(this@SearchActivity)
        binding.bRecycler.adapter = mSearchAdapter
        mSearchAdapter.setOnItemClick(this)
        // History comes from preferences synchronously; hot words arrive later through the request
        // callback.
        initHistoryWords()

        getHotWords()
    }

    /**
     * Rebuilds the flow layout from the given list; a null or empty list leaves the current tags
     * untouched. When expand is false, the last entry is the empty placeholder added by
     * initHistoryWords and gets an icon; tapping it redraws the full history with expand true.
     */
    fun updateTag(mSelectTag : List<String>?, expand : Boolean){
        if (mSelectTag != null && mSelectTag.size > 0){
            binding.flowLayout.removeAllViews()

            for (i in 0..mSelectTag.size - 1){
                val tagTv = TextView(this@SearchActivity)
                tagTv.setPadding(0, 0, 0, 0)
                tagTv.setTextColor(Color.parseColor("#666666"))
                tagTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                tagTv.setBackgroundResource(R.drawable.shao_hot_search_bg)
                tagTv.gravity = Gravity.CENTER
                val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Utils.dpToPx(26))
                // The margins are raw pixels, while the height is converted from 26dp.
                layoutParams.setMargins(0, 15, 30, 10)
                tagTv.text = mSelectTag[i]
                if (!expand && i == mSelectTag.size - 1){
                    tagTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_h_g15, 0, 0, 0)
                }
                binding.flowLayout.addView(tagTv, layoutParams)
                // Each listener captures its own index i, so it reads the word that tag shows.
                tagTv.setOnClickListener {
                    if (!expand && i == mSelectTag.size - 1){
                        updateTag(historyWords,true)
                    }else{
                        keyWords = mSelectTag[i]
                        // setText fires afterTextChanged at once, which shows lin1, so the panel
                        // switch below must come after it.
                        binding.searchEt.setText(keyWords)
                        hideInput()
                        binding.lin2.visibility = View.VISIBLE
                        binding.lin1.visibility = View.GONE
                        binding.tvBack.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.GONE
                        binding.tvClear.visibility = View.VISIBLE
                        doSearch()
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_back, R.id.tv_cancel -> {
                this.finish()
            }

            // setTab reruns the search on the newly selected tab's fragment before the pager moves
            // to it.
            R.id.tv_all -> {
                mTabIndex = 0
                setTab()
                binding.vpFocus.currentItem = mTabIndex
            }

            R.id.tv_user -> {
                mTabIndex = 1
                setTab()
                binding.vpFocus.currentItem = mTabIndex
            }

            R.id.tv_change -> {
                getHotWords()

            }

            R.id.tv_clear -> {
                binding.searchEt.setText("")
            }

            R.id.tv_delete -> {
                // On confirm, both the list and the stored string are emptied, so initHistoryWords
                // finds nothing to reload and hides the history section.
                val deleteDialog = ConfirmDialog(this@SearchActivity, 1, object : ConfirmDialog.OnConfirmListener {
                    override fun onConfirm(result: Boolean) {
                        if (result) {
                            historyWords.clear()
                            SpUtils.putString("history_search_words", "")
                            initHistoryWords()
                        }

                    }
                })
                deleteDialog.show()
            }
        }
    }

    /**
     * Searches with the current keyWords in the fragment for mTabIndex, then swaps the label
     * colours and which underline view is visible.
     */
    private fun setTab() {

        doSearch()

        if (mTabIndex == 0) {
            binding.tvAll.setTextColor(Color.parseColor("#FFB4B4B4"))
            binding.tvUser.setTextColor(Color.parseColor("#333333"))
            binding.vAll.visibility = View.VISIBLE
            binding.vUser.visibility = View.INVISIBLE
        } else {
            binding.tvAll.setTextColor(Color.parseColor("#333333"))
            binding.tvUser.setTextColor(Color.parseColor("#FFB4B4B4"))
            binding.vAll.visibility = View.INVISIBLE
            binding.vUser.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true for the send action or Enter, so the editor consumes them. Any other action
     * returns false and gets the editor's default handling.
     */
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            // Only key-up searches, so the down and up events of one Enter press search once. True
            // is returned for both, so the editor consumes them. The soft keyboard's send key comes
            // without an event.
            if (event == null || event.action == KeyEvent.ACTION_UP) {
                keyWords = binding.searchEt.text.toString()
                // On empty input only a toast is shown, and the panels stay as they are.
                if (TextUtils.isEmpty(keyWords)) {
                    showToast("请输入关键字")
                } else {
                    this@SearchActivity.hideInput()
                    // Swaps the lin1 panel for the lin2 panel. The same visibility set is used by
                    // tag and hot-word clicks.
                    binding.lin2.visibility = View.VISIBLE
                    binding.lin1.visibility = View.GONE
                    binding.tvBack.visibility = View.VISIBLE
                    binding.tvCancel.visibility = View.GONE
                    binding.tvClear.visibility = View.VISIBLE

                    doSearch()
                }
            }
            return true
        }
        return false
    }

    /**
     * Only the current tab's fragment gets the word. The other one receives it when its tab is
     * selected, because setTab calls doSearch again.
     */
    fun doSearch () {

        addHistoryWords(keyWords)

        if (mTabIndex == 0) {
            searchFragment.setKeyWords(keyWords)
        } else {
            searchUserFragment.setKeyWords(keyWords)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Any change, including programmatic setText, returns to the lin1 panel. The clear button
     * shows only while the text is non-empty.
     */
    override fun afterTextChanged(s: Editable?) {
        binding.lin1.visibility = View.VISIBLE
        binding.lin2.visibility = View.GONE
        binding.tvBack.visibility = View.VISIBLE
        binding.tvCancel.visibility = View.GONE
        if (TextUtils.isEmpty(s.toString())) {
            binding.tvClear.visibility = View.GONE
        } else {
            binding.tvClear.visibility = View.VISIBLE
        }
    }

    /**
     * viewpager页面变化回调
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * 页面选中回调
     * @param position Int
     */
    override fun onPageSelected(position: Int) {
        // Keeps mTabIndex in step when the user swipes between pages.
        mTabIndex = position
        setTab()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Called by SearchAdapter when a hot word is tapped; it searches that word like a typed entry.
     */
    override fun onItemClick(view: View, word: String) {

        keyWords = word
        binding.searchEt.setText(keyWords)
        hideInput()
        binding.lin2.visibility = View.VISIBLE
        binding.lin1.visibility = View.GONE
        binding.tvBack.visibility = View.VISIBLE
        binding.tvCancel.visibility = View.GONE
        binding.tvClear.visibility = View.VISIBLE

        doSearch()
    }

    /**
     * The result is delivered to onRequestSuccessOnUi, which fills the hot-word grid.
     */
    fun getHotWords(){
        val request = SearchKeyWordsRequest()
        sendRequestForList(request, String::class.java, this)
    }

    /**
     * Decides whether the history fits in two tag rows. Each word adds its measured width plus 30
     * to lineWidth, and the total, passed through dpToPx, is tested against the screen width minus
     * 32dp, less 65. On overflow the row restarts with that word's width and lineBreaks increases.
     * Example: rows break before the 4th and the 7th word, so lineBreaks reaches 2 at the 7th
     * word. Words 1–6 plus an empty placeholder are then shown collapsed, and the 7th is left out.
     */
    fun initHistoryWords(){
        if (historyWords.size == 0){
            val str = SpUtils.getString("history_search_words","")
            // Stored words are joined with "&&", so splitting restores the list in its saved
            // order, most recent first.
            if (str.length != 0){
                val strs = str.split("&&")
                historyWords.addAll(strs)
            }
        }

        if (historyWords.size > 0){
            binding.rlHistory.visibility = View.VISIBLE
            binding.flowLayout.visibility = View.VISIBLE

            val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            var maxWith = wm.defaultDisplay.width - DisplayUtil.dpToPx(32)
            var lineBreaks : Int = 0
            lineWidth = 0

            var shownWords = arrayListOf<String>()
            for (word in historyWords){
                val w = Paint().measureText(word)
                val cw = w.roundToInt() + 30
                lineWidth += cw
                val ww = DisplayUtil.dpToPx(lineWidth)
                if (maxWith < (ww + 65)) {
                    lineWidth = cw
                    ++lineBreaks
                }
                // A second break means a third row would start, so the collapsed list ends with
                // the expand placeholder and the method returns.
                if (lineBreaks > 1){
                    shownWords.add("")
                    updateTag(shownWords, false)
                    return
                }else{
                    shownWords.add(word)
                }
            }

            // Everything fits in at most two rows, so the full list is shown with no expand tag.
            if (lineBreaks <= 1){
                updateTag(historyWords,true)
            }
        }else{
            binding.rlHistory.visibility = View.GONE
            binding.flowLayout.visibility = View.GONE
        }
    }

    /**
     * A repeated word is moved to the front instead of appearing twice; the list has no size
     * limit.
     */
    fun addHistoryWords(words : String){
        if (historyWords.contains(words)){
            historyWords.remove(words)
        }
        historyWords.add(0,words)

        // The list is non-empty here, so initHistoryWords only redraws the tags and does not
        // reload from preferences.
        initHistoryWords()

        // Both branches store the same "&&"-joined form; a single word is saved with no separator.
        if (historyWords.size > 1){
            val stringBuffer = StringBuffer()
            stringBuffer.append(historyWords[0])
            val maxSize = historyWords.size - 1
            for (i in 1..maxSize){
                stringBuffer.append("&&")
                stringBuffer.append(historyWords[i])
            }
            SpUtils.putString("history_search_words",stringBuffer.toString())
        }else{
            SpUtils.putString("history_search_words",historyWords[0])
        }
    }

    override fun onRequestSuccessOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestSuccessOnUi(request, response)
        // Only the hot-word request is handled here. Its data is cast to strings and replaces the
        // grid's contents.
        if (request.url == "http://203.0.113.10:7001/hot_search_word"){
            hotWords.clear()
            hotWords.addAll(response.data as Collection<String>)
            mSearchAdapter.setData(hotWords)
        }


    }


}
