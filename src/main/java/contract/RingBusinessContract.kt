package contract

/** The video-ring business page (a ring function that needs a subscription or a reward ad to open). */
class RingBusinessContract {
    interface RingBusinessAction : RingSubscribeContract.RingSubscribeView {
        /** Asks the user to log in before the ring function opens. */
        fun navigateToLogin() {}
    }
}
