// Stand-in for vilyever AndroidSocketClient 3.x: com.vilyever.socketclient.helper.SocketPacket (a packet queued for sending).
package com.vilyever.socketclient.helper;

public class SocketPacket {
    private final byte[] data;

    public SocketPacket(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
