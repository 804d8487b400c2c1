/*
 * Handles the customer-service SDK's permission-request events. It explains the permission in a
 * dialog shown on the top activity and reports the outcome back through the event's callback.
 * onEvent picks a message from the event's scenesType and shows a popup. Its button listener
 * either cancels the event or starts a PermissionRequester request. The nested request listener
 * then reports success, cancels the event, or points the user to system settings. Display names
 * for the permissions come from permissionDescriptions, which buildPermissionNames reads.
 */
package app.servicecenter

import android.Manifest
import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.qiyukf.unicorn.api.event.EventCallback
import com.qiyukf.unicorn.api.event.UnicornEventBase
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry
import permission.PermissionCallback
import permission.PermissionRequester
import com.elvivan.lib_common_new.widget.dialog.MessageXPopup
import toast.ToastUtils2
import com.lxj.xpopup.XPopup

class PermissionEventHandler(context: Context?) : UnicornEventBase<RequestPermissionEventEntry> {
    /**
     * Maps Android permission strings to short Chinese display names. Several permissions share a
     * name, such as both storage permissions, so buildPermissionNames can merge them.
     */
    val permissionDescriptions: MutableMap<String?, String?> = HashMap<String?, String?>()

    var context: Context? = null

    init {
        permissionDescriptions[Manifest.permission.RECORD_AUDIO] = "麦克风"
        permissionDescriptions[Manifest.permission.CAMERA] = "相机"
        permissionDescriptions[Manifest.permission.READ_EXTERNAL_STORAGE] = "存储"
        permissionDescriptions[Manifest.permission.WRITE_EXTERNAL_STORAGE] = "存储"
        permissionDescriptions[Manifest.permission.READ_MEDIA_AUDIO] = "多媒体文件"
        permissionDescriptions[Manifest.permission.READ_MEDIA_IMAGES] = "多媒体文件"
        permissionDescriptions[Manifest.permission.READ_MEDIA_VIDEO] = "多媒体文件"
        permissionDescriptions[Manifest.permission.POST_NOTIFICATIONS] = "通知栏权限"
        this.context = context
    }

    override fun onEvent(
        event: RequestPermissionEventEntry?,
        context: Context?,
        callback: EventCallback<RequestPermissionEventEntry>?
    ) {
        // The dialog needs a live activity. If the top activity is finishing or destroyed, nothing
        // is shown and the callback is never called.
        val currentActivity = ActivityUtils.getTopActivity()
        if (!currentActivity.isFinishing && !currentActivity.isDestroyed) {
            // The event must be non-null here; the double-bang throws otherwise.
            val scenesType = event!!.scenesType
            val permissionStr = buildPermissionNames(event.permissionList)

            // 根据场景生成不同的权限申请理由
            var message: String
            // Scenes 0, 4 and 6 share the media-read message. Any scene not listed falls back to a
            // message built from the joined permission names.
            when (scenesType) {
                0, 4, 6 -> message = "发送图片和视频需要您授予本地媒体文件读取权限"
                1 -> message = "录制视频消息需要您授予相机拍照权限"
                2 -> message = "保存图片需要您授予写入手机存储权限"
                3 -> message = "保存视频需要您授予写入手机存储权限"
                5 -> message = "发送文件附件需要您授予本地文件读取权限"
                7 -> message = "拍摄照片消息需要您授予相机拍照权限"
                8 -> message = "发送语音消息需要您授予麦克风权限"
                10 -> message = "开启通知权限以及时收到客服回复的消息"
                else -> message = "此功能需要申请" + permissionStr + "权限"
            }

            // Scene 10, the notification scene, only shows a toast and returns. No dialog appears,
            // no permission is requested, and the callback is not called.
            if (scenesType == 10) {
                ToastUtils2.showToast(message)
                return
            }

            // 弹窗说明后再申请权限
            XPopup.Builder(currentActivity)
                .dismissOnTouchOutside(true)
                .hasShadowBg(false)
                .isDestroyOnDismiss(false)
                .asCustom(MessageXPopup(currentActivity).apply {
                    // Sets the title, message, and the reject and confirm buttons. These map to
                    // onLeftButtonClick and onRightButtonClick.
                    setContents("提示", message, "拒绝", "确定")
                    setOnMessageClickListener(PermissionDialogListener(
                        currentActivity, event, callback, permissionStr
                    ))
                })
                .show()
        }
    }

    /**
     * Returns "" for a null or empty list, or when no listed permission has a display name.
     */
    fun buildPermissionNames(permissionList: MutableList<String?>?): String {
        if (permissionList == null || permissionList.size == 0) {
            return ""
        }
        // The set removes duplicates, but HashSet order is not fixed. So [CAMERA,
        // READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE] gives two names, joined as either "相机、存储"
        // or "存储、相机".
        val uniquePermissionNames: MutableSet<String?> = HashSet<String?>()
        for (i in permissionList.indices) {
            if (permissionDescriptions[permissionList[i]].isNullOrEmpty()) {
                continue
            }
            uniquePermissionNames.add(permissionDescriptions[permissionList[i]])
        }
        if (uniquePermissionNames.isEmpty()) {
            return ""
        }
        val namesBuilder = StringBuilder()

        for (name in uniquePermissionNames) {
            namesBuilder.append(name).append("、")
        }
        // 删除最后一个'、'
        if (namesBuilder.length > 0) {
            // The set was non-empty, so at least one name plus a separator was appended. Only that
            // trailing separator is removed.
            namesBuilder.deleteCharAt(namesBuilder.length - 1)
        }
        return namesBuilder.toString()
    }

    /**
     * Holds the event and callback so the dialog buttons can finish the SDK's request later.
     */
    private class PermissionDialogListener(
        private val activity: Activity,
        private val entry: RequestPermissionEventEntry,
        private val callback: EventCallback<RequestPermissionEventEntry>?,
        private val permissionNames: String
    ) : MessageXPopup.OnMessageClickListener {

        /**
         * Rejecting the dialog cancels the event; no permission request is made.
         */
        override fun onLeftButtonClick() {
            if (callback != null) {
                callback.onInterceptEvent()
            }
        }

        /**
         * Confirming requests exactly the permissions listed in the event, using the activity the
         * dialog was shown on.
         */
        override fun onRightButtonClick() {
            PermissionRequester.from(activity)
                .permissions(entry.permissionList)
                .request(PermissionRequestListener(callback, entry, permissionNames))
        }

        private class PermissionRequestListener(
            private val callback: EventCallback<RequestPermissionEventEntry>?,
            private val entry: RequestPermissionEventEntry,
            private val permissionNames: String
        ) : PermissionCallback {

            /**
             * The SDK is told of success only when every requested permission was granted. A
             * partial grant reports nothing here.
             */
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                if (allGranted && callback != null) {
                    callback.onProcessEventSuccess(entry)
                }
            }

            /**
             * When isSysSize is true, the user gets a toast naming the permissions to enable in
             * settings and the callback is left untouched. Otherwise the event is cancelled.
             */
            override fun onDenied(permissions: MutableList<String>, isSysSize: Boolean) {
                if (isSysSize) {
                    ToastUtils2.showToast("请到设置-应用管理中打开" + permissionNames + "权限")
                } else {
                    if (callback != null) {
                        callback.onInterceptEvent()
                    }
                }
            }
        }
    }
}
