// A small replacement for BlurView's BlurAlgorithm (eightbitlab.com.blurview), written for this project.
// The replacement does not blur; an algorithm only names the platform path the caller picked.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
