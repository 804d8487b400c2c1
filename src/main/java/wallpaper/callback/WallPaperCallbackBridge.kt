/*
 * Implements the wallpaper callback for a host activity by showing skin and wallpaper-choice
 * dialogs and carrying out save requests. Each saveAs method asks for storage permission, then
 * saveToFile builds an AspectJ join point that PermissionAspect checks. After that check,
 * SaveToFileInvoker calls performSave, which picks saveVideo or saveImage. The int type (0 save, 1
 * home, 2 lock, 3 both) and fileType (0 video, anything else image) pass unchanged along this
 * path. Images are applied after a 500 ms delay, and a 1000 ms delayed onWallpaperSet reads the
 * shared BooleanRef to report the result. The activity must be a BaseMvpActivity, because the save
 * paths cast it.
 */
package wallpaper.callback

import ad.config.PermissionHelper
import ad.config.PermissionTipsHelper
import android.Manifest
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.battery.FileDownloader
import app.battery.FilePaths
import app.floating.PermissionChecker
import app.settings.AppSettings
import app.wallpaper.WallpaperUtil
import org.aspectj.runtime.internal.Conversions
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ActivityUtils
import com.talnovex.androidacts.implement_module_widget.wallpaper.dialog.WiBottomSettingSkinDialogFragment
import com.talnovex.androidacts.implement_module_widget.wallpaper.dialog.WiBottomWallPaperDialogFragment
import com.talnovex.androidacts.implement_module_widget.widgets.floating.WiWatchDogService
import java.util.Locale
import org.aspectj.lang.JoinPoint
import kotlin.jvm.internal.Ref
import launcher.ActivityLauncher
import me.charity.core.base.activity.BaseMvpActivity
import permission.PermissionAspect
import permission.RequestPermission
import org.aspectj.runtime.reflect.Factory
import toast.ToastUtils2

/**
 * @description: 壁纸回调协助类
 */
