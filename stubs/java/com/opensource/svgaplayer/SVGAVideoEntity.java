// Stand-in for SVGAPlayer-Android 2.x: com.opensource.svgaplayer.SVGAVideoEntity (holds no frames).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
