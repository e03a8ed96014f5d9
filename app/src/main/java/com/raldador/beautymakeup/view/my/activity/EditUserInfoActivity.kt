/*
 * Edit-profile screen: the UserInfo passed in the intent seeds both the visible fields and one
 * EditUserRequest, so every later save carries the unchanged fields too. Each edit comes from a
 * gender dialog, a city picker, a date picker or a child activity's result, updates its view and
 * the request, then calls save at once. Nothing is batched and there is no separate confirm step.
 * initData must run before any click, since it assigns userInfo and fills the request.
 */
package com.raldador.beautymakeup.view.my.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.ActivityEditUserInfoBinding
import com.raldador.beautymakeup.dialog.UpDownDialog
import com.raldador.beautymakeup.utils.CityUtil
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.utils.StatusBarUtil
import com.raldador.beautymakeup.utils.Utils
import com.raldador.beautymakeup.view.my.bean.UserInfo
import com.raldador.beautymakeup.view.my.request.EditUserRequest
import com.raldador.beautymakeup.widgets.OnRequestPermissionSuccessListener
import com.raldador.beautymakeup.widgets.TitleView
import java.util.Calendar
import java.util.Date

/**
 * 编辑个人资料
 */
class EditUserInfoActivity:BaseActivity<ActivityEditUserInfoBinding>(), View.OnClickListener, TitleView.OnTitleClickListener,OnTimeSelectListener {

    /**
     * Rebuilt on every birthday tap; the confirm and cancel listeners read it only when clicked,
     * after build has assigned it.
     */
    private lateinit var pvCustomTime:TimePickerView
    /**
     * Assigned in initData; nickname and intro results write back into it, so editors launched
     * later receive the current values.
     */
    lateinit var userInfo:UserInfo
    /**
     * One request object collects every edit; each save sends it whole.
     */
    var editUserRequest=EditUserRequest()

    companion object{
        @JvmStatic
        fun start(context: Context,userInfo:UserInfo){
            val intent= Intent(context,EditUserInfoActivity::class.java)
                .putExtra("user_info",userInfo)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        binding.rlTitle.setOnTitleClickListener(this)
        binding.ivUserPortrait.setOnClickListener(this)
        binding.ivEditPortrait.setOnClickListener(this)
        binding.tvUserName.setOnClickListener(this)
        binding.tvIntro.setOnClickListener(this)
        binding.tvSex.setOnClickListener(this)
        binding.tvArea.setOnClickListener(this)
        binding.tvBirthday.setOnClickListener(this)

        // Prepared here so that a later tap on the area field can call showCityAndArea.
        CityUtil.initCity(this)

        // Throws if the extra is missing or is not a UserInfo, because the cast is non-null.
        userInfo = intent.getSerializableExtra("user_info") as UserInfo
        editUserRequest.birthday=userInfo.birthday
        editUserRequest.nickname=userInfo.user_name
        editUserRequest.avatar=userInfo.user_cover
        editUserRequest.gender=userInfo.gender
        editUserRequest.profile=userInfo.content
        editUserRequest.region=userInfo.address

        GlideUtils.setImages(this,userInfo.user_cover,binding.ivUserPortrait)
        binding.tvUserName.setText(userInfo.user_name)
        binding.etId.setText(userInfo.user_id)
        binding.tvIntro.setText(userInfo.content)
        // Gender 0 shows 女 and any other value shows 男, matching the dialog below, which stores 1
        // for 男 and 0 for 女.
        binding.tvSex.setText(if (userInfo.gender==0) "女" else "男")
        binding.tvArea.setText(userInfo.address)
        binding.tvBirthday.setText(userInfo.birthday)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_user_portrait,R.id.iv_edit_portrait->{
                // The photo source dialog opens only from the permission-granted callback.
                requestNeedPermissions(object : OnRequestPermissionSuccessListener {
                    override fun onRequestPermissionSuccess() {
                        showChoosePhotoDialog()
                    }
                })
            }
            R.id.tv_user_name->{
                // Nickname and intro editors share requestEditLauncher; the result code tells them
                // apart (RESULT_OK for nickname, 1010 for intro).
                requestEditLauncher.launch(EditNicknameActivity.getIntent(this,userInfo))
            }
            R.id.tv_intro->{
                requestEditLauncher.launch(EditIntroActivity.getIntent(this,userInfo))
            }
            R.id.tv_sex->{
                val upDownDialog = UpDownDialog(this) { chooseIndex ->
                    if (chooseIndex == 1) {
                        binding.tvSex.setText("男")
                        editUserRequest.gender=1
                        save()
                    } else {
                        binding.tvSex.setText("女")
                        editUserRequest.gender=0
                        save()
                    }
                }
                upDownDialog.setChooseContent("男", "女")
                upDownDialog.show()
            }
            R.id.tv_area->{
                CityUtil.showCityAndArea(this){s->
                    binding.tvArea.setText(s.toString())
                    // The region is read back from the view trimmed, so it is the picker's string
                    // without surrounding spaces.
                    editUserRequest.region=binding.tvArea.text.toString().trim()
                    save()
                }
            }
            R.id.tv_birthday->{
                initCustomTimePicker()
            }
        }
    }

