/*
 * Drives the try-on flow in Robolectric. It covers the licence check at start, the camera prompt,
 * the goods, colour and shade panels, the strength bar, the goods filter, the palette stickers,
 * taking and saving a photo, composing an article into a draft, and the learn screen for a note's
 * look. Applied makeup is read from the effect object behind mCameraDisplay through getBeauty,
 * getBeautyStrength and packages, not from frames. The RecyclerView helpers at the end scroll each
 * row into view and idle the main looper before they read it or click it.
 */
package com.raldador.beautymakeup.view.trymakeup

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldador.beautymakeup.BmApplication
import com.raldador.beautymakeup.MainActivity
import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.TestSupport
import com.raldador.beautymakeup.database.AppDatabase
import com.raldador.beautymakeup.database.DatabaseHelper
import com.raldador.beautymakeup.dialog.DialogHint
import com.raldador.beautymakeup.dialog.RequestPremissDialog
import com.raldador.beautymakeup.utils.JsonToDbHelper
import com.raldador.beautymakeup.view.home.activity.FindOutDetailActivity
import com.raldador.beautymakeup.view.home.bean.ArticleInfo
import com.raldador.beautymakeup.view.home.request.ArticleDetailRequest
import com.raldador.beautymakeup.net.BaseRequest
import com.raldador.beautymakeup.net.BaseResponse
import com.raldador.beautymakeup.net.OnRequestListener
import com.raldador.beautymakeup.net.RequestManager
import com.sensetime.stmobile.STMobileEffectNative
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File

