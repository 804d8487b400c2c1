// A small replacement for ethanhua's Skeleton library (com.ethanhua.skeleton), written for this project.
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {
    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
