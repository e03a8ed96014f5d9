/*
 * Shows one article passed in the intent: its author, text, image banner, topic tags, linked goods
 * and comments. It also offers buttons to follow the author, like, collect, share, comment and
 * open a try-on camera. initData fills the views from the ArticleInfo, sizes the image from the
 * width and height extras, and sends the comment and goods list requests. Every server answer
 * comes back through onRequestSuccessOnUi, which branches on the request URL. Like, collect and
 * follow are toggles: onClick sends the opposite of the current flag, and only the success branch
 * flips the flag in articleInfo, changes the count and posts an EventInfo on EventBus.
 */
package com.raldador.beautymakeup.view.home.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.EventInfo
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.UMTimeThread
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.bean.TopicInfo
import com.raldador.beautymakeup.databinding.ActivityFindDetailBinding
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.net.RequestManager
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.view.home.adapter.CommentAdapter
import com.raldador.beautymakeup.view.home.adapter.FindAdapter
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.bean.CommentInfo
import com.raldador.beautymakeup.view.home.bean.GoodsInfo
import com.raldador.beautymakeup.view.home.request.CollectRequest
import com.raldador.beautymakeup.view.home.request.CommentCommentRequest
import com.raldador.beautymakeup.view.home.request.CommentRequest
import com.raldador.beautymakeup.view.home.request.CommentsRequest
import com.raldador.beautymakeup.view.home.request.FocusRequest
import com.raldador.beautymakeup.view.home.request.GoodsRequest
import com.raldador.beautymakeup.view.home.request.LikeRequest
import com.raldador.beautymakeup.view.my.activity.TopicActivity
import com.raldador.beautymakeup.view.my.activity.UserInfoActivity
import com.raldador.beautymakeup.view.trymakeup.LearnCameraActivity
import com.raldador.beautymakeup.widgets.OnRequestPermissionSuccessListener
import com.umeng.analytics.MobclickAgent

import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own click listener, comment click listener and permission callback, so each of these
 * events lands in a method below.
 */
class FindOutDetailActivity : BaseActivity<ActivityFindDetailBinding>(), View.OnClickListener, CommentAdapter.OnCommentClickListener, OnRequestPermissionSuccessListener {

    private lateinit var mFindAdapter: FindAdapter
    private lateinit var articleInfo: ArticleInfo
    private lateinit var mCommentAdapter: CommentAdapter
    /**
     * Set when a comment is sent and cleared when the next comment list arrives. The list that
     * follows a new comment is the only one that scrolls the page to the bottom.
     */
    private var commented = false
    /**
     * The comment being replied to. When it is null, the next send posts a top-level comment. It
     * is set by onCommentClick and reset after a comment succeeds.
     */
    private var selCommentInfo: CommentInfo? = null

