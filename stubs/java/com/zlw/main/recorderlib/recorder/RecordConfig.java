// Stand-in for ZlwAudioRecorder: com.zlw.main.recorderlib.recorder.RecordConfig (only the format names).
package com.zlw.main.recorderlib.recorder;

public class RecordConfig {
    public enum RecordFormat {
        MP3
    }
}
