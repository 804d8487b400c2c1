package imageload

/** What a preview holder asks to have loaded: an image address (a URL or a local path). */
class ImageRequest private constructor(val url: String?) {
    class Builder {
        private var url: String? = null
        fun url(url: String?) = apply { this.url = url }
        fun build() = ImageRequest(url)
    }
}
