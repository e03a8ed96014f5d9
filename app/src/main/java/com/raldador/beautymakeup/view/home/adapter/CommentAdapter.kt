/*
 * Shows comments in a RecyclerView, each row with author, text, date, round avatar and a like
 * toggle. A top-level row also holds a nested CommentAdapter for its replies. Tapping like changes
 * the CommentInfo in place and then sends a like request through the activity. The request type
 * depends on whether the comment is a reply. setChildData sets level to 1, so reply rows never
 * build a list of their own. The click listener is copied into each nested adapter while a row is
 * bound, so it should be set before rows bind.
 */
package com.raldador.beautymakeup.view.home.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ItemCommentBinding
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.utils.Utils
import com.raldador.beautymakeup.view.home.bean.CommentInfo
import com.raldador.beautymakeup.view.home.request.LikeCommentCommentRequest
import com.raldador.beautymakeup.view.home.request.LikeCommentRequest

class CommentAdapter(var activity: BaseActivity<*>) :
    RecyclerView.Adapter<CommentAdapter.FindHolder>() {
    /**
     * Holds copies of the items passed in, so later changes to the caller's list do not reach the
     * adapter.
     */
    private val mList: MutableList<CommentInfo> = ArrayList()
    /**
     * 0 marks top-level rows that show replies. setData leaves it as it is, and only setChildData
     * changes it.
     */
    private var level = 0
    var onCommentClickListener: OnCommentClickListener? = null
    fun setData(list: List<CommentInfo>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    fun setChildData(list: List<CommentInfo>) {
        mList.clear()
        mList.addAll(list)
        level = 1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FindHolder {
        val binding: ItemCommentBinding =
            ItemCommentBinding.inflate(LayoutInflater.from(activity), parent, false)
        return FindHolder(binding)
    }

    override fun onBindViewHolder(holder: FindHolder, position: Int) {
        val commentInfo = mList[position]
        holder.mBinding.tvUserName.text = commentInfo.user_name
        holder.mBinding.tvCommentContent.text = commentInfo.content
        holder.mBinding.tvCommentDate.text = Utils.changeTzTimeToDate(commentInfo.time)
        GlideUtils.setImageCircle(activity, commentInfo.user_cover, holder.mBinding.ivUserPortrait)
        holder.mBinding.tvLike.isSelected = commentInfo.is_like
        holder.mBinding.tvLike.text = commentInfo.like_num.toString()
        // The item is changed in place, so a rebind shows the same state. For example, like_num 4
        // and not liked becomes 5 and liked after one tap. The request sends 1 for liked and 0 for
        // unliked.
        holder.mBinding.tvLike.setOnClickListener { view ->
            commentInfo.is_like = !commentInfo.is_like
            view.isSelected = commentInfo.is_like
            if (commentInfo.is_like) {
                commentInfo.like_num++
            } else {
                commentInfo.like_num--
            }
            holder.mBinding.tvLike.text = commentInfo.like_num.toString()
            // A reply carries the id of its parent comment; a top-level comment has none
            if (TextUtils.isEmpty(commentInfo.comment_id)) {
                activity.sendRequest(
                    LikeCommentRequest(
                        commentInfo.note_id,
                        commentInfo.id,
                        if (commentInfo.is_like) 1 else 0
                    ), null, null
                )
            } else {
                activity.sendRequest(
                    LikeCommentCommentRequest(
                        commentInfo.note_id,
                        commentInfo.comment_id,
                        commentInfo.id,
                        if (commentInfo.is_like) 1 else 0
                    ), null, null
                )
            }
        }
        // Only top-level rows set up the reply list. A new child adapter is made on every bind, so
        // expanding the replies does not carry over when the row is recycled.
        if (level == 0) {
            holder.mBinding.rvReplyComment.layoutManager =
                LinearLayoutManager(activity)
            holder.mBinding.rvReplyComment.isNestedScrollingEnabled = false
            val adapter = CommentAdapter(activity)
            // The child only gets the listener that is set at bind time. A listener set later
            // reaches the replies only after the row is bound again.
            if (onCommentClickListener != null) {
                adapter.onCommentClickListener = onCommentClickListener
            }
            holder.mBinding.rvReplyComment.adapter = adapter
            // A null reply list counts as zero replies.
            val size = if (commentInfo.reply == null) 0 else commentInfo.reply!!.size
            if (size > 0) {
                // The label counts the replies that are still hidden. Three replies show the first
                // one, and the label gives 2.
                if (size > 1) {
                    holder.mBinding.tvExpandReply.text =
                        "展开 " + (commentInfo.reply!!.size - 1) + " 条回复"
                    holder.mBinding.tvExpandReply.visibility = View.VISIBLE
                } else {
                    holder.mBinding.tvExpandReply.visibility = View.GONE
                }
                // Only the first reply is shown until the list is expanded
                val list: MutableList<CommentInfo> = ArrayList()
                list.add(commentInfo.reply!![0])
                adapter.setChildData(list)
                holder.mBinding.rvReplyComment.visibility = View.VISIBLE
            } else {
                holder.mBinding.tvExpandReply.visibility = View.GONE
                holder.mBinding.rvReplyComment.visibility = View.GONE
            }
            // This is set even when there are no replies, but the view is gone then. Tapping it
            // gives the child every reply and hides the label.
            holder.mBinding.tvExpandReply.setOnClickListener {
                adapter.setChildData(commentInfo.reply!!)
                holder.mBinding.tvExpandReply.visibility = View.GONE
            }
        }
        // A tap anywhere on the row passes its comment to the listener. Reply rows use the same
        // listener that was copied from their parent.
        holder.mBinding.root.setOnClickListener {
            if (onCommentClickListener != null) {
                onCommentClickListener!!.onCommentClick(commentInfo)
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class FindHolder(val mBinding: ItemCommentBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    interface OnCommentClickListener {
        fun onCommentClick(commentInfo: CommentInfo)
    }
}
