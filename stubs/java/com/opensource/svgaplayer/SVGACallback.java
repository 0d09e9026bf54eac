// Stand-in for SVGAPlayer-Android 2.x: com.opensource.svgaplayer.SVGACallback.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onStep(int frame, double percentage);
}
