// Stand-in for the Qiyu customer-service SDK's GIF-loader hook (implemented by the app).
package com.qiyukf.unicorn.api;

import android.widget.ImageView;

public interface UnicornGifImageLoader {
    void loadGifImage(String uri, ImageView imageView, String mimeType);
}