    override fun initData() {

        // Registers action 3 with UMTimeThread. onDestroy removes the same number.
        UMTimeThread.getInstance().addAction(3)

        // Requires the "article_info" extra, which both start methods put. A missing extra makes
        // this non-null cast throw.
        articleInfo = intent.getSerializableExtra("article_info") as ArticleInfo

        binding.tvTitleCon.text = articleInfo.user_name
        binding.tvTitle.text = articleInfo.title
        // Turns each literal backslash-n pair in the content into a real line break.
        binding.tv.text=articleInfo.content.replace("\\n", "\n")

        binding.tvLike.isSelected = articleInfo.is_like
        binding.tvLike.text = articleInfo.like_num.toString()

        binding.tvCollect.isSelected = articleInfo.is_collect
        binding.tvCollect.text = articleInfo.collect_num.toString()

        binding.tvComment.text = articleInfo.comment_num.toString()

        binding.tvCommentNum.text = "共 " + articleInfo.comment_num + " 条评论"

        if (articleInfo.is_focus) {
            binding.tvFocus.text = "已关注"
        } else {
            binding.tvFocus.text = "关注"
        }


        binding.tvBack.setOnClickListener(this)
        binding.ivCover.setOnClickListener(this)
        binding.tvTitleCon.setOnClickListener(this)
        binding.tvFocus.setOnClickListener(this)
        binding.tvShare.setOnClickListener(this)
        binding.tvLike.setOnClickListener(this)
        binding.tvComment.setOnClickListener(this)
        binding.tvCollect.setOnClickListener(this)
        binding.tvTryMakeup.setOnClickListener(this)
        GlideUtils.setImageCircle(this, articleInfo.user_cover, binding.ivCover)

        // These extras are only present when the second start overload is used. Otherwise the
        // 360x480 defaults apply.
        var imageWidth = intent.getIntExtra("w", 360)
        var imageHeight = intent.getIntExtra("h", 480)

        // The intent defaults apply only when the extras are absent. An extra sent as 0 is
        // replaced here too, since a zero imageWidth would divide by zero below.
        if (imageWidth == 0) imageWidth = 360
        if (imageHeight == 0) imageHeight = 480

        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = wm.defaultDisplay.width //手机宽度像素

        val para = binding.invitationImg.layoutParams
        para.width = width //设置当前控件布局的宽度为全屏
        // Keeps the image's aspect ratio at full screen width. For example, a screen width of 1080
        // with w=360 and h=480 gives 1080*480/360 = 1440. Multiplying before dividing keeps
        // integer rounding small.
        para.height = width * imageHeight / imageWidth
        binding.invitationImg.layoutParams = para

        // The banner is given the same computed height, so both views line up.
        binding.ibBanner.imageHeight=para.height
        binding.ibBanner.setData(articleInfo.images)

        GlideUtils.setImages(this, articleInfo.image, binding.invitationImg)

        updateTag(articleInfo.topic_list)

        binding.bRecycler.layoutManager = LinearLayoutManager(this)
        // Nested scrolling is switched off so the list moves with the outer scroll view (svRoot)
        // instead of scrolling on its own.
        binding.bRecycler.isNestedScrollingEnabled = false
        mFindAdapter = FindAdapter(this)
        binding.bRecycler.adapter = mFindAdapter


        binding.plRecycler.layoutManager = LinearLayoutManager(this)
        binding.plRecycler.isNestedScrollingEnabled = false
        mCommentAdapter = CommentAdapter(this)
        mCommentAdapter.onCommentClickListener = this
        binding.plRecycler.adapter = mCommentAdapter

        initOtherViews()

        // Both lists arrive later in onRequestSuccessOnUi. They are matched there by URL, not by
        // the order they are sent in.
        sendRequestForList(CommentsRequest(articleInfo.id), CommentInfo::class.java, this)
        sendRequestForList(GoodsRequest(articleInfo.id), GoodsInfo::class.java, this)

        val map = HashMap<String, Any>()
        map["3"] = BmApplication.instance.deviceId
        MobclickAgent.onEventObject(this, "last_stay_function_point", map)


        val map2 = HashMap<String, Any>()
        map2["user_open_note_count"] = BmApplication.instance.deviceId
        MobclickAgent.onEventObject(this, "user_open_note_count", map2)


        // Only the IME send action is handled. Returning false for blank input or for other
        // actions leaves the event to the default handling.
        binding.etCommentContent.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                val content = binding.etCommentContent.text.toString()
                var content2: String = content.trim()
                if (content2.isEmpty()) {
                    showToast("请输入评论内容")
                    return@setOnEditorActionListener false
                }

                showLoading()
                // Copies the field into a local val so it can be smart-cast to non-null below.
                val selCommentInfo = this.selCommentInfo
                if (selCommentInfo==null)
                    RequestManager.sendRequest(CommentRequest(articleInfo.id, content2), null, false, this)
                else {
                    // a reply to a reply goes to the top-level comment it belongs to
                    if (TextUtils.isEmpty(selCommentInfo.comment_id))
                        RequestManager.sendRequest(CommentCommentRequest(articleInfo.id, selCommentInfo.id, content2), null, false, this)
                    else
                        RequestManager.sendRequest(CommentCommentRequest(articleInfo.id, selCommentInfo.comment_id, content2), null, false, this)
                }
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    /**
     * Fades the header in while it slides down from 30 px above. It fades the two lower sections
     * in while they slide up from 30 px below, and the last one takes 1000 ms instead of 800.
     */
    private fun initOtherViews() {
        binding.liner.setBackgroundResource(R.color.white)

        binding.rel.alpha = 0f
        binding.rel.translationY = -30f
        binding.rel.animate().setDuration(800).alpha(1f).translationY(0f)
        binding.lintv.alpha = 0f
        binding.lintv.translationY = 30f
        binding.lintv.animate().setDuration(800).alpha(1f).translationY(0f)

        binding.linMz.alpha = 0f
        binding.linMz.translationY = 30f
        binding.linMz.animate().setDuration(1000).alpha(1f).translationY(0f)
        binding.linMz.visibility = View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_cover, R.id.tv_title_con -> UserInfoActivity.start(this, articleInfo.user_id)
            R.id.tv_back -> {
                finish()
                overridePendingTransition(R.anim.slid_left_in, R.anim.slid_right_out)
            }
            // Sends 0 when already following and 1 otherwise. is_focus itself changes only when
            // the follow response succeeds, so a failed request leaves the screen unchanged.
            R.id.tv_focus -> sendRequest(FocusRequest(articleInfo.user_id, if (articleInfo.is_focus) 0 else 1), null, this)
            R.id.tv_share -> {
                val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies a deep link URI that carries this article's id to the clipboard.
                val clipData = ClipData.newPlainText("simple text", "raldador://com.raldador.beautymakeup/gameleyshare?article_id=" + articleInfo.id)
                clipboardManager.setPrimaryClip(clipData)
                showToast("已复制")
            }
            R.id.tv_like -> sendRequest(LikeRequest(articleInfo.id, if (articleInfo.is_like) 0 else 1), null, this)
            R.id.tv_collect -> sendRequest(CollectRequest(articleInfo.id, if (articleInfo.is_collect) 0 else 1), null, this)
            R.id.tv_comment -> {
                binding.etCommentContent.requestFocus()
                showInput(binding.etCommentContent)
            }
            // Once the permissions are granted, onRequestPermissionSuccess opens the camera
            // screen.
            R.id.tv_try_makeup -> requestNeedPermissions(this)
        }
    }

