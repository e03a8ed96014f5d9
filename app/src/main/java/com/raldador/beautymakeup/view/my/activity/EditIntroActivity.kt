/*
 * Lets the user edit a profile introduction, starting from the content of the UserInfo passed
 * under "user_info". The complete button is clickable and selected only while the text is not
 * blank. On click, the text must also be 4 to 20 characters long before it is returned under
 * "intro" with result code 1010. The delete icon empties the field, and through the text watcher
 * that disables the button again.
 */
package com.raldador.beautymakeup.view.my.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ActivityEditIntroBinding
import com.raldador.beautymakeup.view.my.bean.UserInfo
import kotlin.jvm.JvmStatic

class EditIntroActivity : BaseActivity<ActivityEditIntroBinding>(), View.OnClickListener {
    lateinit var userInfo: UserInfo
    override fun initData() {
        userInfo = intent.getSerializableExtra("user_info") as UserInfo
        binding.etIntro.setText(userInfo.content)

        binding.ivBank.setOnClickListener(this)
        binding.tvComplete.setOnClickListener(this)
        binding.ivDeleteContent.setOnClickListener(this)
        // This must follow setOnClickListener, which makes the view clickable. Because the text is
        // set before the watcher is attached, the button stays disabled until the first edit, even
        // when the loaded intro is not blank.
        binding.tvComplete.setClickable(false)
        binding.etIntro.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Whitespace-only text counts as blank, so typing only spaces keeps the button
                // disabled.
                if(binding.etIntro.text.toString().isBlank()){
                    binding.tvComplete.setSelected(false)
                    binding.tvComplete.setClickable(false)
                }else{
                    binding.tvComplete.setSelected(true)
                    binding.tvComplete.setClickable(true)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_bank -> finish()
            R.id.tv_complete -> {
                val intro = binding.etIntro.text.toString()
                // Length counts UTF-16 chars, so a 3-character intro is rejected with a toast
                // while a 20-character one passes.
                if(intro.length<4||intro.length>20){
                    showToast("简介不得小于4个或大于20个字符")
                    return
                }
                val intent = Intent()
                intent.putExtra("intro",intro)
                // The caller must check for code 1010, not RESULT_OK, and read the text from the
                // "intro" extra.
                setResult(1010,intent)
                finish()
            }
            R.id.iv_delete_content -> binding.etIntro.setText("")
        }
    }

    companion object {
        @JvmStatic
        fun getIntent(context:Context,userInfo: UserInfo): Intent {
            val intent = Intent(context, EditIntroActivity::class.java)
                .putExtra("user_info",userInfo)
            return intent
        }
    }
}
