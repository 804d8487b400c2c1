/*
 * Fetches preview pages from four endpoints and turns each page into a list of PreviewInfoBean for
 * the view, with ad placeholders inserted. Each get method sends a GET with a limit of 30, parses
 * the response as a paging result of ReloadingBean, and ties the subscription to the view's
 * lifecycle owner. A non-empty page goes through showPreviewList, which wraps the items and adds
 * ads according to remote config. An empty page or any error reports null with no previous or next
 * page.
 */
package app.preview

import com.elvivan.lib_common_new.bean.PreviewInfoBean
import com.elvivan.lib_common_new.bean.ReloadingBean
import com.rxjava.rxlife.life
import app.media.SwitchConfigManager
import contract.PreviewContract
import http.HttpClient
import java.util.ArrayList
import javax.inject.Inject
import mvp.BasePresenter
import com.elvivan.export_module_servicecenter.provider.ADConfigProvider

class PreviewPresenter @Inject constructor() :
    BasePresenter<PreviewContract.PreviewView>(),
    PreviewContract.Presenter {

    /**
     * tagType is sent as the materialId query parameter, as in the other three requests.
     */
    override fun getCategoryPreviewList(categoryId: Long, state: Int, tagType: Long) {
        HttpClient.get("/open/common/scene/category/preview")
                .add("categoryId", categoryId)
                .add("state", state)
                .add("materialId", tagType)
                .add("limit", 30)
                .asPagingBean(ReloadingBean::class.java)
            .life(baseView.bindLifecycleOwner()).subscribe(
            {
                // A null or empty list gets the same callback as an error, so the view cannot tell
                // an empty page from a failed request.
                if (it.list.isNullOrEmpty()) {
                    baseView.onPreviewDataLoaded(null, false, false)
                } else {
                    showPreviewList(it.list!!, it.hasprepage, it.hasnextpage)
                }
            },
            {
                baseView.onPreviewDataLoaded(null, false, false)
            }
        )
    }

    override fun getCollectionPreviewList(collectionId: String?, tagType: Long, state: Int) {
        HttpClient.get("/open/face/material/collection/preview")
                .add("collectionId", collectionId)
                .add("state", state)
                .add("materialId", tagType)
                .add("limit", 30)
                .asPagingBean(ReloadingBean::class.java)
            .life(baseView.bindLifecycleOwner()).subscribe(
            {
                if (it.list.isNullOrEmpty()) {
                    baseView.onPreviewDataLoaded(null, false, false)
                } else {
                    showPreviewList(it.list!!, it.hasprepage, it.hasnextpage)
                }
            },
            {
                baseView.onPreviewDataLoaded(null, false, false)
            }
        )
    }

    override fun getStorePreviewList(key: String?, tagType: Long, state: Int) {
        HttpClient.get("/open/common/store/preview")
                .add("materialId", tagType)
                .add("state", state)
                .add("limit", 30)
                .asPagingBean(ReloadingBean::class.java)
            .life(baseView.bindLifecycleOwner()).subscribe(
            {
                if (it.list.isNullOrEmpty()) {
                    baseView.onPreviewDataLoaded(null, false, false)
                } else {
                    showPreviewList(it.list!!, it.hasprepage, it.hasnextpage)
                }
            },
            {
                baseView.onPreviewDataLoaded(null, false, false)
            }
        )
    }

    override fun getSearchHotPreviewList(hotId: Long, tagType: Long, state: Int) {
        HttpClient.get("/open/face/material/searchHot/preview")
                .add("materialId", tagType)
                .add("hotId", hotId)
                .add("state", state)
                .add("limit", 30)
                .asPagingBean(ReloadingBean::class.java)
            .life(baseView.bindLifecycleOwner()).subscribe(
            {
                if (it.list.isNullOrEmpty()) {
                    baseView.onPreviewDataLoaded(null, false, false)
                } else {
                    showPreviewList(it.list!!, it.hasprepage, it.hasnextpage)
                }
            },
            {
                baseView.onPreviewDataLoaded(null, false, false)
            }
        )
    }


    /**
     * Wraps each ReloadingBean in order, then inserts PreviewInfoBean(-2) ad placeholders before
     * passing the list and paging flags to the view.
     */
    private fun showPreviewList(
        list: List<ReloadingBean>,
        hasPrePage: Boolean,
        hasNextPage: Boolean
    ) {
        val previewList = ArrayList<PreviewInfoBean>()
        for (i in list) {
            previewList.add(PreviewInfoBean(i))
        }

        // With no remote config for the gromoreDraw/previewList scene, the global default switch
        // decides, the first ad goes at index 3 and ads repeat every 5 positions.
        var isShowAdConfig = SwitchConfigManager.isDefaultADShow
        var firstPosition = 3
        var intervalPosition = 5
        val config =
            ADConfigProvider.getAdSenceConfig("gromoreDraw", "previewList")
        if (config != null) {
            // Only status 1 turns ads on; any other status turns them off, even when the default
            // switch is on.
            isShowAdConfig = config.status == 1
            firstPosition = config.value.firstPosition
            intervalPosition = config.value.intervalPosition
        }
        if (isShowAdConfig) {
            // The first ad is placed only at an existing index, so with 3 items and firstPosition
            // 3 nothing is inserted and no ad is appended at the end.
            if (previewList.isNotEmpty() && firstPosition <= previewList.size - 1) {
                // 插入广告占位项（类型 -2）
                previewList.add(firstPosition, PreviewInfoBean(-2))
                var nextPosition: Int = firstPosition + intervalPosition;
                // The until range is fixed when the loop starts, which is after the first insert.
                // Example: with 10 items, first 3 and interval 5, the size becomes 11, so i runs
                // from 3 to 10. An ad goes in at index 8, which leaves ads at indices 3 and 8 with
                // four items between them.
                for (i in firstPosition until previewList.size) {
                    if (i == nextPosition) {
                        previewList.add(i, PreviewInfoBean(-2))
                        nextPosition += intervalPosition
                    }
                }
            }
        }

        baseView.onPreviewDataLoaded(previewList, hasPrePage, hasNextPage)
    }
}
