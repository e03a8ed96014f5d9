/*
 * A settings screen whose back control closes it with a slide animation and whose other text
 * control opens AgreementActivity, with both routed through one onClick.
 */
package com.raldador.beautymakeup.view.my.activity

import android.content.Intent
import android.view.View
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ActivityFindSettingBinding
import com.raldador.beautymakeup.view.home.activity.AgreementActivity

class SettingActivity : BaseActivity<ActivityFindSettingBinding>(), View.OnClickListener {
    override fun initData() {
        binding.tvBack.setOnClickListener(this)
        binding.tv.setOnClickListener(this)
    }
    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.tv_back -> {
                finish()
                // Called after finish so that the closing transition uses these slide animations
                // instead of the default ones.
                overridePendingTransition(R.anim.slid_left_in, R.anim.slid_right_out)
            }
            R.id.tv -> {
                startActivity(Intent(this@SettingActivity, AgreementActivity::class.java))
            }
        }
    }
}
