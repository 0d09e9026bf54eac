package com.elderix.tutuyue.widget.giftanim;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

/**
 * Loads a gift's SVGA animation from its url.
 */
public class SvgaLoader {

    public interface SvgaLoadCallback {
        void onLoaded(SVGAVideoEntity videoItem);

        void onFailed();
    }

    /**
     * A bad url fails at once; otherwise the parser reports when the file is loaded or failed.
     */
    public static void load(SVGAParser parser, String url, final SvgaLoadCallback callback) {
        try {
            parser.parse(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    callback.onLoaded(videoItem);
                }

                @Override
                public void onError() {
                    callback.onFailed();
                }
            });
        } catch (Exception e) {
            callback.onFailed();
        }
    }
}
