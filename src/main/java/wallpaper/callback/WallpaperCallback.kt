package wallpaper.callback

typealias WallpaperCallback = callback.PaperDetailCallback
