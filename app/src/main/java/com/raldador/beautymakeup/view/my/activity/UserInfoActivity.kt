/*
 * A profile screen for the user whose id comes in the "user_id" extra: it fetches a UserInfo,
 * fills the header and shows an article tab and a collect tab in a ViewPager. mPosition holds the
 * tab, and setTab keeps the labels in step whether the user taps a label or swipes. Following is a
 * round trip: tv_focus sends FocusRequest, and only on success is userInfo flipped, the fan count
 * adjusted and an EventInfo posted. The activity is registered on EventBus from onCreate to
 * onDestroy and fetches the profile again when an event names the same user.
 */
package com.raldador.beautymakeup.view.my.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.raldador.beautymakeup.EventInfo
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ActivityUserInfoBinding
import com.raldador.beautymakeup.dialog.DialogFocusMore
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.utils.StatusBarUtil
import com.raldador.beautymakeup.view.home.request.FocusRequest
import com.raldador.beautymakeup.view.my.adapter.TabPageAdapter
import com.raldador.beautymakeup.view.my.bean.UserInfo
import com.raldador.beautymakeup.view.my.fragment.ArticleFragment
import com.raldador.beautymakeup.view.my.fragment.UserCollectFragment
import com.raldador.beautymakeup.view.my.request.UserInfoRequest
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>(), View.OnClickListener, ViewPager.OnPageChangeListener {
    lateinit var userId: String
    /**
     * Null until the profile request succeeds. Each click handler that needs it is wrapped in let,
     * so taps before the first response do nothing.
     */
    var userInfo: UserInfo? = null
    /**
     * 0 is the article page and 1 is the collect page.
     */
    private var mPosition = 0
    companion object {
        @JvmStatic
        fun start(context: Context, userId: String){
            val intent = Intent(context, UserInfoActivity::class.java)
                .putExtra("user_id", userId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate and released in onDestroy, so the subscription spans
        // this instance's lifetime.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        setFitSystemBar(false)
        binding.rlTitle.setPadding(0,StatusBarUtil.getStatusBarHeight(), 0, 0)
        val userId = intent.getStringExtra("user_id")
        // Without a user id nothing can be loaded, so the screen closes before any listener or
        // request is set up.
        if(userId == null) {
            finish()
            return
        }
        this.userId = userId
        showLoading()
        sendRequest(UserInfoRequest(userId), UserInfo::class.java, this)
        binding.ivBack.setOnClickListener(this)
        binding.ivMore.setOnClickListener(this)
        binding.tvFocus.setOnClickListener(this)
        binding.tvArticle.setOnClickListener(this)
        binding.llFansNum.setOnClickListener(this)
        binding.llFocusNum.setOnClickListener(this)
        binding.tvCollect.setOnClickListener(this)
        // Both fragments get the same userId. Their order has to match mPosition 0 and 1, and the
        // adapter gets an empty title list.
        val list = mutableListOf<Fragment>(ArticleFragment(userId), UserCollectFragment(userId))
        binding.vpTab.adapter = TabPageAdapter(supportFragmentManager, arrayListOf(), list)
        binding.vpTab.setOnPageChangeListener(this)
        binding.vpTab.currentItem = mPosition
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(eventInfo: EventInfo) {
        // Only events for the user shown here trigger a new fetch, which the UserInfo branch of
        // onRequestSuccessOnUi then handles.
        if(this.userId == eventInfo.userId)
            sendRequest(UserInfoRequest(userId), UserInfo::class.java, this)
    }
    override fun onClick(p0: View?) {
        when(p0?.id){
                R.id.iv_back -> finish()
                R.id.iv_more -> {
                    userInfo?.let { DialogFocusMore(this, it).show() }
                }
                R.id.tv_focus -> {
                    userInfo?.let {
                        // Sends 1 when is_focus is false or null and 0 when it is true. The
                        // response class is null because the success branch never reads the
                        // payload.
                        sendRequest(FocusRequest(userId, if(!(userInfo?.is_focus?:false)){
                            1
                        } else 0), null,this)
                    }
                }
                R.id.tv_article -> {
                    // setTab is called directly, because setting currentItem to the page already
                    // shown does not fire onPageSelected.
                    mPosition = 0
                    setTab()
                    binding.vpTab.currentItem = mPosition
                }
                R.id.tv_collect -> {
                    mPosition = 1
                    setTab()
                    binding.vpTab.currentItem = mPosition
                }
                R.id.ll_fans_num -> {
                    userInfo?.let{
                        // The fans count opens FocusFansActivity with 1 and the follow count with
                        // 0, each with the loaded UserInfo.
                        FocusFansActivity.start(this, 1, it)
                    }
                }
                R.id.ll_focus_num -> {
                    userInfo?.let{
                        FocusFansActivity.start(this, 0, it)
                    }
                }
        }
    }

    private fun setTab(){
        // The selected tab gets black text and the shape_fef74f_line underline, and the other gets
        // grey text and shape_white_line. The collect label keeps icon_suo at its start in both
        // states.
        if(mPosition == 0){
            binding.tvArticle.setTextColor(Color.parseColor("#000000"))
            binding.tvArticle.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.shape_fef74f_line)
            binding.tvCollect.setTextColor(Color.parseColor("#B4B4B4"))
            binding.tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_suo,0,0,R.drawable.shape_white_line)
        }
        else{
            binding.tvArticle.setTextColor(Color.parseColor("#B4B4B4"))
            binding.tvArticle.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.shape_white_line)
            binding.tvCollect.setTextColor(Color.parseColor("#000000"))
            binding.tvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_suo,0,0,R.drawable.shape_fef74f_line)
        }
    }
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        // Swipes come through here, so mPosition and the label styling follow the page however it
        // changed.
        mPosition = position
        setTab()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
    override fun onRequestSuccessOnUi(request: BaseRequest, response: BaseResponse<Any>) {
        super.onRequestSuccessOnUi(request, response)
        // Responses are told apart by request URL. The first branch handles the profile response
        // and the second handles the follow toggle.
        when(request.url){
            "http://203.0.113.10:7001/request_uploader_detail" ->{
                userInfo = response.data as UserInfo
                userInfo?.let {
                    binding.tvUserName.setText(it.user_name)
                    binding.tvUserId.setText("用户ID：${it.user_id}")
                    binding.tvLocationDetail.setText(it.address)
                    binding.tvUserIntro.setText(it.content)
                    binding.tvUserConstellation.setText(it.constellation)
                    binding.tvFansNum.setText(it.fans_num.toString())
                    binding.tvFocusNum.setText(it.focus_num.toString())
                    // Shows the sum of likes and collects, so be_likes 5 and be_collects 3 display
                    // 8.
                    binding.tvLikeCollect.setText((it.be_likes + it.be_collects).toString())
                    GlideUtils.setImages(this, it.user_cover, binding.ivUserPortrait)
                    if(it.is_focus){
                        binding.tvFocus.isSelected = true
                        binding.tvFocus.setText("已关注")
                    }
                    else{
                        binding.tvFocus.isSelected = false
                        binding.tvFocus.setText("关注")
                    }
                }
            }
            "http://203.0.113.10:7001/follow_uploader" ->{
                userInfo?.let{
                    val eventInfo = EventInfo(it.user_id, "", 3)
                    // The local copy flips only after the server accepts. For example, is_focus
                    // false with fans_num 10 becomes true with 11, and unfollowing reverses this.
                    it.is_focus = !it.is_focus
                    if(it.is_focus){
                        it.fans_num++
                        binding.tvFocus.isSelected = true
                        binding.tvFocus.setText("已关注")
                        showToast("关注成功")
                        eventInfo.value = true
                    }
                    else {
                        it.fans_num--
                        binding.tvFocus.isSelected = false
                        binding.tvFocus.setText("关注")
                        eventInfo.value = false
                    }
                    // Posted after value is set, so subscribers see the new follow state.
                    EventBus.getDefault().post(eventInfo)
                    binding.tvFansNum.setText(it.fans_num.toString())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
