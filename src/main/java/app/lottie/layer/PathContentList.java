/*
 * Collects path contents in insertion order and merges them into one output path, applying them
 * from the last added back to the first.
 */
package app.lottie.layer;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

import utils.PathUtils;

public class PathContentList {
    public final List<PathContent> contents = new ArrayList<>();

    public void addContent(PathContent content) {
        contents.add(content);
    }

    public void appendPath(final Path outPath) {
        for (int i = contents.size() - 1; i >= 0; i--) {
            PathUtils.applyToPath(outPath, contents.get(i));
        }
    }
}
