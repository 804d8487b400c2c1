package app.media

import androidx.lifecycle.LifecycleOwner
import com.rxjava.rxlife.life
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.utils.javaTypeOf

object ExperienceReporter {
    //上报用户观看广告信息
    fun reportMemberWatchAd(lifecycleOwner: LifecycleOwner) {
        // life() ties the request to the owner's lifecycle. The response is dropped and errors
        // are ignored.
        RxHttp.postForm("")
            .toObservableResponse<String>(javaTypeOf<String>())
            .life(lifecycleOwner).subscribe({ }, { })
    }


}
