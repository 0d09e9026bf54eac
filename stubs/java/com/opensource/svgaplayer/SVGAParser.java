// Stand-in for SVGAPlayer-Android 2.x: com.opensource.svgaplayer.SVGAParser (decodes nothing: hands back an empty entity).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
    }

    /** Reports, on the main thread, an entity without frames: the player then shows nothing and ends at once. */
    public void parse(String name, final ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onComplete(new SVGAVideoEntity());
            }
        });
    }

    /** Same as parse(String, ParseCompletion): nothing is downloaded. */
    public void parse(URL url, final ParseCompletion callback) {
        parse(url.toString(), callback);
    }
}
