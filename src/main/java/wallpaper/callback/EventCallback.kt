package wallpaper.callback

typealias EventCallback = callback.PaperListCallback
