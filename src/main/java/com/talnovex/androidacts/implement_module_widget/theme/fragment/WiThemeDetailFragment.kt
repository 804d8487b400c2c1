/*
 * Shows the detail screen for one theme, using the theme passed in as JSON through route
 * arguments. The screen fills a vertical list with two content rows and an optional banner row,
 * and sets a badge on the apply button from the theme's wallpaperType. Two zip packs, theme icons
 * and illustrations, are either listed from local storage or downloaded first. Their files become
 * icon and illustration entries stored on themeInfo, and icons are matched by name against
 * installed apps. Tapping apply goes through the ad controller, whose outcomes lead to the theme
 * settings screen or the member page. themeInfo is the state every step reads and writes, so the
 * order of calls in initView matters.
 */
package com.talnovex.androidacts.implement_module_widget.theme.fragment

import me.charity.core.base.fragment.BaseMvpFragment
import dagger.hilt.android.AndroidEntryPoint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.battery.MemberManager
import callback.LaunchCallback
import app.battery.FileDownloader
import helper.FileListUtils
import app.glide.loadImage
import app.route.navigateTo
import app.settings.AppSettings
import app.settings.ImagePathHelper
import utils.InstalledAppHelper
import app.settings.ViewUtils
import app.theme.ThemeSettingsPresenter
import ad.config.AdConfigHelper
import ad.config.AdRecordManager
import ad.config.AdRequestManager
import ad.config.RewardAdController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.FileUtils
import com.hjq.bar.TitleBar
import com.talnovex.androidacts.implement_module_widget.R
import com.talnovex.androidacts.implement_module_widget.databinding.WiFragmentThemeDetailBinding
import com.talnovex.androidacts.implement_module_widget.theme.adapter.WiThemeDetailAdapter
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiItemThemeInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeConvertInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeIconInfo
import com.talnovex.androidacts.implement_module_widget.theme.entity.WiThemeIllustratingInfo
import com.talnovex.androidacts.implement_module_widget.widget.entity.WiAppInfo
import com.talnovex.androidacts.lib_biz.bean.AdBean
import com.talnovex.androidacts.lib_biz.bean.BizMemberBean
import com.hjq.bar.OnTitleBarListener as TitleBarListener
import java.io.File
import java.util.Locale
import contract.ThemeContract
import java.util.ArrayList

@AndroidEntryPoint(BaseMvpFragment::class)
@Route(path = "/widget/fragment/WiThemeDetailFragment")
class WiThemeDetailFragment : Hilt_WiThemeDetailFragment<WiFragmentThemeDetailBinding, ThemeContract.ThemeContractView, ThemeSettingsPresenter>(), ThemeContract.ThemeContractView, TitleBarListener, View.OnClickListener {

    /**
     * Created in initRecyclerView and null until then, so bindAdapterItems must run after that
     * call or its run block does nothing.
     */
    private var detailAdapter: WiThemeDetailAdapter? = null
    /**
     * Built in initRewardAd from the parsed theme, then handed to AdRequestManager.loadAd each
     * time apply is tapped.
     */
    private var rewardAdHelper: RewardAdController? = null
    /**
     * Null when themeJson does not parse, or when the record callback returns no record. Every
     * reader therefore uses safe calls.
     */
    private var themeInfo: WiThemeConvertInfo? = null
    /**
     * Set once a downloaded icon pack lists no icons. This limits the delete-and-download retry to
     * one per fragment instance.
     */
    private var iconFallbackUsed: Boolean = false
    private var illustrationFallbackUsed: Boolean = false
    @JvmField
    @Autowired(name = "currentId")
    var currentId: String? = ""
    /**
     * Remote address of the icon pack. Only values that start with http and end in .zip, in any
     * letter case, are processed.
     */
    @JvmField
    @Autowired(name = "themeIcon")
    var themeIcon: String = ""
    @JvmField
    @Autowired(name = "illustration")
    var illustration: String = ""
    /**
     * Serialized WiThemeConvertInfo that parseThemeJson turns into themeInfo.
     */
    @JvmField
    @Autowired(name = "themeJson")
    var themeJson: String? = ""

