/*
 * Holds a SurfaceTexture with its width and height, all three set together by configure.
 */
package com.google.android.cameraview;

import android.graphics.SurfaceTexture;

class SurfaceInfo {
    SurfaceTexture surface;
    int width;
    int height;

    void configure(SurfaceTexture s, int w, int h) {
        surface = s;
        width = w;
        height = h;
    }
}
