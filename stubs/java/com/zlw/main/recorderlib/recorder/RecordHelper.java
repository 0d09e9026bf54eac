// Stand-in for ZlwAudioRecorder: com.zlw.main.recorderlib.recorder.RecordHelper (only the recorder states).
package com.zlw.main.recorderlib.recorder;

public class RecordHelper {
    public enum RecordState {
        IDLE, RECORDING, FINISH
    }
}