    companion object {
        /**
         * Download callback for the icon pack, which receives the fragment explicitly. A blank
         * realPath returns without touching themeInfo. Trace of an empty pack: the first listing
         * has zero icons, so the file at filePath is deleted, the flag is set and
         * loadThemeIconPack runs again. That call finds no file and downloads again. If the second
         * listing is also empty, the code falls through and stores the empty list.
         */
        private fun onThemeIconDownloaded(
            fragment: WiThemeDetailFragment,
            file: String,
            realPath: String
        ) {
            if (realPath.isBlank()) return
            val themeIcons = fragment.listThemeIcons(realPath)
            // An empty pack is deleted and downloaded once more
            if (themeIcons.isEmpty() && !fragment.iconFallbackUsed) {
                FileUtils.delete(file)
                fragment.iconFallbackUsed = true
                fragment.loadThemeIconPack()
                return
            }
            // The icons must be stored before matchInstalledApps runs, because that method reads
            // them back from themeInfo.
            fragment.themeInfo?.themeIcon = themeIcons
            fragment.matchInstalledApps()
        }

        /**
         * Same single-retry flow as the icon callback, except that illustrations are only stored
         * and not matched against installed apps.
         */
        private fun onIllustrationDownloaded(
            fragment: WiThemeDetailFragment,
            file: String,
            realPath: String
        ) {
            if (realPath.isBlank()) return
            val illustrations = fragment.listIllustrations(realPath)
            if (illustrations.isEmpty() && !fragment.illustrationFallbackUsed) {
                FileUtils.delete(file)
                fragment.illustrationFallbackUsed = true
                fragment.loadIllustrationPack()
                return
            }
            fragment.themeInfo?.illustration = illustrations
        }
    }

    /**
     * parseThemeJson runs before initRewardAd and bindAdapterItems because both read themeInfo.
     * initRecyclerView runs before bindAdapterItems so the adapter exists. The pack loads run last
     * because they write their lists into themeInfo.
     */
    override fun initView(){
        bindListeners()
        initRecyclerView()
        parseThemeJson()
        initRewardAd()
        bindAdapterItems()
        loadThemeIconPack()
        loadIllustrationPack()
    }

    private fun bindListeners(){
        requireBinding().titleBar.setOnTitleBarListener(this)
        requireBinding().btnApply.setOnClickListener(this)
    }

    /**
     * The back button on the title bar finishes the host activity, not just this fragment.
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        activity?.finish()
    }

    /**
     * Sends the current themeInfo, serialized as JSON, under the same "themeCovertInfo" key that
     * openThemeSettings uses.
     */
    override fun onRightClick(titleBar: TitleBar?) {
        navigateTo("/widget/activity/WiThemeResourceActivity", bundleOf(
            "themeCovertInfo" to GsonUtils.toJson(themeInfo)))
    }

    override fun initObserver() {
        AdRecordManager.requestValidInfoList(this)
    }

    /**
     * Compares every icon name against every installed app name. On a match, the icon is marked
     * installed and selected and takes the app's package name. The method returns early when the
     * fragment has no context or when either list is null or empty.
     */
    private fun matchInstalledApps(){
        val appInfos = InstalledAppHelper.getInstalledApps(context ?: return)
        val themeIcons = themeInfo?.themeIcon
        if (appInfos.isNullOrEmpty() || themeIcons.isNullOrEmpty()){
            return
        }
        for (themeIcon: WiThemeIconInfo in themeIcons){
            for (appInfo: WiAppInfo in appInfos) {
                if (themeIcon.name == appInfo.appName) {
                    themeIcon.isInstall = true
                    themeIcon.isSelected = true
                    themeIcon.packageName = appInfo.packageName
                }
            }
        }
        // Puts installed icons first, then orders by name. Example: Camera, Alarm and Maps with
        // only Maps installed become Maps, Alarm, Camera.
        val list = themeIcons.sortedWith(compareByDescending<WiThemeIconInfo> { it.isInstall }.thenBy { it.name })
        themeInfo?.themeIcon = list as MutableList<WiThemeIconInfo>
    }

