/*
 * Provides the screen for composing a makeup post from attached photos, a title and body text, and
 * for saving it as a local draft. One ArticleInfo holds all the state: its images list is shared
 * by the photo grid adapter, the album and camera result callbacks and saveDraft, and its first
 * image serves as the cover. Tapping the grid's add tile asks for camera and storage permission.
 * Only when both are granted does a chooser open for the album or the camera, and each result
 * appends paths to the list and redraws the grid. Topic and friend pickers insert text at the
 * cursor, and saving copies the inputs into the article and writes it through the draft DAO.
 */
package com.raldador.beautymakeup.view.trymakeup

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.raldador.beautymakeup.MainActivity
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseActivity
import com.raldador.beautymakeup.base.BmAppManager
import com.raldador.beautymakeup.database.AppDatabase
import com.raldador.beautymakeup.database.DatabaseHelper
import com.raldador.beautymakeup.databinding.ActivityPublishBinding
import com.raldador.beautymakeup.databinding.ItemUploadPhotoBinding
import com.raldador.beautymakeup.dialog.NameSelPopup
import com.raldador.beautymakeup.dialog.TopicSelPopup
import com.raldador.beautymakeup.dialog.UpDownDialog
import com.raldador.beautymakeup.utils.FileUtils
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.utils.TestDataGenerator
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.my.activity.PhotoAlbumActivity
import com.raldador.beautymakeup.widgets.MyRvAdapter
import com.raldador.beautymakeup.widgets.MyTouchHelperCall
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date

class PublishActivity : BaseActivity<ActivityPublishBinding>(), View.OnClickListener {
    companion object {
        @JvmStatic
        fun start(context: Context, filePaths: ArrayList<String>) {
            val intent =
                Intent(context, PublishActivity::class.java).putExtra("file_paths", filePaths)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, articleInfo: ArticleInfo) {
            val intent = Intent(context, PublishActivity::class.java)
                .putExtra("article_info", articleInfo)
            context.startActivity(intent)
        }
    }

