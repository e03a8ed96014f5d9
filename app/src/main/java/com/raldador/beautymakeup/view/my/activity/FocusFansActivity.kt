/*
 * Shows one user's followed list and fans list as two ViewPager pages, with two text tabs above
 * them. The "type" and "user_info" extras that start() puts in pick the first page and the user
 * whose id both fragments get. mPosition is shared by tab clicks and page-change callbacks, and
 * every change goes through setTab, so the highlighted tab always matches the page.
 */
package com.raldador.beautymakeup.view.my.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ActivityFocusBinding
import com.raldador.beautymakeup.view.my.adapter.TabPageAdapter
import com.raldador.beautymakeup.view.my.bean.UserInfo
import com.raldador.beautymakeup.view.my.fragment.FansMyFragment
import com.raldador.beautymakeup.view.my.fragment.MyFocusFragment
import com.raldador.beautymakeup.widgets.TitleView

/**
 * 关注 粉丝
 */
class FocusFansActivity : BaseActivity<ActivityFocusBinding>(), View.OnClickListener,
    ViewPager.OnPageChangeListener {

    /**
     * Index of the current page: 0 for tvFocus, and setTab treats any other value as tvFans.
     */
    private var mPosition = 0
    /**
     * Set in initData from the "user_info" extra; reading it earlier throws.
     */
    lateinit var userInfo: UserInfo

    companion object{
        /**
         * type picks the first page (0 followed, 1 fans); UserInfo goes in as Serializable because
         * initData reads it back with getSerializableExtra.
         */
        @JvmStatic
        fun start(context: Context, type:Int, userInfo: UserInfo){
            val intent = Intent(context, FocusFansActivity::class.java)
                .putExtra("type", type)
                .putExtra("user_info", userInfo)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        mPosition = intent.getIntExtra("type", 0)
        // Throws if the extra is missing or not a UserInfo.
        userInfo = intent.getSerializableExtra("user_info") as UserInfo

        // Any title click closes the screen, whatever position is reported.
        binding.rlTitle.setOnTitleClickListener(object : TitleView.OnTitleClickListener{
            override fun onTitleClick(position: Int) {
                finish()
            }
        })
        binding.tvFocus.setOnClickListener(this)
        binding.tvFans.setOnClickListener(this)
        val titles = arrayListOf("关注", "粉丝")
        // The order must match the titles and the indices 0 and 1 used by onClick and setTab.
        val fragments = arrayListOf<Fragment>(MyFocusFragment(userInfo.user_id), FansMyFragment(userInfo.user_id))
        val pageAdapter = TabPageAdapter(supportFragmentManager, titles, fragments)
        binding.vpContent.adapter = pageAdapter
        binding.vpContent.addOnPageChangeListener(this)
        // Styles the tabs directly, so the first highlight does not rely on onPageSelected firing
        // when the page stays at 0.
        setTab()
        binding.vpContent.currentItem = mPosition
        binding.rlTitle.tvTitle.setText(userInfo.user_name)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_focus ->{
                mPosition = 0
                setTab()
                binding.vpContent.currentItem = mPosition
            }
            R.id.tv_fans ->{
                mPosition = 1
                setTab()
                binding.vpContent.currentItem = mPosition
            }
        }
    }

    /**
     * The selected tab gets "#000000" text and the shape_fef74f_line bottom drawable; the other
     * gets "#B4B4B4" and shape_white_line.
     */
    private fun setTab(){
        if (mPosition == 0){
            binding.tvFocus.setTextColor(Color.parseColor("#000000"))
            binding.tvFocus.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.shape_fef74f_line)
            binding.tvFans.setTextColor(Color.parseColor("#B4B4B4"))
            binding.tvFans.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0, R.drawable.shape_white_line)
        }else{
            binding.tvFans.setTextColor(Color.parseColor("#000000"))
            binding.tvFans.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.shape_fef74f_line)
            binding.tvFocus.setTextColor(Color.parseColor("#B4B4B4"))
            binding.tvFocus.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,R.drawable.shape_white_line)
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Keeps mPosition and the tab style in step after a swipe.
     */
    override fun onPageSelected(position: Int) {
        mPosition = position
        setTab()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