    /**
     * Rows of type 0 and 1 both carry the theme, and a row of type 6 is appended only when the
     * banner config check passes. The adapter also receives the activity, the activity launcher
     * and the activity's fragment manager before the list is set.
     */
    private fun bindAdapterItems() {
        val items = ArrayList<WiItemThemeInfo>()
        items.add(WiItemThemeInfo.Builder().itemType(0).coverInfo(themeInfo).build())
        items.add(WiItemThemeInfo.Builder().itemType(1).coverInfo(themeInfo).build())
        if (AdConfigHelper.isEnabled(AdConfigHelper.loadAdConfig("gromoreBanner", "topicDetails"))) {
            items.add(WiItemThemeInfo.Builder().itemType(6).build())
        }
        detailAdapter?.run {
            setActivity(requireActivity())
            dataInfo = getActivityLauncher()
            setFragmentManager(this@WiThemeDetailFragment.activity?.supportFragmentManager)
            setList(items)
        }
    }

    /**
     * If the JSON is null or does not parse, themeInfo is null and the method returns before the
     * background image and badge are set.
     */
    private fun parseThemeJson(){
        themeInfo = GsonUtils.fromJson(themeJson, WiThemeConvertInfo::class.java)
        themeInfo?:return
        // The single theme is wrapped in a list because fetchValidRecords takes a list of records.
        val data = ArrayList<WiThemeConvertInfo>()
        data.clear()
        data.add(themeInfo !!)
        // The callback replaces themeInfo with the first loaded record, or with null if no record
        // comes back. The badge is refreshed both here and right after loading, so it matches
        // whichever value is current.
        AdRecordManager.fetchValidRecords(requireContext(), 3, data, object : AdRecordManager.DataLoadCallback {
            override fun <T> onDataLoaded(dataList: List<T>?) {
                themeInfo = if (!dataList.isNullOrEmpty()) (dataList
                    .get(0) as WiThemeConvertInfo) else null
                updateWallpaperBadge()
            }
        })
        // Loads gaosiImg into the background view from whichever themeInfo is current at this
        // point.
        loadImage(requireBinding().ivBackground, requireContext(), themeInfo?.gaosiImg)
        updateWallpaperBadge()
    }

    /**
     * The local name is the last path segment without its extension. Example: an address ending in
     * /packs/Icons.zip gives fileName Icons and relativePath Theme/Icons. If the file already
     * exists it is listed at once. Otherwise it is downloaded, and filePath is passed on so the
     * callback can delete it.
     */
    private fun loadThemeIconPack(){
        if (themeIcon.isNullOrBlank()) return
        if (themeIcon.lowercase(Locale.getDefault()).endsWith(".zip") && (themeIcon.startsWith("http") || themeIcon.startsWith("https"))) {
            val fileName = themeIcon.substring(themeIcon.lastIndexOf("/") + 1, themeIcon.lastIndexOf("."))
            val relativePath = "Theme/" + fileName
            val filePath: String = ImagePathHelper.getLocalPath(requireContext(), themeIcon, relativePath)
            if (!FileUtils.isFileExists(filePath)) {
                val fragment = this@WiThemeDetailFragment
                FileDownloader.download(context, relativePath, themeIcon){ realPath: String -> onThemeIconDownloaded(fragment, filePath, realPath) }
            } else {
                val themeIcons: MutableList<WiThemeIconInfo> = listThemeIcons(filePath)
                themeInfo?.themeIcon = themeIcons
                matchInstalledApps()
            }
        }
    }

    /**
     * Lists the files under realPath and skips any whose names start with "._", "ICON" or ".DS". A
     * null or empty listing gives an empty list.
     */
    private fun listThemeIcons(realPath: String): MutableList<WiThemeIconInfo> {
        val listFiles: Array<File>? = FileListUtils.listFiles(realPath, FileUtils.getFileNameNoExtension(realPath), "")
        if (listFiles.isNullOrEmpty()) {
            return ArrayList()
        }
        val fileList = ArrayList<File>()
        for (file: File in listFiles) {
            if (file.name.startsWith("._") || file.name.startsWith("ICON") || file.name.startsWith(
                    ".DS")) {
                continue
            }
            fileList.add(file)
        }
        val themeIcons = ArrayList<WiThemeIconInfo>()
        for (i in 0 until fileList.size) {
            val wiThemeIconInfo = WiThemeIconInfo()
            // The extension check is case sensitive. Files without a lowercase jpg, png or webp
            // extension are still added, with a path but with name left unset.
            if (fileList.get(i).name.endsWith(".jpg")
                || fileList.get(i).name.endsWith(".png")
                || fileList.get(i).name.endsWith(".webp")
            ) {
                val name = fileList.get(i).name
                // The icon name is the file name without its last extension, for example
                // Camera.png becomes Camera. matchInstalledApps compares this name with app names.
                val appName = name.substring(0, name.lastIndexOf("."))
                wiThemeIconInfo.name = appName
            }
            val path = fileList.get(i).path
            wiThemeIconInfo.path = path
            themeIcons.add(wiThemeIconInfo)
        }
        return themeIcons
    }

