// A small replacement for ethanhua's Skeleton library (com.ethanhua.skeleton), which no registry here
// serves, written for this project: a placeholder layout shown in place of a view until hide().
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
