/*
 * Shows the signed-in user's profile header above a tab strip and a swipeable pager of three child
 * fragments, each built with the user id. initData wires the click listeners, builds the tabs and
 * pages in matching order, and sends the first user info request. The response comes back in
 * onRequestSuccessOnUi, which stores it in userInfo and fills the header through setData. The
 * click handlers act only once userInfo is set. The data is fetched again when the fragment is
 * reselected after that first load, and on any EventInfo posted to the default EventBus, which is
 * registered in onViewCreated and unregistered in onDestroyView.
 */
package com.raldador.beautymakeup.view.my

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.EventInfo
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.databinding.FragmentMyBinding
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.view.my.activity.EditUserInfoActivity
import com.raldador.beautymakeup.view.my.activity.FocusFansActivity
import com.raldador.beautymakeup.view.my.activity.SettingActivity
import com.raldador.beautymakeup.view.my.adapter.MyTabAdapter
import com.raldador.beautymakeup.view.my.adapter.TabPageAdapter
import com.raldador.beautymakeup.view.my.bean.UserInfo
import com.raldador.beautymakeup.view.my.fragment.CollectFragment
import com.raldador.beautymakeup.view.my.fragment.DraftFragment
import com.raldador.beautymakeup.view.my.fragment.LikeFragment
import com.raldador.beautymakeup.view.my.request.UserInfoRequest

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFragment : BaseFragment<FragmentMyBinding>(), View.OnClickListener,
    MyTabAdapter.OnItemClickListener, ViewPager.OnPageChangeListener {

    /**
     * Stays null until the first user info response arrives, so every click branch does nothing
     * before that.
     */
    private var userInfo : UserInfo? = null
    private lateinit var manager: LinearLayoutManager
    private lateinit var myTabAdapter: MyTabAdapter
    private lateinit var myPageAdapter: TabPageAdapter
    private val fragmentList = mutableListOf<Fragment>()
    /**
     * Current tab index, written both by tab clicks and by page changes so the strip and the pager
     * agree.
     */
    private var position = 0
    /**
     * Set only after initData has built the views and sent its request, so isSelected cannot
     * reload before the adapters exist.
     */
    private var finishFirstGetData = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so each new view registers once.
        EventBus.getDefault().register(this)
    }


    @SuppressLint("SetTextI18n")
    override fun initData() {
        setStatusBarPadding(binding.ivBg)
        binding.ivAdd.setOnClickListener(this)
        binding.ivUserPortrait.setOnClickListener(this)
        binding.tvUserIntro.setOnClickListener(this)
        binding.tvAddInfo.setOnClickListener(this)
        binding.tvEditInfo.setOnClickListener(this)
        binding.llFansNum.setOnClickListener(this)
        binding.llFocusNum.setOnClickListener(this)
        binding.ivSetting.setOnClickListener(this)

        manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvTab.layoutManager = manager
        // The labels and the three fragments below are added in the same order, so tab n maps to
        // page n.
        val list = mutableListOf("草稿", "收藏", "赞过")

        myTabAdapter = MyTabAdapter(requireActivity(), list, this)
        binding.rvTab.adapter = myTabAdapter


        fragmentList.add(DraftFragment(BmApplication.instance.userId))
        fragmentList.add(CollectFragment(BmApplication.instance.userId))
        fragmentList.add(LikeFragment(BmApplication.instance.userId))
        myPageAdapter = TabPageAdapter(childFragmentManager, list, fragmentList)
        binding.vpTab.adapter = myPageAdapter
        binding.vpTab.setOnPageChangeListener(this)
        // With three pages, a selected middle page keeps both neighbours alive.
        binding.vpTab.offscreenPageLimit = 1
        binding.vpTab.currentItem = 0
        // On the first run position is 0, so the strip starts at the first tab.
        manager.smoothScrollToPosition(binding.rvTab, RecyclerView.State(), position)

        // Passing this as the callback routes the result to onRequestSuccessOnUi.
        sendRequest(UserInfoRequest(BmApplication.instance.userId), UserInfo::class.java, this)
        finishFirstGetData = true
    }


    override fun onClick(v: View?) {

        when (v?.id) {

            // All five views open the same edit screen, passing the loaded user info.
            R.id.iv_add,
            R.id.iv_user_portrait,
            R.id.tv_user_intro,
            R.id.tv_add_info,
            R.id.tv_edit_info -> {

                // 跳转编辑用户信息页面
                activity?.let {
                    userInfo?.let { userInfo ->
                        EditUserInfoActivity.start(it, userInfo)
                    }
                }
            }

            R.id.ll_focus_num -> {
                userInfo?.let {
                    // The focus row passes 0 and the fans row passes 1 as the second argument,
                    // both with the same user info.
                    FocusFansActivity.start(requireContext(), 0, it)
                }
            }

            R.id.ll_fans_num -> {
                userInfo?.let {
                    FocusFansActivity.start(requireContext(), 1, it)
                }
            }

            R.id.iv_setting -> {
                userInfo?.let {
                    // The settings screen opens only after user info has loaded, although that
                    // info is not passed to it.
                    startActivity(Intent(activity, SettingActivity::class.java))
                }
            }



        }
    }

    /**
     * The like/collect count is a sum: be_likes 12 and be_collects 3 show "15".
     */
    private fun setData(userInfo: UserInfo) = with(binding) {

        tvUserName.text = userInfo.user_name
        tvUserId.text = "用户ID：${userInfo.user_id}"
        tvLocationDetail.text = userInfo.address
        tvUserIntro.text = userInfo.content
        tvUserConstellation.text = userInfo.constellation
        tvFansNum.text = userInfo.fans_num.toString()
        tvFocusNum.text = userInfo.focus_num.toString()
        tvLikeCollect.text = (userInfo.be_likes + userInfo.be_collects).toString()
        GlideUtils.setImages(requireContext(), userInfo.user_cover, ivUserPortrait)
    }

    /**
     * Reloads on reselection, but only after initData has already sent the first request.
     */
    override fun isSelected() {
        if (finishFirstGetData) {
            sendRequest(UserInfoRequest(BmApplication.instance.userId), UserInfo::class.java, this)
        }
    }

    /**
     * Changing the pager's page also triggers onPageSelected, which then scrolls and highlights
     * the matching tab.
     */
    override fun onItemClick(position: Int) {
        this.position = position
        binding.vpTab.currentItem = this.position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Both swipes and tab clicks end here: the strip scrolls to the tab, the index is saved and
     * setTab highlights it.
     */
    override fun onPageSelected(position: Int) {
        manager.smoothScrollToPosition(binding.rvTab, RecyclerView.State(), position)
        this.position = position
        myTabAdapter.setTab(position)
    }

    override fun onRequestSuccessOnUi(
        request: BaseRequest,
        response: BaseResponse<Any>) {
        super.onRequestSuccessOnUi(request, response)

        // Only the user info endpoint is handled here. The cast relies on the UserInfo class given
        // to sendRequest.
        if (request.url == "http://203.0.113.10:7001/request_uploader_detail") {

            userInfo = response.data as UserInfo
            userInfo?.let {
                setData(it)
            }



        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering when the view is destroyed stops events from reaching a fragment whose
        // binding is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(eventInfo: EventInfo) {
        sendRequest(UserInfoRequest(BmApplication.instance.userId), UserInfo::class.java, this)
    }
}
