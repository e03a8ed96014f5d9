/*
 * Bottom-sheet action menu for an article or a user. The constructor used sets mType, onCreate
 * shows only the buttons for that type, and onClick runs the chosen action and then closes the
 * dialog. Copy actions put a deep link on the clipboard, and download streams the image into the
 * media store on a worker thread. Delete, unfollow, unlike and report go through the host
 * activity's sendRequest with this dialog as listener. Successful replies are matched by request
 * URL and posted as EventInfo on the default EventBus, so other screens can update after the
 * dialog has closed; failures only show the server message.
 */
package com.raldador.beautymakeup.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.EventInfo
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.databinding.DialogFocusMoreBinding
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.net.OnRequestListener
import com.raldador.beautymakeup.net.RequestManager
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.request.DeleteArticleRequest
import com.raldador.beautymakeup.view.home.request.FocusRequest
import com.raldador.beautymakeup.view.home.request.LikeRequest
import com.raldador.beautymakeup.view.home.request.ReportRequest
import com.raldador.beautymakeup.view.my.bean.UserInfo
import com.raldador.beautymakeup.view.trymakeup.PublishActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.Call
import okhttp3.Request
import okhttp3.Response
import org.greenrobot.eventbus.EventBus

/**
 * Acts as its own click listener and request listener, so every button press and every server
 * reply for its requests is handled inside this class.
 */
class DialogFocusMore : Dialog, View.OnClickListener, OnRequestListener {

    /**
     * Host activity, used as the dialog context and for inflation, toasts, sendRequest,
     * runOnUiThread and the content resolver.
     */
    val activity: BaseActivity<*>
    /**
     * Chooses the button set: 1 is an own article, 2 is someone else's article, 3 is another user,
     * and any other value shows only unlike and report. It defaults to 1, which the
     * single-argument constructor leaves unchanged.
     */
    var mType = 1
    /**
     * The two-argument constructors set one of articleInfo and userInfo; click and success
     * handlers null-check each, so a shared button acts on whichever one is present.
     */
    var articleInfo: ArticleInfo? = null
    var userInfo: UserInfo? = null
    private lateinit var binding: DialogFocusMoreBinding
    private var mRxPermissions: RxPermissions? = null

    constructor(activity: BaseActivity<*>) : super(activity, R.style.BottomUpDialogStyle) {
        this.activity = activity
    }

    constructor(activity: BaseActivity<*>, articleInfo: ArticleInfo) : this(activity) {
        this.articleInfo = articleInfo
        // For example, an article whose user_id equals the signed-in userId gives type 1 with
        // delete, copy, download and edit; any other user_id gives type 2.
        mType = if (articleInfo!!.user_id == BmApplication.instance.userId) {//自己的作品
            1
        } else {
            2//他人的作品
        }
    }

    constructor(activity: BaseActivity<*>, userInfo: UserInfo) : this(activity) {
        this.userInfo = userInfo
        mType = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with the activity's inflater so the layout uses its context.
        binding = DialogFocusMoreBinding.inflate(LayoutInflater.from(activity))
        setContentView(binding.root)
        val window = window!!
        // Pins the window to the bottom edge at full width and content height, with the screen
        // behind dimmed by 0.4.
        window.setGravity(Gravity.BOTTOM)
        val layoutParams = window.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.y = 0
        layoutParams.dimAmount = 0.4f
        window.attributes = layoutParams

        mRxPermissions = RxPermissions(activity)
        // All buttons share onClick; mType below decides which of them become visible.
        binding.ivClose.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)
        binding.tvCopy.setOnClickListener(this)
        binding.tvDownload.setOnClickListener(this)
        binding.tvEdit.setOnClickListener(this)
        binding.tvCancelFocus.setOnClickListener(this)
        binding.tvCopyLink.setOnClickListener(this)
        binding.tvUnLike.setOnClickListener(this)
        binding.tvReport.setOnClickListener(this)

