/*
 * Dialog that offers an app upgrade, described by an AppUpdate parsed from the "upgrade" argument
 * JSON. The agree button's tag picks the action: "install" when a package with the offered
 * versionCode already sits at apkPath, otherwise "download". A download streams the package to
 * apkPath through HttpClient, feeding both the progress bar and the shared holder callbacks.
 * Forced upgrades hide the reject button and swap the agree button for the progress bar, while
 * optional ones dismiss the dialog after the click.
 */
package com.talnovex.androidacts.lib_biz.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.talnovex.androidacts.export_module_widget.bean.AppUpdate
import com.talnovex.androidacts.lib_biz.R
import com.talnovex.androidacts.lib_biz.databinding.BizDialogAppUpdateBinding
import download.DownloadProgress
import app.route.setGone
import app.route.setVisible
import http.HttpClient
import dialog.launch.holder
import upgrade.AppStorage
import app.viewbinding.ViewBindings

class AppUpgradeDialogFragment : BaseDialogFragment() {

    /**
     * Set in onCreateContentView; until then it is null, so updateViews and updateProgress do
     * nothing.
     */
    private var binding: BizDialogAppUpdateBinding? = null

    private var appUpdate: AppUpdate? = null

    fun updateViews() {
        binding?.let { binding ->
            binding.tvDesc.text = appUpdate?.upgradeDesc
            // The tag set here is what the agree click handler switches on.
            if (isApkDownloaded()) {
                binding.tvAgree.tag = "install"
            } else {
                binding.tvAgree.tag = "download"
            }
            // A null isForce counts as not forced here, so the reject button stays visible.
            if (appUpdate?.isForce == true) {
                binding.tvReject.setGone(true)
            } else {
                binding.tvReject.setGone(false)
            }
        }
    }

    /**
     * 更新进度条
     */
    fun updateProgress(progress: Int) {
        // Called from the download's progress callback with the value DownloadProgress.progress()
        // returns.
        binding?.let { it.upgradeProgress.progress = progress }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = LayoutInflater.from(context).inflate(R.layout.biz_dialog_app_update, container, false)
        this.binding = ViewBindings.bind(contentView, BizDialogAppUpdateBinding::class.java)
        appUpdate = GsonUtils.fromJson(arguments?.getString("upgrade"), AppUpdate::class.java)

        // The size is the screen minus fixed margins. On a 1080 px wide screen at density 3,
        // dp2px(160f) is 480, so width = 600 px.
        width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(160f)
        height = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(497f)

        val binding = this.binding!!
        binding.tvDesc.movementMethod = ScrollingMovementMethod.getInstance()
        binding.tvReject.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.tvAgree.setOnClickListener {
            // Any tag other than the two strings set by updateViews does nothing, apart from the
            // dismiss check below.
            when (it.tag) {
                "install" -> {
                    installApk(context, appUpdate)
                }

                "download" -> {
                    startDownload()


                    // With != false, a null isForce takes the forced path: the button is hidden
                    // and the progress bar shown.
                    if (appUpdate?.isForce != false) {
                        binding.tvAgree.setVisible(false)
                        binding.upgradeProgress.setVisible(true)
                    } else {
                        binding.tvAgree.setVisible(true)
                        binding.upgradeProgress.setVisible(false)
                    }
                }
            }

            // Optional upgrades close the dialog right after either action; forced ones stay open
            // with the progress bar.
            if (appUpdate?.isForce == false) {
                dismissAllowingStateLoss()
            }
        }

        updateViews()
        return this.binding!!.root
    }

    @SuppressLint("CheckResult")
    fun startDownload() {
        val url = appUpdate?.url
        if (url.isNullOrBlank()) {
            ToastUtils.showShort("地址错误")
            return
        }

        // Deleting first means a failed download cannot leave an older package at apkPath.
        FileUtils.delete(apkPath)

        // Every holder call uses ?., so a null holder only skips these notifications.
        holder?.onStart()

        HttpClient
            .create(appUpdate?.url)
            .savePath(apkPath)
            .onProgress { progress: DownloadProgress ->
                holder?.onProgress(progress.progress(), progress.total())
                updateProgress(progress.progress())
            }.subscribe(
                { s2: String ->
                    holder?.onUpdate(s2, appUpdate)
                }
            ) { t: Throwable -> holder?.onError(t) }
    }

    /** Only a whole package of the offered version counts; a partial or older one is downloaded again. */
    fun isApkDownloaded(): Boolean {
        // versionCode is compared as a string. A package with versionCode 42 matches only an
        // AppUpdate versionCode of "42".
        return FileUtils.isFileExists(AppStorage.getFile(apkPath))
            && AppUtils.getApkInfo(AppStorage.getFile(apkPath))?.versionCode?.toString() == appUpdate?.versionCode
    }

    /**
     * Builds a package-installer intent for the file at apkPath; if starting it throws, it falls
     * back to viewing the update URL.
     */
    fun installApk(context: Context?, upgrade: AppUpdate?) {
        val file = AppStorage.getFile(apkPath)
        try {
            val intent = IntentUtils.getInstallAppIntent(file)
            context?.startActivity(intent)
        } catch (e: Exception) {
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(upgrade?.url)))
        }
    }

    companion object {
        /**
         * Computed once when the companion loads, so download, check and install all use the same
         * path; for package a.b it ends in "a.b.apk".
         */
        val apkPath: String = AppStorage.getExternalDir("SUPER") + "/" + AppUtils.getAppPackageName() + ".apk"

        /**
         * The bundle should carry the "upgrade" JSON string that onCreateContentView reads.
         */
        fun newInstance(args: Bundle?): AppUpgradeDialogFragment {
            val fragment = AppUpgradeDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
