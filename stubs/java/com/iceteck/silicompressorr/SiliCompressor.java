// Stand-in for SiliCompressor 2.x: writes the video's tracks into a new MP4 in the destination folder (a remux, no re-encoding) and returns its path.
package com.iceteck.silicompressorr;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;

public class SiliCompressor {
    private final Context context;

    private SiliCompressor(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SiliCompressor with(Context context) {
        return new SiliCompressor(context);
    }

    /** The path of the written MP4; the source path itself when the video cannot be read or written. */
    @SuppressLint("WrongConstant")
    public String compressVideo(String videoFilePath, String destinationDir) throws URISyntaxException {
        String source = videoFilePath.startsWith("file:") ? new URI(videoFilePath).getPath() : videoFilePath;
        File dir = new File(destinationDir);
        File target = new File(dir.isDirectory() || dir.mkdirs() ? dir : context.getCacheDir(), "VIDEO_" + System.currentTimeMillis() + ".mp4");
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(source);
            // Samples are copied as they are, with no re-encoding, so the new MP4 is about as
            // large as the source. The library transcodes the video to a smaller size and bitrate.
            muxer = new MediaMuxer(target.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                info.offset = 0;
                info.presentationTimeUs = extractor.getSampleTime();
                info.flags = extractor.getSampleFlags();
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                extractor.advance();
            }
            muxer.stop();
            return target.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            target.delete();
            return source;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
