package callback

typealias PaperDetailCallback = wallpaper.callback.WallpaperCallback
