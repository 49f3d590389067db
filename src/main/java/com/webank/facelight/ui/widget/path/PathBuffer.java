/*
 * Holds a reusable Path, with a state, a count and a six-float coordinate buffer that all start
 * empty.
 */
package com.webank.facelight.ui.widget.path;

import android.graphics.Path;

public final class PathBuffer {
    private Path path;
    private int state;
    private int count;
    private float[] coords;

    public PathBuffer() {
        this.state = 0;
        this.path = new Path();
        this.count = 0;
        this.coords = new float[6];
    }

    public final void setPath(Path v) {
        this.path = v;
        // rewind clears the supplied path so it starts empty.
        this.path.rewind();
    }

}
