// Stand-in for vilyever AndroidSocketClient 3.x: com.vilyever.socketclient.helper.SocketHeartBeatHelper.
package com.vilyever.socketclient.helper;

public class SocketHeartBeatHelper {
    private long heartBeatInterval = 30 * 1000L;
    private boolean sendHeartBeatEnabled;

    public void setHeartBeatInterval(long heartBeatInterval) {
        this.heartBeatInterval = heartBeatInterval;
    }

    public void setSendHeartBeatEnabled(boolean sendHeartBeatEnabled) {
        this.sendHeartBeatEnabled = sendHeartBeatEnabled;
    }
}
