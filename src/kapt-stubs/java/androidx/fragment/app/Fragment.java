package androidx.fragment.app;

/**
 * Given to ARouter's annotation processor only (its pass prefers these newer sources over the jar's class): ARouter
 * 1.5.2 takes only android.app and support-library fragments for @Route and @Autowired, as Android's jetified build
 * would let it take AndroidX ones. The real class is what everything is compiled against and runs with.
 */
public class Fragment extends android.support.v4.app.Fragment {}
