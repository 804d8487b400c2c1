package contract

import app.pay.PayCallback

/** The video-ring subscribe page: it hears both the ring order presenter and the order/pay presenter. */
class RingSubscribeContract {
    interface RingSubscribeView : RingOrderContract.View, PayCallback {
        override fun paySuccess() {}
    }
}
