/*
 * Hosts a two-page ViewPager with FocusFragment at index 0 and FindOutFragment at index 1, and
 * opens on index 1. mTabIndex holds the current page. Tab clicks and swipes both update it and
 * call setTab, which marks the matching tab label as selected and keeps UMTimeThread action 2
 * registered only while index 1 is current; hiding the fragment removes that action. Each tab
 * click also logs a MobclickAgent event keyed by the tab, carrying the device id. A CircleProgress
 * callback drives a progress bar and, at 100, shows a success message and a link to the focus tab.
 */
package com.raldador.beautymakeup.view.home

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.UMTimeThread
import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.databinding.FragmentHomeBinding
import com.raldador.beautymakeup.dialog.ConfirmDialog
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.view.home.adapter.PageAdapter
import com.raldador.beautymakeup.view.home.fragment.FindOutFragment
import com.raldador.beautymakeup.view.home.fragment.FocusFragment
import com.raldador.beautymakeup.view.my.activity.DraftActivity
import com.raldador.beautymakeup.view.my.activity.SettingActivity
import com.raldador.beautymakeup.widgets.CircleProgress
import com.umeng.analytics.MobclickAgent
import java.util.ArrayList
import java.util.HashMap

/**
 * @Desc   关注
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(), View.OnClickListener,
    ViewPager.OnPageChangeListener, CircleProgress.OnCircleProgressListener {
    /**
     * Page titles, kept in the same order as fragmentList so that each title matches its page.
     */
    private var list: ArrayList<String>? = null
    /**
     * Current page index: 0 is the focus tab and 1 is the find-out tab, matching the order in
     * which initData adds the fragments.
     */
    private var mTabIndex = 1
    private val fragmentList =
        ArrayList<Fragment>()

    override fun initData() {
        setStatusBarPadding(binding.llTab)
        binding.tvMyFocus.setOnClickListener(this)
        binding.tvFindOut.setOnClickListener(this)
        binding.tvFocusMeIndicator.setOnClickListener(this)
        binding.cpLoading.setOnClickListener(this)
        binding.tvQkk.setOnClickListener(this)
        fragmentList.add(FocusFragment())
        fragmentList.add(FindOutFragment())
        list = arrayListOf()
        list!!.add("关注")
        list!!.add("发现")
        // Titles and fragments are paired by position, so both lists must be filled before the
        // adapter is built.
        binding.vpFocus.adapter = PageAdapter(childFragmentManager, list!!, fragmentList)
        binding.vpFocus.offscreenPageLimit = 1
        binding.vpFocus.setOnPageChangeListener(this)
        binding.vpFocus.currentItem = mTabIndex
        GlideUtils.setImageCircle(
            requireContext(),
            "http://media.example/uploads/20211208/534447b2d3ad72e2c4d4fff187403fc9.png",
            binding.ivCp
        )
        binding.cpLoading.setOnCircleProgressListener(this)
        // Logs the same event as a click on the find-out tab, with key "1", because the pager
        // starts on index 1.
        val map = HashMap<String, Any>()
        map["1"] = BmApplication.instance.deviceId
        MobclickAgent.onEventObject(context, "last_stay_function_point", map)
        // Registers action 2 directly because the starting tab is index 1, matching the else
        // branch of setTab.
        UMTimeThread.getInstance().addAction(2)
    }

    fun initDialog() {
        activity?.apply {
            ConfirmDialog(this, 2, object : ConfirmDialog.OnConfirmListener {
                override fun onConfirm(confirm: Boolean) {
                    if (confirm) {
                        // Qualified so that the fragment starts DraftActivity.
                        this@HomeFragment.startActivity(Intent(requireActivity(), DraftActivity::class.java))
                    }
                }
            }).show()
        }
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            // tv_qkk only becomes visible once the upload progress reaches 100. Both views switch
            // to index 0 and log the event under key "2".
            R.id.tv_my_focus, R.id.tv_qkk -> {
                mTabIndex = 0
                setTab()
                binding.vpFocus.currentItem = mTabIndex
                val map = HashMap<String, Any>()
                map["2"] = BmApplication.instance.deviceId
                MobclickAgent.onEventObject(context, "last_stay_function_point", map)
            }
            R.id.tv_find_out -> {
                mTabIndex = 1
                setTab()
                binding.vpFocus.currentItem = mTabIndex
                val map = HashMap<String, Any>()
                map["1"] = BmApplication.instance.deviceId
                MobclickAgent.onEventObject(context, "last_stay_function_point", map)
            }
            R.id.tv_focus_me_indicator -> {
                startActivity(Intent(activity, SettingActivity::class.java))
            }
        }
    }

    override fun isSelected() {
        // Forwards selection to whichever child is current, but only once that child is attached.
        // The cast requires every entry in fragmentList to be a BaseFragment.
        if (fragmentList[mTabIndex] != null && fragmentList[mTabIndex].isAdded) {
            (fragmentList[mTabIndex] as BaseFragment<*>).isSelected()
        }
    }

    override fun onRequestSuccessOnUi(
        request: BaseRequest,
        response: BaseResponse<Any>
    ) {
        super.onRequestSuccessOnUi(request, response)

        // Only responses to this URL show their message as a toast; all other responses are
        // handled by the superclass.
        if (request.isSameUrl("http://203.0.113.10:7001")) {
            response.data
            showToast(response.message)
        }

    }

    /**
     * Also reached by swiping, which keeps mTabIndex, the label states and action 2 in step with
     * the visible page.
     */
    override fun onPageSelected(position: Int) {
        mTabIndex = position
        setTab()
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment is hidden, action 2 is removed. When it is shown again, the action is
        // re-added only if the find-out tab (index 1) is current.
        if (hidden) {
            UMTimeThread.getInstance().removeAction(2)
        } else if (mTabIndex != 0) {
            UMTimeThread.getInstance().addAction(2)
        }
    }

    private fun setTab() {
        if (mTabIndex == 0) {
            UMTimeThread.getInstance().removeAction(2)
            binding.tvFindOut.isSelected = false
            binding.tvMyFocus.isSelected = true
        } else {
            UMTimeThread.getInstance().addAction(2)
            binding.tvFindOut.isSelected = true
            binding.tvMyFocus.isSelected = false
        }
    }

    /**
     * Passes every progress value to progressFive. Only an exact value of 100 switches the text
     * and shows tv_qkk.
     */
    override fun onCircleProgress(current: Int): Boolean {
        binding.progressFive.setProgress(current)
        if (current == 100) {
            binding.tvFt.text = "您的帖子已经发布成功"
            binding.tvQkk.visibility = View.VISIBLE
        }
        return false
    }
}
