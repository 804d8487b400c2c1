/*
 * Keeps a pool of video players, one per URL, together with one shared VideoView that follows
 * lifecycle events: it resumes on resume, stops on stop, and on destroy releases the view and then
 * every pooled player. updateUrlList brings the pool in line with a new URL list. Players whose
 * URL dropped out are handed to newly added URLs, and only the leftovers are released. getPlayer
 * records the requested URL and returns its pooled player, which bindPlayer attaches to the view.
 * getUrlWindow picks up to PRELOAD_COUNT URLs around an index.
 */
package com.talnovex.androidacts.implement_module_widget.wallpaper.view

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.rtmp.TXLiveConstants
import com.elvivan.lib_common_new.widget.video.VideoView
import player.TXVodPlayerWrapper as Player

class WiVideoManager(mContext: Context) : DefaultLifecycleObserver {

    var context: Context = mContext

    private var videoView: VideoView? = null
    /**
     * Keys are the URLs currently loaded, and getCachedUrls reads them as the previous list when
     * diffing.
     */
    private var playerMap = HashMap<String, Player>()

    /**
     * Last URL passed to getPlayer. updateUrlList sets that player's URL again if the URL survives
     * the update.
     */
    private var imageUrl : String? = null

    fun setVideoView(videoView: VideoView?) {
        this.videoView = videoView
    }


    fun releaseAllPlayers() {
        for (player in playerMap.values) {
            player.release()
        }
        playerMap.clear()
    }

    /**
     * With no view set, nothing happens. A null player keeps the view's current player but still
     * applies loop, full-fill render and unmuted sound.
     */
    fun bindPlayer(videoPlayer: Player?) {
        videoView?.apply {
            if (videoPlayer != null)
            setTXVodPlayer(videoPlayer)

            setLoop(true)
            setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN)
            setMute(false)
        }
    }


    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        resumeVideo()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        stopVideo()
    }

    /**
     * The view is released before the players it may be using.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        releaseVideo()
        releaseAllPlayers()
    }


    private fun getCachedUrls(): MutableList<String> {
        val list = mutableListOf<String>()
        for (k in playerMap.keys) {
            list.add(k)
        }
        return list
    }


    private fun resumeVideo() {
        videoView?.resume()
    }

    private fun releaseVideo() {
        videoView?.release()
    }

    private fun stopVideo() {
        videoView?.stop()
    }

    fun pauseVideo() {
        videoView?.pause()
    }

    fun updateUrlList(urlList: List<String>?) {
        // A null or empty list leaves the pool untouched rather than clearing it.
        if (urlList.isNullOrEmpty()) {
            return
        }


        val lastPlayUrlList = getCachedUrls()
        " [updateManager],urlList = $urlList,lastUrlList = $lastPlayUrlList"
        // diffUrls(a, b) yields entries of b missing from a. So with urlList {1,2,3,4} and cached
        // {1,2,5,6}, the expired list is {5,6} and the new list is {3,4}.
        val exprUrlList = diffUrls(urlList, lastPlayUrlList)
        val newUrlList = diffUrls(lastPlayUrlList, urlList)

        if (exprUrlList.isNotEmpty()) {
            for (i in exprUrlList.indices) {
                "[updateManager] exprUrl ${exprUrlList[i]}"
            }
        }
        if (newUrlList.isNotEmpty()) {
            for (i in newUrlList.indices) {
                "[updateManager] newUrl ${newUrlList[i]}"
            }
        }

        if (newUrlList.isNotEmpty()) {
            for (i in newUrlList.indices) {
                var exprPlayer: Player?
                if (exprUrlList.isNotEmpty()) {
                    // Each new URL takes the player of the first remaining expired URL, removing
                    // it from both the list and the map so the release loop below skips it. In the
                    // {5,6}/{3,4} example, 5's player now plays 3 and 6's plays 4, and nothing is
                    // released. A third new URL would get a fresh Player.
                    exprPlayer = playerMap.remove(exprUrlList.removeAt(0))
                    if (exprPlayer == null) {
                        exprPlayer = Player(context)
                    }
                } else {
                    exprPlayer = Player(context)
                }
                exprPlayer.setUrl(newUrlList[i])
                playerMap[newUrlList[i]] = exprPlayer
            }

        }
        // Only expired URLs not reused above remain here, which happens when more URLs expired
        // than were added.
        if (exprUrlList.isNotEmpty()) {
            for (i in exprUrlList.indices) {
                val coldPlayer = playerMap[exprUrlList[i]]
                playerMap.remove(exprUrlList[i])
                coldPlayer?.release()
            }
        }
        imageUrl ?. let {
            if (urlList.contains(it)) {
                " [updateManager],imgUrl = $it"
                val hitPlayer = playerMap[it]
                hitPlayer?.setUrl(imageUrl)
            }
        }

    }

    fun getPlayer(url: String): Player? {
        imageUrl = url
        // Returns null when the URL has no pooled player, but the URL is still recorded.
        return playerMap[url]
    }


    /**
     * 比如urlList为{1,2,3,4}，lastUrlList为{1,2,5,6}，则exprUrlList为{5,6}，newUrlList为{3,4}
     */
    private fun diffUrls(playUrlList: List<String>, lastPlayUrlList: List<String>): MutableList<String> {
        // Keeps the order of the second list, and duplicates in it are all kept.
        val subList = mutableListOf<String>()
        for (index in lastPlayUrlList.indices) {
            val url = lastPlayUrlList[index]
            if (!playUrlList.contains(url)) {
                subList.add(url)
            }
        }
        return subList
    }

    companion object {
        const val TAG = "WiVideoManager"

        const val PRELOAD_COUNT = 3
    }

    /**
     * 以 startIndex 为中心截取最多 PRELOAD_COUNT 个 url，靠近列表两端时窗口向内平移
     */
    fun getUrlWindow(startIndex: Int , urlList: List<String>?) : List<String> {
        val gapSize = PRELOAD_COUNT
        if (urlList.isNullOrEmpty()) return listOf()

        // Centers the window one step before startIndex (3 / 2 = 1). With 10 URLs and startIndex
        // 5, the window is {4,5,6}. startIndex 9 gives 8, shifted to 7 for {7,8,9}. startIndex 0
        // gives -1, clamped to 0 for {0,1,2}.
        var index = startIndex - gapSize / 2

        if ((index + PRELOAD_COUNT) > urlList.size) {
            index = urlList.size - PRELOAD_COUNT
        }
        if (index < 0) {
            index = 0
        }

        val l = mutableListOf<String>()
        var count = 0
        // With fewer URLs than PRELOAD_COUNT, for example 2, the index clamps to 0 and the loop
        // stops at the list end, giving both.
        while (index < urlList.size && count < gapSize) {
            l.add(urlList[index])
            count += 1
            index += 1
        }

        return l
    }

}