        if (mType == 1) {//自己的作品
            binding.tvDelete.visibility = View.VISIBLE
            binding.tvCopy.visibility = View.VISIBLE
            binding.tvDownload.visibility = View.VISIBLE
            binding.tvEdit.visibility = View.VISIBLE
        } else if (mType == 2) {//他人的作品
            // The unfollow button appears only when the author is already followed; a null
            // is_focus counts as not followed.
            if (articleInfo?.is_focus == true) {
                binding.tvCancelFocus.visibility = View.VISIBLE
            }
            binding.tvCopyLink.visibility = View.VISIBLE
            binding.tvUnLike.visibility = View.VISIBLE
            binding.tvReport.visibility = View.VISIBLE
        } else if (mType == 3) {//他人的用户
            if (userInfo?.is_focus == true) {
                binding.tvCancelFocus.visibility = View.VISIBLE
            }
            binding.tvCopyLink.visibility = View.VISIBLE
            binding.tvReport.visibility = View.VISIBLE
        } else {
            // Reached for any mType value other than 1, 2 or 3.
            binding.tvUnLike.visibility = View.VISIBLE
            binding.tvReport.visibility = View.VISIBLE
        }
    }

    /**
     * The view id picks the action. The dismiss() at the end runs after every click, so each
     * action fires once and the menu never stays open.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_close -> dismiss()
            // Both copy buttons share one handler. The link carries article_id when an article is
            // set and user_id when a user is set, and each case shows its own toast.
            R.id.tv_copy, R.id.tv_copy_link -> {
                if (articleInfo != null) {
                    val clipboardManager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText(
                        "simple text",
                        "raldador://com.raldador.beautymakeup/gameleyshare?article_id=" + articleInfo!!.id
                    )
                    clipboardManager.setPrimaryClip(clipData)
                    activity.showToast("复制成功")
                }
                if (userInfo != null) {
                    val clipboardManager =
                        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val clipData = ClipData.newPlainText(
                        "simple text",
                        "raldador://com.raldador.beautymakeup/gameleyshare?user_id=" + userInfo!!.user_id
                    )
                    clipboardManager.setPrimaryClip(clipData)
                    activity.showToast("复制成功")
                }
            }
            // The toast appears at once, before the server answers; lists only learn of the
            // deletion later, through the delete_article branch of onRequestSuccess.
            R.id.tv_delete -> {
                if (articleInfo != null) {
                    activity.sendRequest(DeleteArticleRequest(articleInfo!!.id), null, this)
                }
                activity.showToast("已删除")
            }
            R.id.tv_edit -> {
                if (articleInfo != null) {
                    // Opens the publisher with this article for editing; the dialog is dismissed
                    // behind it.
                    PublishActivity.start(context,articleInfo!!)
                }
            }
            // FocusRequest is sent with 0 as its second argument, and a success comes back through
            // the follow_uploader branch of onRequestSuccess.
            R.id.tv_cancel_focus -> {//取消关注
                if (articleInfo != null) {
                    activity.sendRequest(FocusRequest(articleInfo!!.user_id, 0), null, this)
                }
                if (userInfo != null) {
                    activity.sendRequest(FocusRequest(userInfo!!.user_id, 0), null, this)
                }
            }
            // A success comes back through the give_note_like branch, which posts event code 1.
            R.id.tv_un_like -> {//取消喜欢
                if (articleInfo != null) {
                    activity.sendRequest(LikeRequest(articleInfo!!.id, 0), null, this)
                }
            }
            // ReportRequest gets 1 with an article id and 2 with a user id. The toast shows
            // immediately, and a failure toast from onRequestFailure may follow it later.
            R.id.tv_report -> {//举报
                if (articleInfo != null) {
                    activity.sendRequest(ReportRequest(articleInfo!!.id, 1), null, this)
                }
                if (userInfo != null) {
                    activity.sendRequest(ReportRequest(userInfo!!.user_id, 2), null, this)
                }
                activity.showToast("举报成功")
            }
            R.id.tv_download -> {
                if (articleInfo != null) {
                    // Only the article's image field is saved. save() returns at once and reports
                    // the result through toasts from its own thread.
                    save(articleInfo!!.image)
                }
            }
        }
        dismiss()
    }


    // Downloads the image on a background thread into the media store
    fun save(fileUrl: String) {
        // Network and content-resolver work runs on a new thread; UI feedback must be posted back.
        Thread {
            // An empty media entry is inserted first to get a target Uri; if the resolver returns
            // none, nothing is downloaded.
            val uri = activity.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues()
            )
            Log.d("wyblog", "save: " + uri)
            if (uri == null) {
                activity.runOnUiThread { activity.showToast("保存失败") }
                return@Thread
            }

            var url = fileUrl
            // A value not starting with http is treated as a relative path and appended to the
            // fixed base URL.
            if (!fileUrl.startsWith("http"))
                url = "https://cdn.example/remote/$fileUrl"
            val request: Request = Request.Builder()
                .url(url)
                .build()

            // Declared before the try, so the finally closes them whether the copy ends or fails.
            var response: Response? = null
            var fos: OutputStream? = null
            try {
                // The blocking execute() runs here only because this is a worker thread; network
                // errors surface as IOException and are handled by the catch.
                val call: Call = RequestManager.getOkHttpClient().newCall(request)
                response = call.execute()
                // An error status carries no image: it fails like a broken connection.
                if (!response.isSuccessful) throw IOException("HTTP " + response.code)

                val input: InputStream? = response.body!!.byteStream()
                val buf = ByteArray(1024)
                var len = 0
                if (uri != null) {
                    fos = activity.contentResolver.openOutputStream(uri)
                    if (input != null) {
                        // Copies in 1 KB chunks until read returns -1, writing exactly len bytes
                        // each time so the final partial chunk is not padded.
                        while (input.read(buf).also { len = it } > 0) {
                            if (fos != null)
                                fos.write(buf, 0, len)
                        }

                        input.close()
                        if (fos != null) {
                            fos.close()
                        }
                    }
                    if (fos != null) {
                        fos.flush()
                    }
                    if (fos != null) {
                        fos.close()
                    }
                    input!!.close()
                }
                // showToast is called from this worker thread, so it is posted back to the UI
                // thread.
                activity.runOnUiThread { activity.showToast("保存成功") }
            } catch (e: IOException) {
                e.printStackTrace()
                // The entry inserted above holds no picture, so it is taken out again.
                activity.contentResolver.delete(uri, null, null)
                activity.runOnUiThread { activity.showToast("保存失败") }
            } finally {
                fos?.close()
                response?.close()
            }


        }.start()

    }

    /**
     * Replies are told apart by request.url, so these strings must match the URLs the request
     * classes send; any other URL posts nothing. EventInfo receives a user id, an article id, a
     * code and a flag, and each branch fills only the id it has.
     */
    override fun onRequestSuccess(request: BaseRequest, response: BaseResponse<Any>) {
        when (request.url) {
            "http://203.0.113.10:7001/give_note_like" -> {
                // The unliked article's id goes in the second slot with code 1, and the user slot
                // stays empty.
                if (articleInfo != null) {
                    val info = EventInfo("", articleInfo!!.id, 1, false)
                    EventBus.getDefault().post(info)
                }
            }

            "http://203.0.113.10:7001/follow_uploader" -> {
                // Posts code 3 with a user id in the first slot: the article's author, the shown
                // user, or both if both are set.
                if (articleInfo != null) {
                    val info = EventInfo(articleInfo!!.user_id, "", 3, false)
                    EventBus.getDefault().post(info)
                }

                if (userInfo != null) {
                    val info = EventInfo(userInfo!!.user_id, "", 3, false)
                    EventBus.getDefault().post(info)
                }
            }

            "http://203.0.113.10:7001/delete_article" -> {
                // Code 4 with the deleted article's id lets listeners drop the item after the
                // dialog has closed.
                if (articleInfo != null) {
                    val info = EventInfo("", articleInfo!!.id, 4, false)
                    EventBus.getDefault().post(info)
                }
            }
        }
    }

    /**
     * A failure posts no event; its message is shown, after any toast given at sending.
     */
    override fun onRequestFailure(request: BaseRequest, response: BaseResponse<Any>) {
        activity.runOnUiThread { activity.showToast(response.message) }
    }
}