    /**
     * The one model for the screen. It is assigned in initData before any view or callback reads
     * it.
     */
    lateinit var articleInfo: ArticleInfo
    /**
     * The file the camera is told to write into. It is kept between launching the camera and its
     * result, so the callback knows which path to add.
     */
    var cameraPhotoPath: File? = null
    /**
     * Initialized at construction, and inner so it reads articleInfo.images directly instead of
     * keeping its own copy.
     */
    var adapter = PhotoAdapter()
    var topics = ArrayList<String>()
    var names = ArrayList<String>()
    override fun initData() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)//设置状态栏颜色
        val stringArrayListExtra = intent.getStringArrayListExtra("file_paths")
        if (stringArrayListExtra == null) {
            // Reopened articles keep their own id, title, content and images, which are shown
            // below.
            articleInfo = intent.getSerializableExtra("article_info") as ArticleInfo
        } else {
            articleInfo = ArticleInfo()
            // The timestamp suffix gives each new draft its own id.
            articleInfo.id = "draft" + System.currentTimeMillis()
            if (stringArrayListExtra.size > 0) {
                articleInfo.image = stringArrayListExtra[0]!!
                articleInfo.images.addAll(stringArrayListExtra)
            }
        }

        // Must run before any grid cell is clicked, because the add tile launches the mLauncher
        // set up here.
        requestPermission()
        initTestData()

        binding.rvPhoto.layoutManager = GridLayoutManager(this, 3)
        binding.rvPhoto.adapter = adapter
        // Dragging and swiping in the grid are routed through MyTouchHelperCall into the adapter's
        // itemMove and itemDelete.
        ItemTouchHelper(MyTouchHelperCall(adapter))
            .attachToRecyclerView(binding.rvPhoto)
        binding.etTitle.setText(articleInfo.title)
        binding.etInput.setText(articleInfo.content)

        binding.tvCancel.setOnClickListener(this)
        binding.tvDraft.setOnClickListener(this)
        binding.tvPublish.setOnClickListener(this)
        binding.tvTopic.setOnClickListener(this)
        binding.tvFriend.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        binding.tvShow.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> {
                // In the cancel dialog, option 1 keeps the work as a draft. Any other choice
                // discards it, closes this screen and any open CameraActivity, then starts a new
                // camera screen.
                val upDownDialog = UpDownDialog(this) { index ->
                    if (index == 1) {
                        saveDraft()
                    } else {
                        finish()
                        BmAppManager.finishActivity(CameraActivity::class.java)
                        CameraActivity.start(this@PublishActivity)
                    }
                }
                upDownDialog.setChooseContent("存草稿", "放弃")
                upDownDialog.show()
            }
            R.id.tv_draft -> {
                saveDraft()
            }
            R.id.tv_publish -> {
                // Only shows a message and closes. No data is written on this path.
                showToast("已经发布")
                finish()
            }
            R.id.tv_topic -> {
                val topicSelPopup =
                    TopicSelPopup(this, object : TopicSelPopup.OnItemSelectedListener {
                        override fun onItemSelected(position: Int) {
                            val selectionStart = binding.etInput.selectionStart
                            val editableText = binding.etInput.editableText
                            // Inserts at the cursor when it lies inside the text, otherwise
                            // appends. With "abc" and the cursor at 1, the topic goes between "a"
                            // and "bc". With the cursor at 3 (the end), it is appended.
                            if (selectionStart >= 0 && selectionStart < editableText.length) {
                                editableText.insert(selectionStart, topics[position])
                            } else {
                                editableText.append(topics[position])
                            }
                        }
                    }, topics)
                topicSelPopup.show(binding.tvTopic)
            }
            R.id.tv_friend -> {
                val nameSelPopup =
                    NameSelPopup(this, object : NameSelPopup.OnItemSelectedListener {
                        override fun onItemSelected(position: Int) {
                            val selectionStart = binding.etInput.selectionStart
                            val editableText = binding.etInput.editableText
                            if (selectionStart >= 0 && selectionStart < editableText.length) {
                                // Same cursor rule as topics, but the chosen name is written as
                                // "@name " with a trailing space, so typing can continue after it.
                                editableText.insert(selectionStart, "@" + names[position] + " ")
                            } else {
                                editableText.append("@" + names[position] + " ")
                            }
                        }
                    }, names)
                nameSelPopup.show(binding.tvFriend)
            }
            R.id.tv_save -> {
                // Flips the selected state on each tap.
                if (binding.tvSave.isSelected) {
                    binding.tvSave.isSelected = false
                } else {
                    binding.tvSave.isSelected = true
                }
            }
            R.id.tv_show -> {
                // Flips the selected state on each tap.
                if (binding.tvShow.isSelected) {
                    binding.tvShow.isSelected = false
                } else {
                    binding.tvShow.isSelected = true
                }
            }
        }
    }

    fun saveDraft() {
        DatabaseHelper.doDatabaseOption(object : DatabaseHelper.OnDatabaseOptionListener {
            // Everything saved comes from this callback. The time, cover, title and content are
            // copied into articleInfo, and the whole object is then handed to the draft DAO.
            override fun onOption(appDatabase: AppDatabase): Any? {
                articleInfo.time =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                // The cover is re-read on save so reordering or deleting in the grid is reflected
                // in the stored draft; with no images the cover stays as it was.
                articleInfo.image = articleInfo.images.getOrElse(0) { articleInfo.image }
                articleInfo.title = binding.etTitle.text.toString()
                articleInfo.content = binding.etInput.text.toString()
                appDatabase.draftDao().insert(articleInfo)
                return Unit
            }

            // Runs after onOption finishes. It reports the save, opens MainActivity with the
            // argument 2 and closes this screen.
            override fun onGetResult(result: Any?) {
                showToast("已经保存草稿")
                MainActivity.start(this@PublishActivity, 2)
                finish()
            }
        })
    }

    fun requestPermission() {
        // 注册申请回调
        mLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            if (result[Manifest.permission.CAMERA] != null && result[Manifest.permission.READ_EXTERNAL_STORAGE] != null
            ) {
                // Both permissions must be present in the result and both granted. A partial grant
                // only logs, so the chooser never opens.
                if (result[Manifest.permission.CAMERA] == true && result[Manifest.permission.READ_EXTERNAL_STORAGE] == true
                ) {
                    Log.d(packageName, "权限获取成功")
                    showChoosePhotoDialog()
                } else {
                    Log.d(packageName, "权限获取失败")
                }
            }
        }
    }

    fun showChoosePhotoDialog() {
        // Option 1 opens the in-app album picker. Any other option launches the system camera.
        val upDownDialog = UpDownDialog(this) { index ->
            if (index == 1) {
                val intent = Intent(this@PublishActivity, PhotoAlbumActivity::class.java)
                // The album picker may return up to 9 (the grid's size) minus the current count, so
                // 4 images already attached allow 5 more.
                intent.putExtra("maxSelectCount", 9 - articleInfo.images.size)
                intent.putExtra("for_cat", false)
                requestPhotoAlbumLauncher.launch(intent)
            } else {
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The target file is created before launch and passed through a FileProvider URI,
                // so the camera app can write to it. The authority string must match a provider
                // the app declares.
                cameraPhotoPath = FileUtils.getOutputMediaFile(false)
                Log.d("wyblog", "showChoosePhotoDialog: " + cameraPhotoPath?.absoluteFile)
                intent.putExtra(
                    MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                        this@PublishActivity,
                        "com.raldador.beautymakeup.fileProvider", cameraPhotoPath!!
                    )
                )
                requestPhotographLauncher.launch(intent)
            }
        }
        upDownDialog.show()
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * AndroidX requires. The picker's chosen paths arrive in the "list" extra and are appended
     * after the current images.
     */
    private val requestPhotoAlbumLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            val list = result.data?.getStringArrayListExtra("list")
            if (list != null) {
                for (s in list) {
                    articleInfo.images.add(s)
                }
            }
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * Adds the prepared camera file only when the capture returned RESULT_OK. A cancelled capture
     * leaves the list unchanged.
     */
    private val requestPhotographLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            cameraPhotoPath?.let { articleInfo.images.add(it.absolutePath) }
            adapter.notifyDataSetChanged()
        }
    }

    fun initTestData() {
        // Each do-while raises i before the check. It runs for i = 2 through 7 and so adds 6
        // random entries to each list.
        var i = 1
        do {
            i++
            topics.add(TestDataGenerator.randomTopic)
        } while (i <= 6)
        i = 1
        do {
            i++
            names.add(TestDataGenerator.randomNikename)
        } while (i <= 6)
    }

    /**
     * Holds the item binding so onBindViewHolder can reach the cover badge and the photo view.
     */
    class PhotoHolder(itemView: ItemUploadPhotoBinding) : RecyclerView.ViewHolder(
        itemView.root
    ) {
        var binding: ItemUploadPhotoBinding = itemView
    }

    inner class PhotoAdapter : MyRvAdapter<PhotoHolder>() {
        override fun itemMove(startPosition: Int, endPosition: Int) {
            // Blocks dropping an image onto the trailing add tile. With 3 images, a move to
            // position 3 is ignored.
            if (endPosition >= articleInfo.images.size) {
                return
            }
            // Swapping in the shared list keeps the drawn order and the saved draft in step.
            // Moving an image to position 0 makes it the cover.
            Collections.swap(articleInfo.images, startPosition, endPosition)
            notifyItemMoved(startPosition, endPosition)
        }

        override fun itemDelete(adapterPosition: Int) {
            articleInfo.images.removeAt(adapterPosition)
            notifyItemRemoved(adapterPosition)
        }

        override fun getItemCount(): Int {
            // One cell per image plus an add tile, capped at 9. For example, 3 images give 4 cells
            // and 8 images give 9. With 9 images there are 9 cells and no add tile.
            val i = articleInfo.images.size + 1
            return if (i > 9) 9 else i
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
            return PhotoHolder(
                ItemUploadPhotoBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
            // Only the first cell carries the cover badge, matching saveDraft's use of images[0]
            // as the cover.
            if (position == 0) {
                holder.binding.ivCover.visibility = View.VISIBLE
            } else {
                holder.binding.ivCover.visibility = View.GONE
            }
            var toSel = false
            val url =
                if (position < articleInfo.images.size) articleInfo.images[position] else ""
            if (!TextUtils.isEmpty(url)) {
                GlideUtils.setImageFillet(
                    this@PublishActivity,
                    10,
                    url,
                    holder.binding.ivPhoto
                )
            } else {
                toSel = true
                GlideUtils.setImages(
                    this@PublishActivity,
                    R.drawable.icon_add_box,
                    holder.binding.ivPhoto
                )
            }
            holder.binding.root.setOnClickListener { v ->

                if (toSel) {
                    // The add tile starts the permission request. Its callback opens the photo
                    // chooser.
                    mLauncher?.launch(
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    )
                } else {
                    val upDownDialog =
                        UpDownDialog(this@PublishActivity) { index ->
                            if (index == 1) {//上移
                                // Option 1 moves the tapped image to the front, which makes it the
                                // cover.
                                val s = articleInfo.images[position]
                                articleInfo.images.removeAt(position)
                                articleInfo.images.add(0, s)
                            } else if (index == 2) {
                                // Option 2 deletes the image unless it is the only one, so at
                                // least one image stays attached.
                                if (articleInfo.images.size > 1) {
                                    articleInfo.images.removeAt(position)
                                }
                            }
                            // A full refresh is used because both edits shift positions, and the
                            // cover badge and add tile must be redrawn.
                            notifyDataSetChanged()
                        }
                    upDownDialog.setChooseContent("设置为封面", "删除")
                    upDownDialog.show()
                }
            }
        }
    }
}
