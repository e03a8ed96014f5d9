/*
 * Binds a list of recommended users into cards. Each card shows the avatar, the follow, fan and
 * post counts, the name, a nested 3-column grid of article images and a follow toggle. setData
 * hands in the list, and onBindViewHolder fills each row and builds a HomeUnfocusedPhotoAdapter
 * from that user's article_list. The follow button sends a FocusRequest through the owning
 * FocusFragment. On success the row is dropped from the list, and once the list is empty the
 * fragment's refreshLayout reloads it.
 */
package com.raldador.beautymakeup.view.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldador.beautymakeup.databinding.ItemHomeUnfocusedBinding
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.net.OnRequestListener
import com.raldador.beautymakeup.utils.DisplayUtil
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.view.home.bean.UserRecommentInfo
import com.raldador.beautymakeup.view.home.fragment.FocusFragment
import com.raldador.beautymakeup.view.home.request.FocusRequest
import com.raldador.beautymakeup.view.my.activity.UserInfoActivity
import com.raldador.beautymakeup.widgets.GridSpacingItemDecoration

class HomeUnfocusedAdapter(val fragment: FocusFragment) :
    RecyclerView.Adapter<HomeUnfocusedAdapter.HomeUnfocusedHolder>() {

    /**
     * After setData this holds the caller's list itself, not a copy, so rows removed after a
     * follow request also disappear from the caller's list.
     */
    private var mList = arrayListOf<UserRecommentInfo>()

    private var mSpac: Int = 0

    init {
        // The screen width minus 56dp is split three ways. For example, a 1080px width with
        // dpToPx(56) returning 168 gives (1080 - 168) / 3 = 304. Any result below 1 is clamped to
        // 0.
        mSpac = (DisplayUtil.getRealWidth() - DisplayUtil.dpToPx(30 + 26)) / 3
        if (mSpac < 1) {
            mSpac = 0
        }
    }

    fun setData(list: ArrayList<UserRecommentInfo>){
        // Replaces the whole data set and redraws every row, since there is no diff.
        this.mList = list
        notifyDataSetChanged()
    }

    class HomeUnfocusedHolder(val mBinding: ItemHomeUnfocusedBinding) :
        RecyclerView.ViewHolder(mBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeUnfocusedHolder {
        val binding = ItemHomeUnfocusedBinding.inflate(
            LayoutInflater.from(fragment.requireContext()),
            parent,
            false
        )
        return HomeUnfocusedHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeUnfocusedHolder, position: Int) {
        val item = mList[position]
        //头像
        GlideUtils.setImages(
            fragment.requireContext(),
            item.user_cover,
            holder.mBinding.ivUserPortrait
        )
        //关注数量
        holder.mBinding.tvFocusNum.text = "关注 " + item.focus_num
        //粉丝数量
        holder.mBinding.tvFansNum.text = "粉丝 " + item.fans_num
        //发帖数量
        holder.mBinding.tvPublishNum.text = "发帖 " + item.article_num
        //name
        holder.mBinding.tvName.text = item.user_name
        //rvPhoto
        if (holder.mBinding.rvPhoto.itemDecorationCount > 0) {
            for (i in 0..(holder.mBinding.rvPhoto.itemDecorationCount - 1)) {
                holder.mBinding.rvPhoto.removeItemDecorationAt(i)
            }
        }

        holder.mBinding.rvPhoto.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                DisplayUtil.dpToPx(15),
                false
            )
        )
        // The three spans match the span count passed to the decoration above. A new layout
        // manager and photo adapter are set on every bind, so a recycled holder shows only the
        // current user's images.
        holder.mBinding.rvPhoto.layoutManager = GridLayoutManager(fragment.requireContext(), 3)
        holder.mBinding.rvPhoto.adapter = HomeUnfocusedPhotoAdapter(fragment.requireContext(),item.article_list)
        //点击事件
        holder.mBinding.root.setOnClickListener {
            // Opens the profile of this row's user by user_id.
            UserInfoActivity.start(fragment.requireContext(), item.user_id)
        }
        if (item.is_focus) {
            holder.mBinding.tvFocus.text = "已关注"
        } else {
            holder.mBinding.tvFocus.text = "关注"
        }
        holder.mBinding.tvFocus.setOnClickListener {
            fragment.showLoading()
            // Sends 1 to follow when the user is not yet followed and 0 to unfollow otherwise.
            // Both callbacks hide the loading view shown just above.
            fragment.sendRequest(FocusRequest(item.user_id, if (!item.is_focus) 1 else 0), null, object : OnRequestListener {
                override fun onRequestFailure(request: BaseRequest, response: BaseResponse<Any>) {
                    // The callback moves to the UI thread before touching views. When baseActivity
                    // is null the whole block is skipped.
                    fragment.baseActivity?.runOnUiThread {
                        fragment.hideLoading()
                        fragment.showToast(response.message)
                    }
                }

                override fun onRequestSuccess(request: BaseRequest, response: BaseResponse<Any>) {
                    fragment.baseActivity?.runOnUiThread {
                        fragment.hideLoading()
                        // On success the user leaves this list either way, and the rows from this
                        // position onward are rebound so their positions line up again.
                        mList.removeAt(position)
                        notifyItemRemoved(position)
                        notifyItemRangeChanged(position,mList.size)
                        // Once the last row is gone, the fragment's refresh layout reloads the
                        // list.
                        if (mList.size==0){
                            fragment.binding.refreshLayout.autoRefresh()
                        }
                        // item.is_focus is not updated anywhere here, so it still holds the state
                        // from before the request: true picks the unfollow message and false the
                        // follow one.
                        fragment.showToast(if (item.is_focus) "已取消关注" else "已关注")
                    }
                }
            })
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
