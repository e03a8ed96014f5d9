/*
 * Binds a list of articles into feed rows and wires each row's like, collect, comment, profile,
 * more and try-makeup actions. onBindViewHolder fills a row from one ArticleInfo and attaches
 * click listeners that capture that same object, so taps change the item in place and update the
 * row before the server answers. Like and collect taps send requests through the hosting
 * BaseActivity with this adapter as listener, and onRequestSuccess then broadcasts the change
 * through EventBus. One dialogComment field is shared by all rows, so at most one comment dialog
 * is open.
 */
package com.raldador.beautymakeup.view.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.raldador.beautymakeup.EventInfo
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ItemFocusBinding
import com.raldador.beautymakeup.dialog.DialogComment
import com.raldador.beautymakeup.dialog.DialogFocusMore
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.net.OnRequestListener
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.view.home.activity.FindOutDetailActivity
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.request.CollectRequest
import com.raldador.beautymakeup.view.home.request.LikeRequest
import com.raldador.beautymakeup.view.my.activity.UserInfoActivity
import com.raldador.beautymakeup.view.trymakeup.LearnCameraActivity
import com.raldador.beautymakeup.widgets.ImageBanner
import com.raldador.beautymakeup.widgets.OnRequestPermissionSuccessListener

import org.greenrobot.eventbus.EventBus

