package callback

typealias PaperListCallback = wallpaper.callback.EventCallback
