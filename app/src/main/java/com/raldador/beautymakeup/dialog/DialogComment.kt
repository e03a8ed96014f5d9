/*
 * Bottom-anchored dialog that lists an article's comments and sends either a new comment or a
 * reply to commentInfo. onCreate builds the view, requests the comment list through the activity
 * and wires the keyboard send action. The list response and the send responses all come back to
 * the same OnRequestListener callbacks, which tell them apart by request URL. Results are written
 * into the shared articleInfo, so the caller's object sees the new comments and count.
 */
package com.raldador.beautymakeup.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldador.beautymakeup.EventInfo
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.DialogCommentBinding
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.net.OnRequestListener
import com.raldador.beautymakeup.net.RequestManager
import com.raldador.beautymakeup.view.home.adapter.CommentAdapter
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.bean.CommentInfo
import com.raldador.beautymakeup.view.home.request.CommentCommentRequest
import com.raldador.beautymakeup.view.home.request.CommentRequest
import com.raldador.beautymakeup.view.home.request.CommentsRequest
import org.greenrobot.eventbus.EventBus

class DialogComment @JvmOverloads constructor(
    val activity: BaseActivity<*>,
    val articleInfo: ArticleInfo,
    var commentInfo: CommentInfo? = null,
) : Dialog(
    activity,
    R.style.BottomUpDialogStyle), View.OnClickListener, OnRequestListener {
    private lateinit var binding: DialogCommentBinding
    private lateinit var adapter: CommentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCommentBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM) //可以设置显示的位置
        // Full width with no dim, so the page behind stays fully visible under the sheet.
        val layoutParams = window?.attributes
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.y = 0//设置Dialog距离底部的距离
        layoutParams?.dimAmount = 0f //去背景遮罩

        window?.setAttributes(layoutParams)
        binding.ivClose.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.rvComment.layoutManager = LinearLayoutManager(activity)
        adapter = CommentAdapter(activity)
        binding.rvComment.adapter = adapter
        // Results arrive in onRequestSuccess under the comment-list URL, where they fill the
        // adapter.
        activity.sendRequestForList(CommentsRequest(articleInfo.id),
            CommentInfo::class.java, this)

        // Returning true consumes the send action; false leaves the key to default handling.
        binding.etCommentContent.setOnEditorActionListener { _, i, _ ->
            //点击发送按键后的操作
            if (i == EditorInfo.IME_ACTION_SEND) {
                val content = binding.etCommentContent.text.toString()

                // Surrounding whitespace is dropped, so "  nice " is sent as "nice", and input
                // that is blank after trimming only shows a toast.
                val trim = content.trim()

                if (trim.isEmpty()) {
                    activity.showToast("请输入评论内容")
                    false
                } else {
                    if (commentInfo == null) {
                        RequestManager.sendRequest(CommentRequest(articleInfo.id, trim),
                            null, false, this)
                    } else {
                        // A reply targets commentInfo.comment_id when it is set, otherwise
                        // commentInfo.id itself.
                        if (TextUtils.isEmpty(commentInfo?.comment_id)) {
                            RequestManager.sendRequest(CommentCommentRequest(articleInfo.id,
                                commentInfo!!.id,
                                trim), null, false, this)
                        } else {
                            RequestManager.sendRequest(CommentCommentRequest(articleInfo.id,
                                commentInfo!!.comment_id,
                                trim), null, false, this)
                        }
                    }
                    // The dialog closes as soon as the request is sent, before any response
                    // arrives; the callbacks still update articleInfo afterward.
                    dismiss()
                    true
                }
            } else {
                false
            }
        }
        commentInfo?.apply {
            binding.etCommentContent.hint = "回复@$user_name:"
        }
    }

    override fun onClick(view: View) {
        dismiss()
    }


    override fun onRequestFailure(request: BaseRequest, response: BaseResponse<Any>) {
        // Callbacks may run off the main thread, so the toast and view work is moved to the UI
        // thread.
        activity.runOnUiThread {
            activity.showToast(response.message)
            dismiss()
        }
    }

    override fun onRequestSuccess(request: BaseRequest, response: BaseResponse<Any>) {
        activity.runOnUiThread {
            when (request.url) {
                "http://203.0.113.10:7001/request_comment" -> {
                    // Replaces the article's comment list. The title count comes from comment_num,
                    // not from the list size.
                    articleInfo.comments = response.data as ArrayList<CommentInfo>
                    adapter.setData(articleInfo.comments)
                    binding.tvCommentTitle.text = "共" + articleInfo.comment_num + "条评论"
                }
                "http://203.0.113.10:7001/send_comment_reply",
                "http://203.0.113.10:7001/send_comment" -> {
                    activity.showToast("评论成功")
                    // Bumps the shared count locally instead of refetching, then posts an
                    // EventInfo carrying the article id on the default EventBus for subscribers.
                    articleInfo.comment_num++
                    dismiss()
                    EventBus.getDefault().post(EventInfo("", articleInfo.id, 4, true))
                }
                else -> {

                }
            }
        }
    }

}