    /**
     * Uses the same address checks, local path rules and download fallback as loadThemeIconPack,
     * but with the illustration callback.
     */
    private fun loadIllustrationPack(){
        if (illustration.isNullOrBlank()) return
        if (illustration.lowercase(Locale.getDefault()).endsWith(".zip") && (illustration.startsWith("http") || illustration.startsWith("https"))) {
            val fileName = illustration.substring(illustration.lastIndexOf("/") + 1, illustration.lastIndexOf("."))
            val relativePath = "Theme/" + fileName
            val filePath: String = ImagePathHelper.getLocalPath(requireContext(), illustration, relativePath)
            if (!FileUtils.isFileExists(filePath)) {
                val fragment = this@WiThemeDetailFragment
                FileDownloader.download(context, relativePath, illustration){ realPath: String -> onIllustrationDownloaded(fragment, filePath, realPath) }
            } else {
                val illustrations: MutableList<WiThemeIllustratingInfo> = listIllustrations(filePath)
                themeInfo?.illustration = illustrations
            }
        }
    }

    /**
     * Uses the same listing and skipping as listThemeIcons, except that names starting with
     * "peitu" are skipped instead of "ICON".
     */
    private fun listIllustrations(realPath: String): MutableList<WiThemeIllustratingInfo> {
        val listFiles: Array<File>? = FileListUtils.listFiles(realPath, FileUtils.getFileNameNoExtension(realPath), "")
        if (listFiles.isNullOrEmpty()) {
            return ArrayList()
        }
        val fileList = ArrayList<File>()
        for (file: File in listFiles) {
            if (file.name.startsWith("._") || file.name.startsWith("peitu") || file.name.startsWith(
                    ".DS")) {
                continue
            }
            fileList.add(file)
        }
        val themeIcons = ArrayList<WiThemeIllustratingInfo>()
        for (i in 0 until fileList.size) {
            val wiThemeIconInfo = WiThemeIllustratingInfo()
            if (fileList.get(i).name.endsWith(".jpg")
                || fileList.get(i).name.endsWith(".png")
                || fileList.get(i).name.endsWith(".webp")
            ) {
                val name = fileList.get(i).name
                // The illustration type is the digit that follows "a" in the file name
                val type = ViewUtils.getCharAfter(name, "a")
                // An image whose name yields no character after "a" shows a toast and is left out.
                // The toast can appear once for each bad file.
                if (type.isNullOrBlank()){
                    ToastUtils.showShort("\u914d\u56fe\u6570\u636e\u9519\u8bef")
                    continue
                }
                // Regex.matches must match the whole string, so only a single digit passes.
                // Example: "3" gives type 3, while "x" or "12" show the toast and skip the file.
                // Files that are not images keep the default type.
                if (type.isNotBlank() && Regex("[0-9]").matches(type)) {
                    wiThemeIconInfo.type = type.toInt()
                }else{
                    ToastUtils.showShort("\u914d\u56fe\u6570\u636e\u9519\u8bef")
                    continue
                }
            }
            val path = fileList.get(i).path
            wiThemeIconInfo.path = path
            themeIcons.add(wiThemeIconInfo)
        }
        return themeIcons
    }

    private fun initRewardAd() {
        // A null or blank wallpaperType gives member type 0. Any other value is converted with
        // toInt, so a value that is not numeric throws NumberFormatException.
        rewardAdHelper = AdRequestManager.createAdView(
            this, AdBean.Builder().setMemberType(if (themeInfo?.wallpaperType.isNullOrBlank()) 0 else themeInfo?.wallpaperType?.toInt() !!).setItemId(themeInfo?.id)
                .setTypeFunction(3), requireContext(), requireActivity(),
            object : AdRequestManager.AdResultCallback {
                // After a reward result the theme is marked "1" before the settings screen opens,
                // so the settings screen receives the updated type. The badge refresh then clears
                // the icon, because only "2" and "3" draw one.
                override fun onResult(numsTime: Int) {
                        themeInfo?.wallpaperType = "1"
                        openThemeSettings()
                        updateWallpaperBadge()
                }
            })
    }