internal class WallPaperCallbackBridge constructor(
    var activity: AppCompatActivity,
    var activityLauncher: ActivityLauncher
) : WallpaperCallback {

    /**
     * Plain flag behind isPreview; setPreview(null) throws NullPointerException through the !!
     * below.
     */
    private var preview = false
    override fun setPreview(preview: Boolean?) {
        this.preview = preview!!
    }

    override fun isPreview() = preview
    override fun finish() {
        activity.finish()
    }

    /**
     * Shows the skin dialog only when both the floating-window and service permissions are
     * granted; otherwise it falls back to the permission tips dialog and stores nothing.
     */
    override fun showSkinSettingDialog(mContext: Context, supportFragmentManager: FragmentManager?, wallpaperUrl: String?) {
        if (PermissionChecker.hasFloatPermission(mContext) && PermissionChecker.hasServicePermission(mContext)) {
            if (!WiWatchDogService.isRunning) {
                WiWatchDogService.start(mContext)
            }

            val wiBottomSelectFilterDialogFragment = WiBottomSettingSkinDialogFragment.newInstance()
            // Each checked app gets the wallpaper URL and a fixed alpha of 0.4 stored, and
            // wallpaperUrl!! throws if the URL is null and any box is checked. isOpenSkin is
            // switched on only when at least one app was checked.
            wiBottomSelectFilterDialogFragment.setSelectionListener { checkedwx, checkedqq ->
                if (checkedwx) {
                    AppSettings.setSkinCheckedWx(true)
                    AppSettings.setSkinWxUrl(wallpaperUrl!!)
                    AppSettings.setSkinWxAlpha(0.4f)
                }
                if (checkedqq) {
                    AppSettings.setSkinCheckedQq(true)
                    AppSettings.setSkinQqUrl(wallpaperUrl!!)
                    AppSettings.setSkinQqAlpha(0.4f)
                }
                if(!(checkedwx || checkedqq)){
                    ToastUtils2.showText("至少选择一个APP设置皮肤哦～")
                }else{
                    AppSettings.isOpenSkin = true
                    ToastUtils2.showText("皮肤设置成功！")
                }
            }
            // A null fragment manager throws here through !!.
            wiBottomSelectFilterDialogFragment.show(supportFragmentManager!!, "dialog")
        } else {
            PermissionTipsHelper.showPermissionDialog(supportFragmentManager)
        }
    }

    /**
     * A URL ending in .mp4 in any case, such as "clip.MP4", skips the dialog and goes to
     * saveAsHome with fileType 0. That becomes type 1 as video: downloadToDir followed by the live
     * wallpaper flow. Null, blank or other URLs open the dialog, and a null or blank one is later
     * rejected by performSave.
     */
    override fun showWallpaperDialog(wallPaperUrl: String?, supportFragmentManager: FragmentManager?) {
        if(!wallPaperUrl.isNullOrBlank() && wallPaperUrl.lowercase(Locale.getDefault()).endsWith(".mp4") ){
            saveAsHome(wallPaperUrl, 0)
        }else{
            val wiBottomSelectFilterDialogFragment = WiBottomWallPaperDialogFragment.newInstance()
            // Confirm, cancel and extra map to home (1), lock (2) and both (3), always with
            // fileType 1, so these take the image path.
            wiBottomSelectFilterDialogFragment.setOnConfirmListener { saveAsHome(wallPaperUrl, 1) }
            wiBottomSelectFilterDialogFragment.setOnCancelListener { saveAsWallpaperLock(wallPaperUrl, 1) }
            wiBottomSelectFilterDialogFragment.setExtraListener { saveAsWallpaperBoth(wallPaperUrl, 1) }
            wiBottomSelectFilterDialogFragment.show(supportFragmentManager!!, "dialog")
        }
    }

    /**
     * The four saveAs methods differ only in the type code they pass: 0 saves the file, 1 sets
     * home, 2 sets lock, 3 sets both.
     */
    override fun saveAsVideo(wallPaperUrl: String?, fileType: Int) {
        requestPermissionThenSave(wallPaperUrl, 0, fileType)
    }

    override fun saveAsHome(wallPaperUrl: String?, fileType: Int) {
        requestPermissionThenSave(wallPaperUrl, 1, fileType)
    }

    override fun saveAsWallpaperLock(wallPaperUrl: String?, fileType: Int) {
        requestPermissionThenSave(wallPaperUrl, 2, fileType)
    }

    override fun saveAsWallpaperBoth(wallPaperUrl: String?, fileType: Int) {
        requestPermissionThenSave(wallPaperUrl, 3, fileType)
    }


    /**
     * Only the success callback continues to saveToFile, which is checked a second time by
     * PermissionAspect. A denial ends the request with no message and no loading shown.
     */
    fun requestPermissionThenSave(wallpaperUrl: String?, type: Int, fileType: Int) {
        val supportFragmentManager = activity.supportFragmentManager
        PermissionHelper.requestStoragePermission(supportFragmentManager, object : PermissionHelper.PermissionCallback {
            override fun success() {
                saveToFile(wallpaperUrl, type, fileType)
            }

            override fun fail() {
            }
        })
    }


    // 经权限切面校验后再执行 performSave
    @RequestPermission([Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE])
    fun saveToFile(wallPaperUrl: String?, type: Int, fileType: Int) {
        // The join point carries the three original arguments, with the ints boxed, and the static
        // part built once in the companion.
        val joinPoint = Factory.makeJP(
            saveToFileStaticPart, this, this,
            arrayOf<Any?>(wallPaperUrl, Conversions.intObject(type), Conversions.intObject(fileType))
        )
        val aspect = PermissionAspect.aspectOf()
        // The order here (bridge, URL, type, fileType, join point) is what SaveToFileInvoker reads
        // by index; reordering it breaks the casts in run.
        val args = arrayOf<Any?>(this, wallPaperUrl, Conversions.intObject(type), Conversions.intObject(fileType), joinPoint)
        // performSave is reached only through this closure's run, so whether the save happens at
        // all is decided inside checkPermission.
        val proceedingCallback = SaveToFileInvoker(args).linkClosureAndJoinPoint(69648)
        // The annotation is looked up by reflection once and then reused from the companion for
        // later calls.
        var annotation = saveToFileAnnotation
        if (annotation == null) {
            // The lookup goes by the name "saveToFile" and the (String, int, int) signature, so
            // renaming this method or changing its parameters makes getDeclaredMethod throw
            // NoSuchMethodException.
            annotation = WallPaperCallbackBridge::class.java.getDeclaredMethod("saveToFile", String::class.java, Integer.TYPE, Integer.TYPE)
                .getAnnotation(RequestPermission::class.java)
            saveToFileAnnotation = annotation
        }
        aspect.checkPermission(proceedingCallback, annotation as RequestPermission)
    }


    /**
     * 保存视频
     */
    fun saveVideo(wallPaperUrl: String?, type: Int) {
        // ClassCastException here if the activity is not a BaseMvpActivity, and likewise in
        // saveImage and performSave.
        val baseActivity = activity as BaseMvpActivity<*, *, *>
        // type: 0 保存壁纸  1 设置成主屏幕壁纸   2  锁屏壁纸   3双屏
        if (type == 0) {
            // Type 0 only downloads the mp4 as media and reports the result. Every other type
            // downloads into the WallPaper directory and hands the file to the live wallpaper
            // flow.
            FileDownloader.downloadMedia(baseActivity, wallPaperUrl, "video/mp4") { onVideoDownloaded(baseActivity, it) }
        } else {
            FileDownloader.downloadToDir(baseActivity, "WallPaper", wallPaperUrl) {
                onWallpaperDownloaded(baseActivity, this, it)
            }
        }
    }

    /**
     * 保存图片
     */
    fun saveImage(wallPaperUrl: String?, type: Int) {
        val baseActivity = activity as BaseMvpActivity<*, *, *>
        // Starts false and is shared by the delayed apply task and the delayed onWallpaperSet
        // report; only a successful setWallpaper call makes it true.
        val setWallPaper = Ref.BooleanRef()
        FileDownloader.downloadMedia(baseActivity, wallPaperUrl, "image/jpeg") {
            applyWallpaper(type, setWallPaper, baseActivity, it)
        }
    }

    private fun applyWallpaper(
        type: Int,
        setWallPaper: Ref.BooleanRef,
        baseActivity: BaseMvpActivity<*, *, *>,
        it: String?
    ) {
        // The downloaded image is decoded and scaled to exactly the screen's width and height
        // before it is applied.
        val decodeFile = BitmapFactory.decodeFile(it)
        val srcWidth = ScreenUtils.getScreenWidth()
        val srcHeight = ScreenUtils.getScreenHeight()
        val mapImageSpecialResize = ImageUtils.compressByScale(decodeFile, srcWidth, srcHeight)
        // Types 1 to 3 apply the bitmap after 500 ms on API 24+, where setBitmap with FLAG_SYSTEM
        // or FLAG_LOCK exists. Below API 24 the flag stays false and a toast asks for manual
        // setup. Type 0 only hides loading and reports whether the download path is blank.
        when (type) {
            1 -> {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    ThreadUtils.runOnUiThreadDelayed({
                        setWallpaperHome(baseActivity, mapImageSpecialResize,  setWallPaper)
                    }, 500)
                } else {
                    setWallPaper.element = false
                    ToastUtils.showShort("暂不支持，请手动设置壁纸")
                }
            }
            2 -> {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    ThreadUtils.runOnUiThreadDelayed({
                        setWallpaperLock(baseActivity, mapImageSpecialResize, setWallPaper)
                    }, 500)
                } else {
                    setWallPaper.element = false
                    ToastUtils.showShort("暂不支持，请手动设置壁纸")
                }
            }
            3 -> {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    ThreadUtils.runOnUiThreadDelayed( {
                        setWallpaperBoth(baseActivity, mapImageSpecialResize, setWallPaper)
                    }, 500)
                } else {
                    setWallPaper.element = false
                    ToastUtils.showShort("暂不支持，请手动设置壁纸")
                }
            }
            else -> {
                baseActivity.hideLoading()
                if(it.isNullOrBlank()){
                    ToastUtils.showShort("下载失败")
                }else{
                    ToastUtils.showShort("下载成功")
                }
            }
        }

        // The 1000 ms delay is later than the 500 ms apply task on the same UI thread, so the
        // report sees the flag that task set. For type 0, onWallpaperSet does nothing.
        ThreadUtils.runOnUiThreadDelayed( {
            onWallpaperSet(baseActivity, setWallPaper, type)
        }, 1000)
    }

    /**
     * Applies the same bitmap to the home screen and then the lock screen. The flag stays false if
     * the activity is finishing or the bitmap is null.
     */
    private fun setWallpaperBoth(baseActivity: BaseMvpActivity<*, *, *>, bitmap: Bitmap?,  setWallPaper: Ref.BooleanRef) {
        if (!baseActivity.isFinishing && bitmap != null) {
            val manager = WallpaperManager.getInstance(baseActivity)
            // A null crop hint uses the whole bitmap, and false keeps it from being included in
            // backups.
            manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_SYSTEM)
            manager.setBitmap(bitmap, null, false, WallpaperManager.FLAG_LOCK)
            // Set to true only once the bitmap was applied.
            setWallPaper.element = true
        }

        // The bitmap is recycled whether or not it was applied, since each scaled bitmap is used
        // by exactly one apply call.
        if (bitmap != null && !bitmap.isRecycled) {
            bitmap.recycle()
        }
    }

    /**
     * Same pattern as setWallpaperBoth but for the home screen only (FLAG_SYSTEM).
     */
    private fun setWallpaperHome(baseActivity: BaseMvpActivity<*, *, *>, mapImageSpecialResize: Bitmap?, setWallPaper: Ref.BooleanRef) {
        if (!baseActivity.isFinishing && mapImageSpecialResize != null) {
            val manager = WallpaperManager.getInstance(baseActivity)
            manager.setBitmap(mapImageSpecialResize, null, false, WallpaperManager.FLAG_SYSTEM)
            setWallPaper.element = true
        }

        if (mapImageSpecialResize != null && !mapImageSpecialResize.isRecycled) {
            mapImageSpecialResize.recycle()
        }
    }

    /**
     * Same pattern as setWallpaperBoth but for the lock screen only (FLAG_LOCK).
     */
    private fun setWallpaperLock(baseActivity: BaseMvpActivity<*, *, *>, mapImageSpecialResize: Bitmap?, setWallPaper: Ref.BooleanRef) {
        if (!baseActivity.isFinishing && mapImageSpecialResize != null) {
            val manager = WallpaperManager.getInstance(baseActivity)
            manager.setBitmap(mapImageSpecialResize, null, false, WallpaperManager.FLAG_LOCK)
            setWallPaper.element = true
        }

        if (mapImageSpecialResize != null && !mapImageSpecialResize.isRecycled) {
            mapImageSpecialResize.recycle()
        }
    }

    /**
     * A null or blank path counts as a failed download.
     */
    private fun onVideoDownloaded(baseActivity: BaseMvpActivity<*, *, *>, path: String?) {
        baseActivity.hideLoading()
        if(path.isNullOrBlank()){
            ToastUtils.showShort("下载失败")
        }else{
            ToastUtils.showShort("下载成功")
        }
    }

    /**
     * Hides loading, then passes the downloaded path to WallpaperUtil with the bridge's
     * activityLauncher for the live wallpaper.
     */
    private fun onWallpaperDownloaded(baseActivity: BaseMvpActivity<*, *, *>, wallPaperCallbackBridge: WallPaperCallbackBridge, path: String?) {
        baseActivity.hideLoading()
        WallpaperUtil.applyLiveWallpaper(baseActivity, wallPaperCallbackBridge.activityLauncher, path)

        // 清除文件
        val listFiles = FilePaths.getDirPath("WallPaper")
        // Every file in the WallPaper directory whose path differs from AppSettings.keyFilePath is
        // deleted, so at most that one file is kept.
        val array = FileUtils.listFilesInDir(listFiles)
        for (i in array.indices) {
            val filePath = array[i].path
            if (AppSettings.keyFilePath != filePath) {
                FileUtils.delete(array[i])
            }
        }
    }

    private fun onWallpaperSet(
        it: BaseMvpActivity<*, *, *>,
        setWallPaper: Ref.BooleanRef,
        type: Int,
    ) {
        // Only the apply types report success; type 1 also calls ActivityUtils.finishAllActivities().
        if (!it.isFinishing && setWallPaper.element && (type == 1 || type == 2 || type == 3)) {
            ToastUtils2.showTip("设置成功")
            it.hideLoading()
            if (type == 1) {
                ActivityUtils.finishAllActivities()
            }
        } else if (!it.isFinishing && (type == 1 || type == 2 || type == 3)) {
            // A failed or skipped apply still clears the loading shown by performSave, but no
            // message is shown.
            it.hideLoading()
        }
    }

    companion object {
        const val ACTION_PREVIEW = "update_preview"
        const val ACTION_DOWNLOAD = "update_download"

        /**
         * Assigned in the init block below, which runs when the companion is initialised, before
         * saveToFile can read it.
         */
        lateinit var saveToFileStaticPart: JoinPoint.StaticPart
        /**
         * Filled on the first saveToFile call; two concurrent first calls would both look it up and
         * store the same annotation.
         */
        var saveToFileAnnotation: Annotation? = null

        init {
            // Built once when the companion initialises, and passed to every join point that
            // saveToFile creates.
            val factory = Factory(
                "WiWallPaperCallbackBridge.kt",
                WallPaperCallbackBridge::class.java
            )
            // Describes the execution of a saveToFile taking (String, int, int) and returning
            // void; this descriptor is what the aspect sees through the join point.
            saveToFileStaticPart = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                    "12",
                    "saveToFile",
                    "com.talnovex.androidacts.implement_module_widget.wallpaper.callback.WiWallPaperCallbackBridge",
                    "java.lang.String:int:int",
                    "url:type:fileType",
                    "",
                    "void"
                ),
                149
            )
        }

        /**
         * Runs only from SaveToFileInvoker.run once the aspect proceeds. It validates the URL,
         * shows loading, then dispatches by fileType.
         */
        @JvmStatic
        fun performSave(
            bridge: WallPaperCallbackBridge,
            wallPaperUrl: String?,
            type: Int,
            fileType: Int,
            joinPoint: JoinPoint,
        ) {
            // A null or blank URL stops here, before any loading dialog, so nothing has to be
            // hidden later.
            if (wallPaperUrl.isNullOrBlank()) {
                ToastUtils.showShort("数据异常")
                return
            }
            val baseActivity = bridge.activity as BaseMvpActivity<*, *, *>
            // Type 0 shows download text; types 1 to 3 show applying text. The loading is later
            // hidden by onVideoDownloaded, onWallpaperDownloaded, the type-0 branch of
            // applyWallpaper, or onWallpaperSet.
            if (type != 0) {
                baseActivity.showLoading("应用中...")
            } else {
                baseActivity.showLoading("正在下载")
            }
            // Only fileType 0 takes the video path; any other value, including the 1 the dialog
            // passes, is treated as an image.
            if (fileType == 0) {
                bridge.saveVideo(wallPaperUrl, type)
            } else {
                bridge.saveImage(wallPaperUrl, type)
            }
        }
    }
}
