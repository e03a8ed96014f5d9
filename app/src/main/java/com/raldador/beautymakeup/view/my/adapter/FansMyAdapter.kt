/*
 * Lists a user's fans, each with an avatar, a name, follow, fan and post counts, and a status
 * button for following the fan back. setData copies the given items into the adapter's own list
 * and redraws everything. Each bind styles the button from is_focus. Tapping a fan who is not yet
 * followed sends a FocusRequest with 1 and edits the same UserInfo object held in mList, so the
 * next rebind shows the new state.
 */
package com.raldador.beautymakeup.view.my.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ItemFocusMyBinding
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.view.home.request.FocusRequest
import com.raldador.beautymakeup.view.my.bean.UserInfo

class FansMyAdapter(val activity: BaseActivity<*>) : RecyclerView.Adapter<FansMyAdapter.FansMyHolder>() {

    private var mList: ArrayList<UserInfo> = ArrayList()

    fun setData(list: List<UserInfo>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FansMyHolder {
        val binding = ItemFocusMyBinding.inflate(LayoutInflater.from(activity), parent, false)
        return FansMyHolder(binding)
    }

    override fun onBindViewHolder(holder: FansMyHolder, position: Int) {
        val info = mList[position]
        holder.mBinding.tvNikeName.text = info.user_name
        GlideUtils.setImages(activity, info.user_cover, holder.mBinding.ivUserPortrait)
        // Followed fans get the grey outlined style labelled 互相关注, and the others get the filled
        // style labelled 回粉.
        if (info.is_focus) {
            holder.mBinding.tvStatus.setBackgroundResource(R.drawable.shape_stroke_b4b4b4_31dp)
            holder.mBinding.tvStatus.setTextColor(Color.parseColor("#B4B4B4"))
            holder.mBinding.tvStatus.text = "互相关注"
        } else {
            holder.mBinding.tvStatus.setBackgroundResource(R.drawable.shape_fef74f_31dp)
            holder.mBinding.tvStatus.setTextColor(Color.parseColor("#313131"))
            holder.mBinding.tvStatus.text = "回粉"
        }
        holder.mBinding.tvData.text = "关注 ${info.focus_num}   粉丝 ${info.fans_num}   发帖 ${info.article_num}"
        holder.mBinding.tvStatus.setOnClickListener {
            // Only the not-followed state reacts; once is_focus is true this row ignores taps, so
            // a fan cannot be unfollowed from here.
            if (!info.is_focus) {
                activity.sendRequest(FocusRequest(info.user_id, 1), null, null)
                // The row updates at once without waiting for the request: the flag flips and the
                // count after 粉丝 rises by one.
                info.is_focus = !info.is_focus
                // For example, a fan showing 粉丝 12 shows 粉丝 13 after the full refresh below; the
                // request's outcome is not checked, since both callbacks passed to sendRequest are
                // null.
                info.fans_num += 1
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class FansMyHolder(val mBinding: ItemFocusMyBinding) : RecyclerView.ViewHolder(mBinding.root)
}