    override fun onRequestPermissionSuccess() {
        LearnCameraActivity.start(this, articleInfo)
    }


    /**
     * Prepares a reply: it stores the comment, opens the keyboard on the input box and names the
     * target user in the hint. The send handler in initData then picks the reply request.
     */
    override fun onCommentClick(commentInfo: CommentInfo) {
        selCommentInfo = commentInfo
        binding.etCommentContent.requestFocus()
        showInput(binding.etCommentContent)
        binding.etCommentContent.hint = "回复@" + commentInfo.user_name + ":"

        // scroll to the bottom
        binding.svRoot.postDelayed({ binding.svRoot.smoothScrollTo(0, 1000000) }, 300)


    }

    /**
     * Does nothing for a null or empty list, so any existing tags stay. Otherwise it rebuilds the
     * flow layout with one clickable blue TextView per topic.
     */
    private fun updateTag(mSelectTag: MutableList<TopicInfo>?) {
        if (mSelectTag != null && mSelectTag.size > 0) {
            binding.flowLayout.removeAllViews()
            for (i in 0..mSelectTag.size - 1) {
                val tag = TextView(this)
                tag.setPadding(0, 0, 0, 0)
                tag.setTextColor(Color.parseColor("#1F519D"))
                tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                tag.gravity = Gravity.CENTER

                val lp2 = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // MarginLayoutParams values are in pixels, not dp.
                lp2.topMargin = 15
                lp2.rightMargin = 30

                tag.text = mSelectTag[i].name
                // The lambda captures this loop's i, so each tag opens its own topic.
                tag.setOnClickListener { TopicActivity.start(this, mSelectTag.get(i)) }
                binding.flowLayout.addView(tag, lp2)
            }
        }
    }

