package preview

import adapter.MultipleFragmentImpl
import me.charity.core.bean.MultipleFragmentEntity

/**
 * A page of the preview pager: the pager hands it its item through bindEntity, which arrives here
 * as bindPreviewInfo. Pages that show an ad redraw it in refreshAdView.
 */
interface Bindable<T : MultipleFragmentEntity> : MultipleFragmentImpl<T> {

    fun bindPreviewInfo(previewInfoBean: T)

    override fun bindEntity(entity: T) = bindPreviewInfo(entity)

    fun refreshAdView() {}
}
