// A small replacement for BlurView's RenderScriptBlur (eightbitlab.com.blurview, below API 31), written for
// this project. No blur is computed.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
