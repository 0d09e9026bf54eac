// Stand-in for ZlwAudioRecorder: com.zlw.main.recorderlib.RecordManager (no microphone: writes a silent WAV of the recorded length).
package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordDataListener;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class RecordManager {
    private static final int SAMPLE_RATE = 8000; // 8 kHz, mono, 8-bit PCM: one byte per sample
    private static final RecordManager INSTANCE = new RecordManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String recordDir;
    private RecordStateListener stateListener;
    private RecordResultListener resultListener;
    private long startedAt = -1;

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * Empty here, while the library keeps the application for its recorder.
     */
    public void init(Application application, boolean showLog) {
    }

    /** Only MP3 is asked for; the stand-in writes WAV (it has no encoder and nothing to encode). */
    public void changeFormat(RecordConfig.RecordFormat format) {
    }

    public void changeRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        this.stateListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    /** No microphone, so no data ever arrives. */
    public void setRecordDataListener(RecordDataListener listener) {
    }

    /** No microphone, so no sound level ever arrives. */
    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
    }

    public void start() {
        if (startedAt >= 0) {
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
        postState(RecordHelper.RecordState.RECORDING);
    }

    public void stop() {
        if (startedAt < 0) {
            return;
        }
        long millis = SystemClock.elapsedRealtime() - startedAt;
        startedAt = -1;
        final File file;
        try {
            file = writeSilence(millis);
        } catch (IOException e) {
            final String message = e.getMessage();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (stateListener != null) stateListener.onError(message);
                }
            });
            postState(RecordHelper.RecordState.IDLE);
            return;
        }
        postState(RecordHelper.RecordState.FINISH);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (resultListener != null) resultListener.onResult(file);
            }
        });
    }

    private void postState(final RecordHelper.RecordState state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stateListener != null) stateListener.onStateChange(state);
            }
        });
    }

    private File writeSilence(long millis) throws IOException {
        File dir = new File(recordDir);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = new SimpleDateFormat("yyyyMMdd_HH_mm_ss_SSS", Locale.US).format(new Date());
        File file = new File(dir, "record_" + name + ".wav");
        int dataSize = (int) (SAMPLE_RATE * millis / 1000);
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(new byte[]{'R', 'I', 'F', 'F'});
            writeInt(out, 36 + dataSize);
            out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            writeInt(out, 16);          // fmt chunk size
            writeShort(out, 1);         // PCM
            writeShort(out, 1);         // mono
            writeInt(out, SAMPLE_RATE); // sample rate
            writeInt(out, SAMPLE_RATE); // byte rate
            writeShort(out, 1);         // block align
            writeShort(out, 8);         // bits per sample
            out.write(new byte[]{'d', 'a', 't', 'a'});
            writeInt(out, dataSize);
            byte[] silence = new byte[SAMPLE_RATE];
            Arrays.fill(silence, (byte) 0x80); // 8-bit PCM silence is the mid value
            for (int left = dataSize; left > 0; left -= silence.length) {
                out.write(silence, 0, Math.min(left, silence.length));
            }
        } finally {
            out.close();
        }
        return file;
    }

    private static void writeInt(OutputStream out, int v) throws IOException {
        out.write(new byte[]{(byte) v, (byte) (v >> 8), (byte) (v >> 16), (byte) (v >> 24)});
    }

    private static void writeShort(OutputStream out, int v) throws IOException {
        out.write(new byte[]{(byte) v, (byte) (v >> 8)});
    }
}
