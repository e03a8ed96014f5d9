/*
 * Lets the user edit a nickname, starting from the user_name of the UserInfo passed under
 * "user_info". A text watcher keeps the complete button's background, text colour and clickability
 * in step with whether the text is blank. On click, the nickname must be 4 to 20 characters long;
 * it is then returned under "name" and the screen closes. The back icon closes with no result, and
 * the delete icon clears the field, which disables the button again through the watcher.
 */
package com.raldador.beautymakeup.view.my.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ActivityEditNicknameBinding
import com.raldador.beautymakeup.view.my.bean.UserInfo
import kotlin.jvm.JvmStatic

class EditNicknameActivity : BaseActivity<ActivityEditNicknameBinding>(), View.OnClickListener {

    lateinit var userInfo: UserInfo
    override fun initData() {
        // The cast fails if the caller omitted "user_info", so launches should go through
        // getIntent.
        userInfo = intent.getSerializableExtra("user_info") as UserInfo
        binding.etNikename.setText(userInfo.user_name)

        binding.ivBank.setOnClickListener(this)
        binding.tvComplete.setOnClickListener(this)
        binding.ivDeleteContent.setOnClickListener(this)
        // This must follow setOnClickListener, which turns clickability back on. Because the field
        // is filled before the watcher exists, the button starts disabled and its look is not
        // updated until the user edits.
        binding.tvComplete.setClickable(false)
        binding.etNikename.addTextChangedListener(object : TextWatcher {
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
                // Whitespace-only input counts as blank, just like empty input.
                if(binding.etNikename.text.toString().isBlank()){


                    // The blank state uses the disabled background with white text. The branch
                    // below switches to the other background with dark text.
                    binding.tvComplete.setBackgroundResource(R.drawable.shape_b4b4b4_20dp)
                    binding.tvComplete.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.tvComplete.setClickable(false)
                }else{
                    binding.tvComplete.setBackgroundResource(R.drawable.shape_fef74f_20dp)
                    binding.tvComplete.setTextColor(Color.parseColor("#313131"))
                    binding.tvComplete.setClickable(true)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_bank -> finish()

            R.id.tv_complete ->{
                val nikname = binding.etNikename.text.toString()
                // For example, "abc" (length 3) shows the toast and keeps the screen open, while a
                // 4-character name is accepted.
                if(nikname.length<4||nikname.length>20){
                    showToast("昵称不得小于4个或大于20个字符")
                    return
                }

                val intent = Intent()
                intent.putExtra("name",nikname)
                // RESULT_OK, unlike the 1010 code used by the intro editor.
                setResult(RESULT_OK, intent)
                finish()

            }

            // Clearing the field fires afterTextChanged, which restores the disabled look.
            R.id.iv_delete_content -> binding.etNikename.setText("")

        }
    }


    companion object {
        @JvmStatic
        fun getIntent(context:Context,userInfo: UserInfo): Intent {
            val intent = Intent(context, EditNicknameActivity::class.java)
                .putExtra("user_info",userInfo)
            return intent
        }
    }
}