    /**
     * setCompoundDrawables draws nothing without bounds, so each drawable is bounded to 80% of its
     * intrinsic size. For "3" the top is offset by 2dp, so the drawn height is the scaled height
     * minus 2dp. Any other type, including a null themeInfo, clears the badge.
     */
    private fun updateWallpaperBadge() {
        val binding = requireBinding()
        if (themeInfo?.wallpaperType == "2") {
            val drawable: Drawable? = ContextCompat.getDrawable(
                requireContext(),
                R.mipmap.wi_ic_advertis_theme_detail
            )
            drawable!!.setBounds(0, 0, drawable.getScaledWidth(), drawable.getScaledHeight())
            binding.tvApply.setCompoundDrawables(drawable, null, null, null)
        } else if (themeInfo?.wallpaperType == "3") {
            val drawable = ContextCompat.getDrawable(requireContext(), R.mipmap.wi_ic_big_vip)
            drawable!!.setBounds(
                0,
                SizeUtils.dp2px(2f),
                drawable.getScaledWidth(),
                drawable.getScaledHeight()
            )
            binding.tvApply.setCompoundDrawables(drawable, null, null, null)
        } else {
            binding.tvApply.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * The multiplication truncates toward zero. Example: a width of 47 gives 37.6, which becomes
     * 37.
     */
    private fun Drawable.getScaledWidth(): Int {
        return (this.intrinsicWidth * 0.8).toInt()
    }

    private fun Drawable.getScaledHeight(): Int {
        return (this.intrinsicHeight * 0.8).toInt()
    }

    /**
     * Only the apply button is handled. A rejected or cancelled ad opens the theme settings
     * directly. A confirmed result opens the member page, and settings open only if that page
     * reports success.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        if (v == requireBinding().btnApply) {
            AdRequestManager.loadAd(this@WiThemeDetailFragment, requireActivity(), getActivityLauncher(), themeInfo, rewardAdHelper, BizMemberBean.Builder().setFunctionPage("\u4e3b\u9898\u8be6\u60c5\u9875").setFunction("\u4e3b\u9898\u8be6\u60c5\u9875")
                .setOrderFrom("\u4e3b\u9898\u8be6\u60c5-\u5e95\u90e8\u5e94\u7528\u4e3b\u9898").setFunctionId(
                    1309L).build(), object : AdRequestManager.AdEventListener{
                override fun onRejected() {
                    openThemeSettings()
                }

                override fun onConfirmed() {
                    MemberManager.openMemberPage(requireActivity(), getActivityLauncher(), object : LaunchCallback { override fun onResult(success: Boolean) { if (success) openThemeSettings() } }, BizMemberBean.Builder().setFunctionPage("\u4e3b\u9898\u8be6\u60c5\u9875").setFunction("\u4e3b\u9898\u8be6\u60c5\u9875")
                        .setOrderFrom("\u4e3b\u9898\u8be6\u60c5-\u5e95\u90e8\u6fc0\u52b1\u5e7f\u544a\u6b21\u6570\u9650\u5236\u5f39\u7a97").setFunctionId(
                            1309L).build())
                }

                override fun onCancelled() {
                    openThemeSettings()
                }

            })
        }
    }

    /**
     * Opens the settings screen with the current themeInfo serialized as JSON, including any
     * wallpaperType change made by the reward callback.
     */
    private fun openThemeSettings() {
        navigateTo("/widget/activity/WiThemeSettingActivity", bundleOf(
            "themeCovertInfo" to GsonUtils.toJson(themeInfo)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared themeClicked flag whenever this fragment is destroyed.
        AppSettings.themeClicked = false
    }

    private fun initRecyclerView(){
        // The adapter starts with no data. Its rows arrive later through setList in
        // bindAdapterItems.
        detailAdapter = WiThemeDetailAdapter(null)
        with(requireBinding().rvThemeDetail) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = detailAdapter
        }
    }


}
