/*
 * Shows a centered update dialog filled from an AppVersionBean, which must be passed to
 * setUpdateInfo before the popup is created. Tapping update fails at once if there is no download
 * address. Otherwise it swaps the buttons for a progress bar and runs downloadUpdate. That method
 * clears the target directory, downloads the package there while moving the bar, and installs it
 * and exits the app if it parses as an APK. Every failure goes through handleDownloadError, which
 * notifies the optional listener, shows a toast and closes the dialog.
 */
package com.elvivan.lib_common_new.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import app.media.StoragePaths
import com.elvivan.lib_common_new.bean.AppVersionBean
import com.elvivan.module.common_new.R
import com.elvivan.module.common_new.databinding.PopupAppUpdateBinding
import com.lxj.xpopup.core.CenterPopupView
import rxhttp.wrapper.param.RxHttp
import toast.ToastUtils2
import java.io.File

/**
 * @Description:APP升级弹框
 */
class AppUpdateXPopup(
    context: Context,
) : CenterPopupView(context) {
    var binding: PopupAppUpdateBinding? = null

    /**
     * Set only by setUpdateInfo; onCreate reads it straight away, so a dialog created before that
     * call throws because the property is lateinit.
     */
    private lateinit var mUpdateInfoBean: AppVersionBean

    /**
     * 下载监听
     */
    var onDownloadListener: DownloadListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.popup_app_update
    }

    override fun getMaxWidth(): Int {
        return 0
    }

    override fun getMaxHeight(): Int {
        return 0
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = PopupAppUpdateBinding.bind(popupImplView)
        binding?.run {
            tvUpdate.setOnClickListener {
                if (mUpdateInfoBean.downloadAddress.isNullOrEmpty()) {
                    handleDownloadError()
                } else {
                    // Hides the buttons and shows the progress bar; cancel is hidden too, so it
                    // cannot be used to dismiss the dialog while the download runs.
                    llUpdate.visibility = View.INVISIBLE;
                    pb.visibility = View.VISIBLE;
                    tvCancel.visibility = View.GONE;
                    downloadUpdate()
                }
            }
            tvCancel.setOnClickListener {
                dismiss()
            }
            // A forceFlag of 0 allows cancelling; any other value leaves only the update button,
            // forcing the update.
            tvCancel.visibility = if (mUpdateInfoBean.forceFlag == 0) View.VISIBLE else View.GONE
            tvUpdateVersion.text = "是否更新到${formatVersion(mUpdateInfoBean.lastVersion)}版本"
            tvTips.text = mUpdateInfoBean.updateContent
            pb.progress = 0
            // The bar's range of 0 to 100 matches the percentage the download progress callback
            // reports.
            pb.max = 100
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        onDownloadListener = null
    }

    fun setUpdateInfo(appVersionBean: AppVersionBean) {
        mUpdateInfoBean = appVersionBean
    }


    fun formatVersion(versionCode: String?): String {
        if (versionCode.isNullOrEmpty()) return ""
        var index = versionCode.length
        val sb = StringBuilder(versionCode)
        var count = 0
        while (--index > 0) {
            sb.insert(index, ".")
            count++
            if (count == 3) {
                break
            }
        }
        return sb.toString()
    }

    /**
     * 下载固定地址的安装包
     */
    @SuppressLint("CheckResult")
    fun downloadDefaultApk() {
        FileUtils.deleteAllInDir(StoragePaths.getDownloadPictureDir())
        val apkPath = StoragePaths.getDownloadPictureDir() + File.separator + "app_v3.4.93_release.apk"
        RxHttp.get("https://downloads.example/static/update/apk/com.example.app/3049300/app_v3.4.93_release.apk")
            .toDownloadObservable(apkPath)
            .onMainProgress {
                binding?.pb?.progress = it.progress
            }
            .subscribe({
                val file = File(it)
                if (isApkValid(file)) {
                    // 安装 APK
                    AppUtils.installApp(it)
                    AppUtils.exitApp()
                } else {
                    handleDownloadError()
                }
            }, { throwable ->
                handleDownloadError()
            })
    }

    /**
     * 下载更新
     */
    @SuppressLint("CheckResult")
    fun downloadUpdate() {
        FileUtils.deleteAllInDir(StoragePaths.getDownloadPictureDir())
        val apkPath =
            StoragePaths.getDownloadPictureDir() + File.separator + StoragePaths.getFileName(
                mUpdateInfoBean.downloadAddress!!
            )
        // If a readable package is already at this path, it is installed directly and the app
        // exits without downloading.
        if (FileUtils.isFileExists(apkPath) && AppUtils.getApkInfo(apkPath) != null) {
            //本地存在安装包，直接安装
            AppUtils.installApp(apkPath)
            AppUtils.exitApp()
            return
        }

        RxHttp.get(mUpdateInfoBean.downloadAddress!!)
            .toDownloadObservable(apkPath)
            .onMainProgress {
                // Progress is delivered on the main thread, so the bar can be updated here
                // directly.
                binding?.pb?.progress = it.progress
            }
            .subscribe({
                val file = File(it)
                // A finished download that does not parse as a package is handled the same way as
                // a network error.
                if (isApkValid(file)) {
                    // 安装 APK
                    AppUtils.installApp(it)
                    AppUtils.exitApp()
                } else {
                    handleDownloadError()
                }
            }, { throwable ->
                handleDownloadError()
            })
    }

    /**
     * True only when the file is non-null and AppUtils can read package info from it.
     */
    fun isApkValid(file: File?): Boolean {
        val apkInfo = AppUtils.getApkInfo(file)
        return file != null && apkInfo != null
    }

    private fun handleDownloadError() {
        // The listener is cleared in onDestroy, so failures reported after that reach no listener
        // but still show the toast.
        onDownloadListener?.onDownloadFailed()
        ToastUtils2.show("下载安装包出错，请稍后重试")
        dismiss()
    }


    interface DownloadListener {
        fun onDownloadFailed()
    }
}
