// A small replacement for BlurView's RenderEffectBlur (eightbitlab.com.blurview, API 31+), written for this
// project. No blur is computed.
package eightbitlab.com.blurview;

public class RenderEffectBlur implements BlurAlgorithm {
}
