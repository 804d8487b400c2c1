/*
 * Declares the face-swap contract that other modules reach through ARouter. A swap starts from
 * either one input path or a list of image paths, and its result comes back through a
 * ChangeFaceCallback. The swap fragment opens inside a parent fragment. The face wallpaper can
 * have its template, enabled flag and path set or read.
 */
package com.elvivan.export_module_changeface.service

import launcher.ActivityLauncher
import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.elvivan.lib_common_new.bean.ReloadingBean
import changeface.ChangeFaceCallback

interface IChangeFaceService : IProvider {

    /**
     * 处理换脸
     */
    fun startChangeFace(
        activity: Activity,
        reloadingBeanId: Long,
        inputPath: String,
        config: Bundle?,
        callback: ChangeFaceCallback
    )

    /**
     * 多个path换脸
     */
    fun startChangeFaceWithImages(
        activity: Activity,
        reloadingBean: ReloadingBean,
        imagePath: List<String>,
        config: Bundle?,
        callback: ChangeFaceCallback
    )

    /**
     * 换脸接口
     */
    fun openChangeFaceFragment(parentFragment : Fragment, faceCode : Int)

    fun setFaceTemplate(url: String)

    fun isFaceWallPaperSet(): Boolean

    fun setFaceWallPaperEnabled(enabled: Boolean)

    /**
     * The callback defaults to null, so callers may leave it out.
     */
    fun setFaceWallPaper(
        launcher: ActivityLauncher,
        callback: (() -> Unit)? = null
    )

    /**
     * Nullable, so callers must handle the case where no wallpaper path is returned.
     */
    fun getFaceWallPaperPath(): String?

    fun resetFaceState()

    fun clearFaceCache()
}