class FocusAdapter(private val activity: BaseActivity<*>) :
    RecyclerView.Adapter<FocusAdapter.FocusHolder>(), OnRequestListener {

    /**
     * Holds the list passed to setData by reference, so edits made by the click handlers land in
     * the caller's objects too.
     */
    private var mList: ArrayList<ArticleInfo> = ArrayList()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: ArrayList<ArticleInfo>) {
        // Every row is rebound after the list reference is swapped.
        mList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FocusHolder {
        return FocusHolder(ItemFocusBinding.inflate(LayoutInflater.from(activity), parent, false))
    }

    override fun onBindViewHolder(holder: FocusHolder, position: Int) {
        val info = mList[position]

        // The content view gets the activity, a two-line limit and the text parts in this order
        // before it draws.
        holder.mBinding.llContent.setContext(activity)
        holder.mBinding.llContent.setMaxLineCount(2)
        holder.mBinding.llContent.setContent(info.title, info.content, info.topic_list, info.time)
        holder.mBinding.tvUserName.text = info.user_name
        GlideUtils.setImages(activity, info.user_cover, holder.mBinding.ivUserPortrait)
        holder.mBinding.ibBanner.setData(info.images)
        // Both visible and gone states are set in each branch because recycled holders keep the
        // previous row's visibility; a null or empty comment list hides the whole block.
        info.comments?.let {
            if (it.isNotEmpty()) {
                holder.mBinding.rlComment.visibility = View.VISIBLE
                holder.mBinding.tvComment1.text = it[0].user_name + "："
                holder.mBinding.tvCommentContent1.text = it[0].content
                // The second preview line shows only with two or more comments, which also keeps
                // its click listener below out of reach for a one-comment article.
                if (it.size > 1) {
                    holder.mBinding.tvComment2.text = it[1].user_name + "："
                    holder.mBinding.tvCommentContent2.text = it[1].content
                    holder.mBinding.tvComment2.visibility = View.VISIBLE
                    holder.mBinding.tvCommentContent2.visibility = View.VISIBLE
                } else {
                    holder.mBinding.tvComment2.visibility = View.GONE
                    holder.mBinding.tvCommentContent2.visibility = View.GONE
                }
            } else {
                holder.mBinding.rlComment.visibility = View.GONE
            }
        } ?: run {
            holder.mBinding.rlComment.visibility = View.GONE
        }

        holder.mBinding.tvLike.text = info.like_num.toString()
        holder.mBinding.tvLike.isSelected = info.is_like
        holder.mBinding.tvCollect.isSelected = info.is_collect
        holder.mBinding.tvCollect.text = info.collect_num.toString()
        holder.mBinding.tvComment.text = info.comment_num.toString()

        holder.mBinding.ibBanner.setOnImageClickListener(object : ImageBanner.OnImageClickListener {
            override fun onImageClick(i: Int, v: View?) {
                FindOutDetailActivity.start(activity, info, v!!.width, v.height, v)
            }
        })

        // The count and selected state flip at once without waiting for the reply. Example:
        // like_num 5 and is_like false sends LikeRequest(id, 1) and shows 6 selected; a second tap
        // sends type 0 and shows 5 again.
        holder.mBinding.tvLike.setOnClickListener {
            activity.showLoading()
            if (info.is_like) {
                activity.sendRequest(LikeRequest(info.id, 0), null, this)
                info.like_num--
            } else {
                activity.sendRequest(LikeRequest(info.id, 1), null, this)
                info.like_num++
                activity.showToast("点赞成功")
            }
            info.is_like = !info.is_like
            holder.mBinding.tvLike.isSelected = info.is_like
            holder.mBinding.tvLike.text = info.like_num.toString()
        }

        // Same toggle as likes, applied to collect_num and is_collect with CollectRequest.
        holder.mBinding.tvCollect.setOnClickListener {
            activity.showLoading()
            if (info.is_collect) {
                activity.sendRequest(CollectRequest(info.id, 0), null, this)
                info.collect_num--
            } else {
                activity.sendRequest(CollectRequest(info.id, 1), null, this)
                info.collect_num++
                activity.showToast("收藏成功")
            }
            info.is_collect = !info.is_collect
            holder.mBinding.tvCollect.isSelected = info.is_collect
            holder.mBinding.tvCollect.text = info.collect_num.toString()
        }

        // Each handler clears the old dialog's dismiss listener before dismissing it, so closing
        // it does not run that listener, then opens a new dialog for this article.
        val onClickListenerMore = View.OnClickListener {
            dialogComment?.setOnDismissListener(null)
            dialogComment?.dismiss()
            dialogComment = DialogComment(activity, info)
            dialogComment?.show()
        }
        val onClickListenerComment1 = View.OnClickListener {
            dialogComment?.setOnDismissListener(null)
            dialogComment?.dismiss()
            // The first or second preview comment is passed so the dialog opens on that comment.
            dialogComment = DialogComment(activity, info, info.comments!![0])
            dialogComment?.show()
        }
        val onClickListenerComment2 = View.OnClickListener {
            dialogComment?.setOnDismissListener(null)
            dialogComment?.dismiss()
            dialogComment = DialogComment(activity, info, info.comments!![1])
            dialogComment?.show()
        }

        holder.mBinding.tvComment.setOnClickListener(onClickListenerMore)
        holder.mBinding.tvWriteComment.setOnClickListener(onClickListenerMore)
        holder.mBinding.tvComment1.setOnClickListener(onClickListenerComment1)
        holder.mBinding.tvCommentContent1.setOnClickListener(onClickListenerComment1)
        holder.mBinding.tvComment2.setOnClickListener(onClickListenerComment2)
        holder.mBinding.tvCommentContent2.setOnClickListener(onClickListenerComment2)

        holder.mBinding.ivMore.setOnClickListener {
            DialogFocusMore(activity, info).show()
        }

        holder.mBinding.ivUserPortrait.setOnClickListener {
            UserInfoActivity.start(activity, info.user_id)
        }

        // The camera screen starts only after the permission request reports success.
        holder.mBinding.tvTryMakeup.setOnClickListener {
            activity.requestNeedPermissions(object : OnRequestPermissionSuccessListener {
                override fun onRequestPermissionSuccess() {
                    LearnCameraActivity.start(activity, info)
                }
            })
        }
    }

    /**
     * Shared by all rows and replaced each time a comment handler runs.
     */
    var dialogComment: DialogComment? = null

    override fun getItemCount() = mList.size

    /**
     * Keeps the generated binding so onBindViewHolder reaches row views without lookups.
     */
    inner class FocusHolder(var mBinding: ItemFocusBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    /**
     * Handles replies for both like and collect requests sent from any row.
     */
    override fun onRequestSuccess(request: BaseRequest, response: BaseResponse<Any>) {
        /**
         * hideLoading is posted to the UI thread, so this callback can be called from any thread.
         */
        activity.runOnUiThread {
            activity.hideLoading()
        }
        /**
         * The request URL tells which request class to cast to; other URLs only hide the loading
         * view.
         */
        val url = request.url
        if (url == "http://203.0.113.10:7001/give_note_like") {
            request as LikeRequest
            // Type 1 marks a like event and the flag is true when the request was a like, type 1,
            // not an unlike, type 0.
            val info = EventInfo("", request.noteId, 1, request.type == 1)
            EventBus.getDefault().post(info)
        } else if (url == "http://203.0.113.10:7001/collect_note") {
            request as CollectRequest
            // Type 2 marks a collect event and the flag is true when the request added the
            // collect.
            val info = EventInfo("", request.noteId, 2, request.type == 1)
            EventBus.getDefault().post(info)
        }
    }

    override fun onRequestFailure(request: BaseRequest, response: BaseResponse<Any>) {

    }

}