    /**
     * Runs on the UI thread after the base class handles the response. The branch is chosen by
     * request.url, and a URL not listed here is ignored.
     */
    override fun onRequestSuccessOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestSuccessOnUi(request, response)
        when (request.url) {
            "http://203.0.113.10:7001/goods" -> {
                // The cast matches the GoodsInfo class passed to sendRequestForList in initData.
                // The goods section stays hidden when the list is empty.
                val mData = response.data as MutableList<GoodsInfo>
                mFindAdapter.setData(mData)
                if (mData.size > 0) {
                    binding.linHz.visibility = View.VISIBLE
                } else {
                    binding.linHz.visibility = View.GONE
                }

            }

            "http://203.0.113.10:7001/give_note_like" -> {
                val event = EventInfo("", articleInfo.id, 1)

                // Flips the flag and then adjusts like_num by one in the same direction. For
                // example, 5 becomes 6 on a like and 4 on an unlike.
                articleInfo.is_like = !articleInfo.is_like
                if (articleInfo.is_like) {
                    binding.tvLike.isSelected = true
                    articleInfo.like_num = (articleInfo.like_num + 1)
                    event.value = true
                    showToast("点赞成功")
                } else {
                    binding.tvLike.isSelected = false
                    articleInfo.like_num = (articleInfo.like_num - 1)
                    event.value = false
                }

                // Posts the article id, type 1 and the new state on the default EventBus.
                EventBus.getDefault().post(event)
                binding.tvLike.text = articleInfo.like_num.toString()

            }
            "http://203.0.113.10:7001/collect_note" -> {
                val event = EventInfo("", articleInfo.id, 2)
                // Follows the same toggle pattern as the like branch, with collect_num and type 2.
                articleInfo.is_collect = !articleInfo.is_collect
                if (articleInfo.is_collect) {
                    binding.tvCollect.isSelected = true
                    articleInfo.collect_num = (articleInfo.collect_num + 1)
                    showToast("收藏成功")
                    event.value = true
                } else {
                    binding.tvCollect.isSelected = false
                    articleInfo.collect_num = (articleInfo.collect_num - 1)
                    event.value = false
                }
                EventBus.getDefault().post(event)
                binding.tvCollect.text = articleInfo.collect_num.toString()
            }
            "http://203.0.113.10:7001/send_comment_reply",
            "http://203.0.113.10:7001/send_comment" -> {
                showToast("评论成功")
                // The count is increased locally rather than read from the server. The comment
                // list is then requested again, and its branch refreshes the total text and uses
                // this flag to scroll.
                commented = true

                articleInfo.comment_num = (articleInfo.comment_num + 1)
                binding.tvComment.text = articleInfo.comment_num.toString()

                sendRequestForList(CommentsRequest(articleInfo.id), CommentInfo::class.java, this)
                binding.etCommentContent.setText("")
                binding.etCommentContent.hint ="说点什么"
                // Clears the reply target and restores the default hint, so the next send is a
                // top-level comment.
                selCommentInfo=null
                hideInput()

            }
            "http://203.0.113.10:7001/request_comment" -> {
                val mData = response.data as MutableList<CommentInfo>
                mCommentAdapter.setData(mData)
                // Shows the locally kept comment_num, not the size of the returned list.
                binding.tvCommentNum.text = "共 " + articleInfo.comment_num + " 条评论"

                if (commented) {
                    commented = false
                    binding.svRoot.postDelayed({ binding.svRoot.smoothScrollTo(0, 1000000) }, 300)
                }

            }
            "http://203.0.113.10:7001/follow_uploader" -> {
                // The follow event carries the author's user id instead of the article id, with
                // type 3.
                val event = EventInfo(articleInfo.user_id, "", 3)

                articleInfo.is_focus = !articleInfo.is_focus
                binding.tvFocus.isSelected = articleInfo.is_focus
                if (articleInfo.is_focus) {
                    binding.tvFocus.text = "已关注"
                    event.value = true
                } else {
                    binding.tvFocus.text = "关注"
                    event.value = false
                }

                EventBus.getDefault().post(event)

            }
        }

    }

    /**
     * Does not call super. It closes the screen with the same slide animation as the back button.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.slid_left_in, R.anim.slid_right_out)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addAction(3) in initData.
        UMTimeThread.getInstance().removeAction(3)
    }

    companion object {

        @JvmStatic
        fun start(context: Context, articleInfo: ArticleInfo) {
            context.startActivity(
                    Intent(context, FindOutDetailActivity::class.java)
                            .putExtra("article_info", articleInfo)
            )
        }

        @JvmStatic
        fun start(activity: Activity, articleInfo: ArticleInfo, withd:Int,height:Int,v:View) {
            activity.startActivity(
                    Intent(activity, FindOutDetailActivity::class.java)
                            .putExtra("article_info", articleInfo).putExtra("w",withd).putExtra("h",height),
                    ActivityOptions.makeSceneTransitionAnimation(activity,
                            v, "myButton1").toBundle())
        }

    }


}