    /**
     * Called after every single edit, so each change is sent at once together with all the other
     * current field values.
     */
    fun save(){
        sendRequest(editUserRequest,null,null)
    }

    /**
     * Registered in property initializers, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires.
     */
    private val requestPhotoAlbumLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    GlideUtils.setImages(this, result.data?.data, binding.ivUserPortrait)
                    // The avatar is stored as the string form of the returned content URI.
                    editUserRequest.avatar = result.data?.data.toString()
                    save()
                }
            }
        }
    /**
     * Handles the camera result exactly as the album launcher handles its result.
     */
    private val requestPhotographLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    GlideUtils.setImages(this, result.data?.data, binding.ivUserPortrait)
                    editUserRequest.avatar = result.data?.data.toString()
                    save()
                }
            }
        }
    private val requestEditLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // A result without an intent is ignored and nothing is saved.
                    if (result.data!=null){
                        binding.tvUserName.setText(result.data?.getStringExtra("name"))
                        editUserRequest.nickname=binding.tvUserName.text.toString().trim()
                        // Writing back keeps userInfo current for the next EditNicknameActivity
                        // launch.
                        userInfo.user_name=editUserRequest.nickname
                        save()
                    }
                }
                // 1010 is the result code the intro editor returns with.
                1010->{
                    if (result.data!=null){
                        binding.tvIntro.setText(result.data?.getStringExtra("intro"))
                        editUserRequest.profile=binding.tvIntro.text.toString().trim()
                        // Kept in userInfo so the next EditIntroActivity launch starts from this
                        // text.
                        userInfo.content=editUserRequest.profile
                        save()
                    }
                }
            }
        }


    /**
     * 初始化时间选择器
     */
    private fun initCustomTimePicker() {
        // Calendar set(year, month, day): if today is 15 March, the preselected date is
        // 1990-03-15.
        val selectedDate = Calendar.getInstance()
        selectedDate[1990, Calendar.getInstance()[Calendar.MONTH]] =
            Calendar.getInstance()[Calendar.DAY_OF_MONTH]

        val startDate = Calendar.getInstance()
        // The lower bound is 1980 with today's month and day, and endDate is now, so the range
        // runs from that 1980 day to today.
        startDate[1980, Calendar.getInstance()[Calendar.MONTH]] =
            Calendar.getInstance()[Calendar.DAY_OF_MONTH]

        val endDate = Calendar.getInstance()
        // This activity is the OnTimeSelectListener, so returnData on confirm ends in
        // onTimeSelect.
        pvCustomTime = TimePickerBuilder(this, this)
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.dialog_birthday) { v ->
                //自定义布局中的控件初始化及事件处理
                val tvSubmit = v.findViewById<TextView>(R.id.tv_confirm)!!
                val ivCancel = v.findViewById<TextView>(R.id.tv_cancel)!!

                tvSubmit.setOnClickListener {
                    // returnData must run before dismiss so that the chosen date is delivered.
                    pvCustomTime.returnData()
                    pvCustomTime.dismiss()
                }

                ivCancel.setOnClickListener { pvCustomTime.dismiss() }
            }
            .isDialog(false)
            .setContentTextSize(20)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(2.0f)
            .setTextXOffset(0, 0, 0, 40, 0, -40)
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .setDividerColor(-0xdb5263)
            .build()

        // When a navigation bar exists, the picker container gets a bottom margin of its height;
        // if the params are null, no margin is set.
        if (StatusBarUtil.checkDeviceHasNavigationBar(this)) {
            val dialogView: View = pvCustomTime.getDialogContainerLayout()
            val params = dialogView.layoutParams as FrameLayout.LayoutParams?
            if (params != null) {
                params.bottomMargin = StatusBarUtil.getNavigationBarHeight(this)
            }
        }
        pvCustomTime.show()
    }

    override fun onTimeSelect(date: Date?, v: View?) {
        // A chosen date is formatted as, for example, 1990-03-15, the same form shown from
        // userInfo.birthday.
        binding.tvBirthday.setText(Utils.getTime(date,"yyyy-MM-dd"))
        editUserRequest.birthday=binding.tvBirthday.text.toString().trim()
        save()
    }

    fun showChoosePhotoDialog(){
        // Index 1 opens the album; any other index opens the camera.
        val chooseDialog=UpDownDialog(this){ chooseIndex->
            if (chooseIndex==1){
                val intent=Intent(this, PhotoAlbumActivity::class.java)
                requestPhotoAlbumLauncher.launch(intent)
            }else{
                val intent=Intent(this, PhotographActivity::class.java)
                requestPhotographLauncher.launch(intent)
            }
        }
        chooseDialog.show()
    }
    /**
     * Any title click closes the screen, whatever the position.
     */
    override fun onTitleClick(position: Int) {
        finish()
    }
}
