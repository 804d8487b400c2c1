// A small replacement for BlurView's BlurViewFacade (eightbitlab.com.blurview), written for this project.
package eightbitlab.com.blurview;

public interface BlurViewFacade {
    BlurViewFacade setBlurRadius(float radius);
}
