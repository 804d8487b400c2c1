package surface

import android.view.SurfaceHolder

/**
 * The live wallpaper engine's surface holder, handed to the video player as its output.
 */
class SurfaceHolderWrapper(holder: SurfaceHolder) : SurfaceHolder by holder
