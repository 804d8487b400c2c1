// A small replacement for ethanhua's Skeleton library (com.ethanhua.skeleton), written for this project:
// show() lays the skeleton layout over the target view (or, when the target is a ViewGroup, on top of its
// children); hide() takes it away again.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View target;
    private final int layoutRes;
    private View skeleton;

    ViewSkeletonScreen(Builder builder) {
        target = builder.view;
        layoutRes = builder.layoutRes;
    }

    @Override
    public void show() {
        if (skeleton != null || layoutRes == 0 || !(target instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) target;
        skeleton = LayoutInflater.from(target.getContext()).inflate(layoutRes, group, false);
        group.addView(skeleton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void hide() {
        if (skeleton != null && skeleton.getParent() instanceof ViewGroup) {
            ((ViewGroup) skeleton.getParent()).removeView(skeleton);
        }
        skeleton = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;

        Builder(View view) {
            this.view = view;
        }

        public Builder load(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
