/*
 * Lists the users this account follows in the same row layout as the fans list, and handles follow
 * and unfollow from the status button. setData copies the items into a private list. Unfollowing
 * needs confirmation in a DialogHint, then sends a FocusRequest with 0, removes the user from this
 * list and posts an EventInfo on the default EventBus. Following again sends a FocusRequest with 1
 * and only updates the row. In both paths the UserInfo in mList is changed before the request's
 * outcome is known, because sendRequest gets null callbacks.
 */
package com.raldador.beautymakeup.view.my.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.beautymakeup.EventInfo
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ItemFocusMyBinding
import com.raldador.beautymakeup.dialog.DialogHint
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.view.home.request.FocusRequest
import com.raldador.beautymakeup.view.my.bean.UserInfo
import org.greenrobot.eventbus.EventBus

class FocusMyAdapter(val activity: BaseActivity<*>) : RecyclerView.Adapter<FocusMyAdapter.FocusMyHolder>() {

    private var mList: ArrayList<UserInfo> = ArrayList()

    fun setData(list:List<UserInfo> ){
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FocusMyHolder {
        val binding = ItemFocusMyBinding.inflate(LayoutInflater.from(activity), parent, false)
        return FocusMyHolder(binding)
    }

    override fun onBindViewHolder(holder: FocusMyHolder, position: Int) {
        val info = mList[position]
        holder.mBinding.tvNikeName.text = info.user_name
        GlideUtils.setImages(activity,info.user_cover,holder.mBinding.ivUserPortrait)
        if (info.is_focus) {
            holder.mBinding.tvStatus.setBackgroundResource(R.drawable.shape_stroke_b4b4b4_31dp)
            holder.mBinding.tvStatus.setTextColor(Color.parseColor("#B4B4B4"))
            holder.mBinding.tvStatus.text = "已关注"
        } else {
            holder.mBinding.tvStatus.setBackgroundResource(R.drawable.shape_fef74f_31dp)
            holder.mBinding.tvStatus.setTextColor(Color.parseColor("#313131"))
            holder.mBinding.tvStatus.text = "关注"
        }
        // Counts come straight from the UserInfo, so the one-step edits made in the click handler
        // appear after the next rebind.
        holder.mBinding.tvData.text = "关注 ${info.focus_num}   粉丝 ${info.fans_num}   发帖 ${info.article_num}"

        holder.mBinding.tvStatus.setOnClickListener {
            if (info.is_focus) {
                DialogHint(activity).setMessage("确认不再关注？").setOnConfirmListener {
                    activity.sendRequest(FocusRequest(info.user_id, 0), null, null)
                    info.is_focus = !info.is_focus
                    info.fans_num -= 1
                    mList.remove(info)
                    notifyItemRemoved(position)
                    // Rebinding every row from position to the end gives the shifted rows new
                    // listeners, because each bind captures its own position.
                    notifyItemRangeChanged(position, mList.size)
                    // Posted after the local removal, carrying the unfollowed user's id, an empty
                    // string, 3 and false.
                    EventBus.getDefault().post(EventInfo(info.user_id, "", 3, false))
                }.show()
            } else {
                activity.sendRequest(FocusRequest(info.user_id, 1), null, null)
                // Reached only when is_focus is false, so this path always sets it to true and
                // raises fans_num by one, for example from 7 to 8.
                info.is_focus = !info.is_focus
                info.fans_num += 1
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    inner class FocusMyHolder(var mBinding: ItemFocusMyBinding) : RecyclerView.ViewHolder(mBinding.root)

}