/** The try-on camera, from the try-on tab through the makeup panels to the photo and the learn screen. */
@RunWith(RobolectricTestRunner::class)
class TryOnTest {
    /**
     * The server is started in setUp, before BmApplication's init, and stopped in tearDown.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        // The user has agreed to the privacy terms (WelcomeActivity).
        BmApplication.getInstance().init()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun licenceCheckAtStartIsRefused() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The licence check finishes later, so the wait polls the wyblog log for the failure line.
        // After that, no success line may appear.
        TestSupport.waitUntil { ShadowLog.getLogsForTag("wyblog").any { it.msg.contains("授权失败") } }
        assertFalse(ShadowLog.getLogsForTag("wyblog").any { it.msg.contains("授权成功") })
    }

    @Test
    fun tryOnTabAsksForTheCameraThenOpensItWithBeautyOn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.nav_try_makeup)!!.performClick()
        // The try-on tab shows RequestPremissDialog first. Granting the permission before its
        // confirm lets the confirm start CameraActivity directly.
        val prompt = ShadowDialog.getLatestDialog() as RequestPremissDialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        prompt.binding.tvConfirm.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, intent.component!!.className)

        // The shadow only records the start, so the recorded intent is used to build the camera
        // activity here.
        val camera = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        val menu = camera.tryMakeupMenuFragment!!.binding.rvType
        TestSupport.waitUntil { menu.adapter!!.itemCount == 7 }
        // texts reads the rows in adapter order, so this list is the order the menu shows.
        assertEquals(listOf("口红", "眼影", "睫毛", "眼线", "眉毛", "腮红", "修容"), menu.texts(R.id.tv_name))
        val sdk = camera.sdk()
        // Beauty is already on when the camera opens, with these two strengths set.
        assertEquals(0.4f, sdk.getBeautyStrength(101))
        assertEquals(0.6f, sdk.getBeautyStrength(103))
    }

    @Test
    fun cameraRefusedOnceIsAskedForAgain() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each call opens the tab, confirms the prompt, and returns the last permission request
        // the activity made.
        val ask = {
            main.findViewById<View>(R.id.nav_try_makeup)!!.performClick()
            (ShadowDialog.getLatestDialog() as RequestPremissDialog).binding.tvConfirm.performClick()
            shadowOf(main).lastRequestedPermission
        }
        val first = ask()
        // refused once: the system now offers a rationale, and its dialog can still be shown
        shadowOf(main.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        val second = ask()
        // assertNotSame shows that a second request was made, rather than the first one being
        // returned again.
        assertNotSame(first, second)
        assertEquals(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), second.requestedPermissions.toList())
    }

    /**
     * The NATIVE graphics mode decodes real pixels, which the swatch colours checked below depend
     * on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun typeBrandGoodsColourAndShadeAreAppliedAndNoneRemovesThem() {
        val camera = openCamera()
        val goods = camera.openType("口红")
        // Both brands are listed, and only the first brand's goods show at the start.
        assertEquals(listOf("花漾", "木兰"), goods.binding.rvBrand.texts(R.id.tv_brand))
        assertEquals(listOf("丝绒唇釉"), goods.binding.rvGoods.texts(R.id.tv_name))
        // Picking a brand reloads the goods for that brand, and going back to 花漾 brings back its
        // single item.
        goods.binding.rvBrand.click("木兰")
        TestSupport.waitUntil { goods.binding.rvGoods.texts(R.id.tv_name) == listOf("水润唇膏") }
        goods.binding.rvBrand.click("花漾")
        TestSupport.waitUntil { goods.binding.rvGoods.texts(R.id.tv_name) == listOf("丝绒唇釉") }

        goods.binding.rvGoods.click("丝绒唇釉")
        // colors holds 无 plus two colours, three in all, and llColor appears once they have
        // loaded.
        TestSupport.waitUntil { goods.colors.size == 3 && goods.binding.llColor.visibility == View.VISIBLE }
        assertEquals(listOf("无", "正红", "豆沙"), goods.binding.rvColors.texts(R.id.tv_name))
        // The swatches are the stand-in's images, fetched through the server setting: 正红 red, 豆沙 rose.
        TestSupport.waitUntil {
            // swatch returns 0 until a picture arrives, and 0 never equals these opaque colours,
            // so the wait holds until both images have loaded.
            goods.binding.rvColors.swatch(1) == Color.rgb(200, 30, 45) && goods.binding.rvColors.swatch(2) == Color.rgb(180, 95, 100)
        }
        goods.binding.rvColors.click("正红")
        val sdk = camera.sdk()
        // The lip package for 正红 is applied under key 3 at a strength of 0.8.
        TestSupport.waitUntil { sdk.getBeauty(3) != null }
        assertTrue(sdk.getBeauty(3), sdk.getBeauty(3).endsWith("makeup_lip/lip_red.zip"))
        // The package path must name a real file, not just end in the right name.
        assertTrue(File(sdk.getBeauty(3)).isFile)
        assertEquals(0.8f, sdk.getBeautyStrength(3))

        // 正红 has two shades: the row shows them, and the second replaces the first.
        assertEquals(View.VISIBLE, goods.binding.rvDraw.visibility)
        // Picking the second shade swaps the package to lip_red_light and changes its strength to
        // 0.5.
        goods.binding.rvDraw.clickAt(1)
        TestSupport.waitUntil { sdk.getBeauty(3).endsWith("lip_red_light.zip") }
        assertEquals(0.5f, sdk.getBeautyStrength(3))

        goods.binding.rvColors.click("无")
        // Picking 无 leaves no package under key 3.
        TestSupport.waitUntil { sdk.getBeauty(3) == null }
    }

    @Test
    fun strengthBarSetsTheStrengthOfTheChosenShade() {
        val camera = openCamera()
        val goods = camera.openType("口红")
        goods.binding.rvGoods.click("丝绒唇釉")
        TestSupport.waitUntil { goods.colors.size == 3 }
        goods.binding.rvColors.click("豆沙")
        val sdk = camera.sdk()
        TestSupport.waitUntil { sdk.getBeauty(3)?.endsWith("lip_rose.zip") == true }
        val bar = camera.binding.mbProgress
        assertEquals(View.VISIBLE, bar.visibility)

        // Half way up the bar is 50.
        val y = bar.height / 2f
        val time = SystemClock.uptimeMillis()
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10f, y, 0))
        TestSupport.waitUntil { sdk.getBeautyStrength(3) == 0.5f }
        // Only the strength changes, and the same shade package stays applied.
        assertTrue(sdk.getBeauty(3).endsWith("lip_rose.zip"))

        // Eyeliner has no strength bar.
        camera.onBackPressed()
        camera.openType("眼线")
        // Idling runs the pending UI work before the bar is checked. The count that follows shows
        // that only one goods fragment remains, so the first panel was removed and not just
        // hidden.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, bar.visibility)
        // Going back to the menu let the first goods panel go.
        assertEquals(1, camera.supportFragmentManager.fragments.count { it is TryMakeupGoodsFragment })
    }

    @Test
    fun goodsFilterShowsMatchingGoodsOfAllBrandsAndResetBringsTheBrandsBack() {
        val camera = openCamera()
        val goods = camera.openType("口红")
        goods.binding.ivFilter.performClick()
        // The filter opens a PopupWindow whose options load later, so the wait looks for 滋润 by its
        // text.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        TestSupport.waitUntil { popup.findText("滋润") != null }
        popup.findText("滋润")!!.performClick()
        popup.findViewById<View>(R.id.tv_confirm)!!.performClick()
        // Filtered goods come from every brand, so the brand row hides.
        TestSupport.waitUntil { goods.binding.rvGoods.texts(R.id.tv_name) == listOf("水润唇膏") }
        assertEquals(View.GONE, goods.binding.rvBrand.visibility)

        goods.binding.ivFilter.performClick()
        val reset = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // Confirming with nothing chosen resets the filter.
        reset.findViewById<View>(R.id.tv_confirm)!!.performClick()
        TestSupport.waitUntil { goods.binding.rvGoods.texts(R.id.tv_name) == listOf("丝绒唇釉") }
        // Another second of looper time lets any late reply run, and the list must still show the
        // brand's goods.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(listOf("丝绒唇釉"), goods.binding.rvGoods.texts(R.id.tv_name))
        assertEquals(View.VISIBLE, goods.binding.rvBrand.visibility)
    }

    @Test
    fun clearAllRemovesMakeupAndStickersAfterConfirming() {
        val camera = openCamera()
        val goods = camera.openType("口红")
        goods.binding.rvGoods.click("丝绒唇釉")
        TestSupport.waitUntil { goods.colors.size == 3 }
        goods.binding.rvColors.click("豆沙")
        val sdk = camera.sdk()
        TestSupport.waitUntil { sdk.getBeauty(3) != null }

        // ivClear asks for confirmation through DialogHint, and the confirm removes both the lip
        // makeup and every sticker in packages.
        goods.binding.ivClear.performClick()
        val dialog = ShadowDialog.getLatestDialog() as DialogHint
        dialog.findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertNull(sdk.getBeauty(3))
        assertTrue(sdk.packages.isEmpty())
    }

    @Test
    fun paletteEffectsAreAddedAndRemovedAndLeavingClearsThem() {
        val camera = openCamera()
        // flColor opens the palette. Idling lets the fragment transaction commit before
        // tryMakeupColorFragment is read.
        camera.tryMakeupMenuFragment!!.binding.flColor.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val palette = camera.tryMakeupColorFragment!!
        TestSupport.waitUntil { palette.colorDraws.isNotEmpty() }
        assertEquals(listOf("闪片眼妆"), palette.binding.rvDraw.texts(R.id.tv_name))
        val sdk = camera.sdk()
        // A first tap adds the item's sticker package, and a second tap on the same item removes
        // it.
        palette.binding.rvDraw.click("闪片眼妆")
        TestSupport.waitUntil { sdk.packages.values.any { it.endsWith("sticker_glitter_eye.zip") } }
        palette.binding.rvDraw.click("闪片眼妆")
        TestSupport.waitUntil { sdk.packages.isEmpty() }

        // Switching the palette type replaces the list of items, and the glitter sticker is
        // already gone at this point.
        palette.binding.rvType.click("腮红")
        TestSupport.waitUntil { palette.binding.rvDraw.texts(R.id.tv_name) == listOf("晒伤腮红") }
        palette.binding.rvDraw.click("晒伤腮红")
        TestSupport.waitUntil { sdk.packages.values.any { it.endsWith("sticker_sunburn_blush.zip") } }

        // Clear all deselects it, and a tap puts it on again.
        palette.binding.ivClear.performClick()
        (ShadowDialog.getLatestDialog() as DialogHint).findViewById<View>(R.id.tv_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sdk.packages.isEmpty())
        // Row 0 is 晒伤腮红, which is no longer marked selected after the clear.
        assertFalse(palette.binding.rvDraw.item(0).isSelected)
        palette.binding.rvDraw.click("晒伤腮红")
        TestSupport.waitUntil { sdk.packages.values.any { it.endsWith("sticker_sunburn_blush.zip") } }

        // Leaving the palette asks for confirmation, then clears the stickers and shows the menu
        // again.
        camera.onBackPressed()
        (ShadowDialog.getLatestDialog() as DialogHint).findViewById<View>(R.id.tv_confirm)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sdk.packages.isEmpty())
        assertTrue(camera.tryMakeupMenuFragment!!.isVisible)
    }

    @Test
    fun aPhotoIsTakenFromTheNextFrameShownAndSavedToTheGallery() {
        val camera = openCamera()
        val goods = camera.openType("口红")
        // ivTake does not capture a frame on its own. The photo comes from the next frame that is
        // drawn.
        goods.binding.ivTake.performClick()
        // The GL thread draws the next frame on a 90x160 surface.
        camera.binding.idGlSv.queueEvent {
            camera.mCameraDisplay.onSurfaceChanged(null, 90, 160)
            camera.mCameraDisplay.onDrawFrame(null)
        }
        var started: Intent? = null
        // The photo is saved off the main thread, so the wait polls for the start of
        // PhotoActivity. nextStartedActivity consumes the intent it returns, so the intent is kept
        // in started.
        TestSupport.waitUntil { started = shadowOf(camera).nextStartedActivity; started != null }
        assertEquals(PhotoActivity::class.java.name, started!!.component!!.className)
        val path = started!!.getStringExtra("file_path")!!
        // inJustDecodeBounds reads only the size. A 90 by 160 frame cropped to 3:4 gives 90 by
        // 90×4/3 = 120.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        // The frame is cropped to 3:4 from the top.
        assertEquals(90, options.outWidth)
        assertEquals(120, options.outHeight)

        val photo = Robolectric.buildActivity(PhotoActivity::class.java, started).setup().get()
        savesToGallery(photo, photo.binding.ivSave, path)
    }

    /** Taps [save] and checks that the gallery's first picture (id 1) holds the bytes of the photo at [path]. */
    private fun savesToGallery(screen: Activity, save: View, path: String) {
        val gallery = java.io.ByteArrayOutputStream()
        // Anything written to image URI 1 lands in the byte buffer, so its bytes can be compared
        // with the file.
        shadowOf(screen.contentResolver).registerOutputStream(
            android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), gallery)
        save.performClick()
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
        // The gallery must hold exactly the file's bytes.
        assertTrue(File(path).readBytes().contentEquals(gallery.toByteArray()))
    }

    @Test
    fun publishingAPhotoPicksExtraPhotosAndAWatermarkThenComposes() {
        val photoFile = savedPhoto()
        val photo = Robolectric.buildActivity(PhotoActivity::class.java,
            Intent().putExtra("file_path", photoFile.absolutePath)).setup().get()
        // Publishing hands over to PhotoSelActivity and finishes the photo screen.
        photo.binding.ivPublish.performClick()
        val selIntent = shadowOf(photo).nextStartedActivity
        assertEquals(PhotoSelActivity::class.java.name, selIntent.component!!.className)
        assertTrue(photo.isFinishing)

        val sel = Robolectric.buildActivity(PhotoSelActivity::class.java, selIntent).setup().get()
        sel.binding.rvUgc.clickAt(0)
        sel.binding.tvConfirm.performClick()
        val publish = shadowOf(sel).nextStartedActivity
        assertEquals(PublishActivity::class.java.name, publish.component!!.className)
        val paths = publish.getStringArrayListExtra("file_paths")!!
        // The watermarked copy comes first, then the three extra photos.
        assertEquals(4, paths.size)
        assertTrue(paths[0] != photoFile.absolutePath && File(paths[0]).isFile)
        assertEquals(sel.photos.subList(1, 4), paths.subList(1, 4))

        // Back from composing, confirming again sends the same four photos.
        sel.binding.tvConfirm.performClick()
        // A second confirm gives a new intent in which the extra photos are unchanged and not
        // added twice.
        val again = shadowOf(sel).nextStartedActivity.getStringArrayListExtra("file_paths")!!
        assertEquals(4, again.size)
        assertEquals(paths.subList(1, 4), again.subList(1, 4))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-hdpi")
    fun composingAnArticleSavesItAsADraft() {
        // The screen is 360 by 640 dp, so the form has to scroll to bring some of its controls
        // into view.
        val photo = savedPhoto().absolutePath
        val photos = arrayListOf(photo, photo, photo, photo, photo, photo)
        val publish = Robolectric.buildActivity(PublishActivity::class.java,
            Intent().putExtra("file_paths", photos)).setup().get()
        // With six photos every control can still be brought into sight, whole and clear of 存草稿 / 发布笔记.
        with(publish.binding) {
            // The six photos take positions 0 to 5, so the add tile is item 6.
            val addTile = rvPhoto.item(6)
            for (control in listOf(tvCancel, addTile, etTitle, etInput, tvTopic, tvFriend, tvSave, tvShow, tvDraft, tvPublish)) {
                // Passing immediate as true scrolls the control into view, and idling lets the
                // scroll settle.
                control.requestRectangleOnScreen(Rect(0, 0, control.width, control.height), true)
                shadowOf(Looper.getMainLooper()).idle()
                val shown = control.shown()
                // The visible part must be the control's full size, so nothing is cut off by the
                // screen edge or the scroll.
                assertEquals(control.width to control.height, shown.width() to shown.height())
                // No control may overlap the draft or publish button, except that button itself.
                for (button in listOf(tvDraft, tvPublish)) if (button != control) assertFalse(Rect.intersects(shown, button.shown()))
            }
        }
        publish.binding.etTitle.setText("今日妆容")
        publish.binding.etInput.setText("试了豆沙色")
        // The cursor is placed after 试了, two characters in, which is where the topic goes in.
        publish.binding.etInput.setSelection(2)
        publish.binding.tvTopic.performClick()
        val topics = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<android.widget.ListView>(R.id.lv_content)!!
        // getView builds the first topic's row outside the list, and its click picks topics[0].
        topics.adapter.getView(0, null, topics).performClick()
        publish.binding.tvDraft.performClick()

        // query reads the drafts back through DatabaseHelper, and single fails unless exactly one
        // draft was saved.
        val draft = query { it.draftDao().getAll().single() }
        assertEquals("今日妆容", draft.title)
        // The topic goes in at the cursor.
        assertEquals("试了" + publish.topics[0] + "豆沙色", draft.content)
        assertEquals(photos, draft.images)
        // The cover is the first path, and here every path is the same photo.
        assertEquals(photo, draft.image)
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "已经保存草稿" }
        // Saving a draft returns to MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(publish).nextStartedActivity.component!!.className)
    }

    @Test
    fun aDraftWithNoPhotosIsSaved() {
        val publish = Robolectric.buildActivity(PublishActivity::class.java,
            Intent().putExtra("file_paths", arrayListOf<String>())).setup().get()
        publish.binding.tvDraft.performClick()
        // An empty list of photos still saves one draft, with its cover left empty.
        assertEquals("", query { it.draftDao().getAll().single() }.image)
    }

    @Test
    fun cancellingAnArticleOffersToKeepItAsADraft() {
        val publish = Robolectric.buildActivity(PublishActivity::class.java,
            Intent().putExtra("file_paths", arrayListOf(savedPhoto().absolutePath))).setup().get()
        publish.binding.tvCancel.performClick()
        // This choice in the dialog keeps the article, and exactly one draft is stored.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_photo_album)!!.performClick()
        assertEquals(1, query { it.draftDao().getAll().size })
    }

    @Test
    fun theAddTileOffersTheAlbumOrTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        val publish = Robolectric.buildActivity(PublishActivity::class.java,
            Intent().putExtra("file_paths", arrayListOf(savedPhoto().absolutePath))).setup().get()
        // With one photo in place, item 1 is the add tile.
        publish.binding.rvPhoto.clickAt(1)
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_photo_album)!!.performClick()
        val album = shadowOf(publish).nextStartedActivity
        assertEquals("com.raldador.beautymakeup.view.my.activity.PhotoAlbumActivity", album.component!!.className)
        // The grid holds nine photos.
        assertEquals(8, album.getIntExtra("maxSelectCount", 0))
    }

    @Test
    fun learningAnArticlesMakeupShowsItsStepsAppliesItsLookAndTakesAPhoto() {
        // init runs before the request and the learn screen, as it does in openCamera.
        JsonToDbHelper.init()
        var article: ArticleInfo? = null
        // The note arrives through the app's own request. Only the success callback sets article,
        // so if the request fails the wait never passes.
        RequestManager.sendRequest(ArticleDetailRequest("n1"), ArticleInfo::class.java, false, object : OnRequestListener {
            override fun onRequestSuccess(request: BaseRequest, response: BaseResponse<Any>) {
                article = response.data as ArticleInfo
            }

            override fun onRequestFailure(request: BaseRequest, response: BaseResponse<Any>) {}
        })
        TestSupport.waitUntil { article != null }
        // Granting the camera permission first lets the try-makeup control start
        // LearnCameraActivity directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val detail = Robolectric.buildActivity(FindOutDetailActivity::class.java,
            Intent().putExtra("article_info", article)).setup().get()
        detail.findViewById<View>(R.id.tv_try_makeup)!!.performClick()
        val intent = shadowOf(detail).nextStartedActivity
        assertEquals(LearnCameraActivity::class.java.name, intent.component!!.className)

        val learn = Robolectric.buildActivity(LearnCameraActivity::class.java, intent).setup().get()
        val sdk = learn.mCameraDisplay.mSTMobileEffectNative
        // The note's look: an eyeshadow and two lip shades replace their types' makeup; its two palette
        // materials are stacked as stickers.
        TestSupport.waitUntil { sdk.getBeauty(1) != null && sdk.getBeauty(3) != null && sdk.packages.size == 2 }
        assertTrue(sdk.getBeauty(1).endsWith("eyeshadow_brown.zip"))
        // Two lip shades in the look land on the same key, so either one may end up applied.
        assertTrue(sdk.getBeauty(3).endsWith("lip_rose.zip") || sdk.getBeauty(3).endsWith("lip_red_light.zip"))
        // packages holds full paths, so only the file names are compared.
        assertEquals(setOf("sticker_bitten_lip.zip", "sticker_sunburn_blush.zip"), sdk.packages.values.map { File(it).name }.toSet())

        // One tab per makeup type, one page and dot per step of the chosen type.
        val panel = learn.learnMakeupFragment.binding
        assertEquals(listOf("眼影", "口红"), panel.rvType.texts(R.id.tv_name_c))
        // The eyeshadow type shows one step and no dots.
        assertEquals(setOf("images/brown.png"), panel.steps())
        assertEquals(View.INVISIBLE, panel.rvTag.visibility)
        // ivRight and then tvNext move to the 口红 type, which has two steps and a dot for each of
        // them.
        panel.ivRight.performClick()
        panel.tvNext.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(setOf("images/red.png", "images/rose.png"), panel.steps())
        assertEquals(View.VISIBLE, panel.rvTag.visibility)
        assertEquals(2, panel.rvTag.adapter!!.itemCount)
        // Tapping the 眼影 tab returns to its single step and a single dot.
        panel.rvType.click("眼影")
        assertEquals(setOf("images/brown.png"), panel.steps())
        assertEquals(1, panel.rvTag.adapter!!.itemCount)

        // ivTeach hides the step panel, and a second tap shows it again.
        learn.binding.ivTeach.performClick()
        assertFalse(panel.root.isShown)
        learn.binding.ivTeach.performClick()
        assertTrue(panel.root.isShown)

        // A photo of the next frame, shown in place and saved to the gallery; back returns to the camera.
        learn.binding.ivCamera.performClick()
        learn.binding.idGlSv.queueEvent {
            learn.mCameraDisplay.onSurfaceChanged(null, 90, 160)
            learn.mCameraDisplay.onDrawFrame(null)
        }
        TestSupport.waitUntil { learn.binding.ivPhoto.isShown }
        val path = learn.filePath!!
        // As in the camera test, a 90 by 160 frame cropped to 3:4 is 120 high.
        assertEquals(120, BitmapFactory.decodeFile(path).height)
        savesToGallery(learn, learn.binding.ivSave, path)
        learn.binding.ivBack2.performClick()
        // ivBack2 hides both the photo and the save button.
        assertFalse(learn.binding.ivPhoto.isShown || learn.binding.ivSave.isShown)

        learn.binding.ivExit.performClick()
        assertTrue(learn.isFinishing)
    }

    private fun openCamera(): CameraActivity {
        // init runs before the activity starts, and the wait holds until the menu has its seven
        // makeup types.
        JsonToDbHelper.init()
        val camera = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        TestSupport.waitUntil { camera.tryMakeupMenuFragment!!.makeupTypes.size == 7 }
        return camera
    }

    private fun CameraActivity.openType(name: String): TryMakeupGoodsFragment {
        // Tapping a type shows the goods fragment. The wait covers the load of its goods, and
        // idling then lays out their rows.
        tryMakeupMenuFragment!!.binding.rvType.click(name)
        val goods = tryMakeupGoodsFragment!!
        TestSupport.waitUntil { goods.goodss.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idle()
        return goods
    }

    private fun <T> query(op: (AppDatabase) -> T): T {
        // onGetResult sets value. done is kept separately because null is a valid result, so the
        // wait cannot go by value alone.
        var value: Any? = null
        var done = false
        DatabaseHelper.doDatabaseOption(object : DatabaseHelper.OnDatabaseOptionListener {
            override fun onOption(appDatabase: AppDatabase): Any? = op(appDatabase)
            override fun onGetResult(result: Any?) {
                value = result
                done = true
            }
        })
        TestSupport.waitUntil { done }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    private fun CameraActivity.sdk(): STMobileEffectNative = mCameraDisplay.mSTMobileEffectNative

    /** A photo as the camera screen saves it. */
    /** A photo taken a while before (the app names its pictures to the second). */
    private fun savedPhoto(): File {
        // Writes a blank 90 by 120 bitmap, the 3:4 size the camera produces, to IMG_taken.png in
        // the app's pictures folder.
        val file = File(RuntimeEnvironment.getApplication()
            .getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "IMG_taken.png")
        com.raldador.beautymakeup.utils.BitmapUtils.saveToSDCard(file,
            android.graphics.Bitmap.createBitmap(90, 120, android.graphics.Bitmap.Config.ARGB_8888))
        return file
    }

    /** The images the step pages show. */
    private fun com.raldador.beautymakeup.databinding.FragmentLearnMakeupBinding.steps(): Set<String> =
        (0 until vpContent.childCount).map { vpContent.getChildAt(it) }.map {
            // The text of the Glide target tag is cut to the part after remote/ and before the
            // first comma.
            it.findViewById<View>(R.id.iv_photo)!!.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
                .substringAfter("remote/").substringBefore(",")
        }.toSet()

    private fun View.findText(text: String): View? = when {
        // Depth-first search that returns a TextView whose text matches exactly, or otherwise the
        // first match found among the children, in order.
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    /** The colour at the middle of a colour row's swatch; 0 while it shows no picture. */
    private fun RecyclerView.swatch(position: Int): Int {
        // 0 is returned while the picture is not yet a BitmapDrawable.
        val bitmap = (item(position).findViewById<ImageView>(R.id.iv_cover)!!.drawable as? BitmapDrawable)?.bitmap ?: return 0
        return bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    /**
     * getGlobalVisibleRect fills the rect with the part of the view that is on screen.
     */
    private fun View.shown() = Rect().also { getGlobalVisibleRect(it) }

    private fun RecyclerView.item(position: Int): View {
        // Scrolling and then idling lays the row out, so its holder can be found even when it
        // starts off screen.
        scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Every row is scrolled into view before it is read, so this works on lists longer than the
     * screen.
     */
    private fun RecyclerView.texts(id: Int): List<String> =
        (0 until adapter!!.itemCount).map { item(it).findViewById<TextView>(id)!!.text.toString() }

    private fun RecyclerView.clickAt(position: Int) {
        item(position).performClick()
        // Idling after the click runs the work the click posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.click(text: String) {
        // fail throws, which ends the test when no row holds the text.
        val position = (0 until adapter!!.itemCount).firstOrNull { item(it).findText(text) != null }
            ?: return fail("no item $text")
        clickAt(position)
    }
}
