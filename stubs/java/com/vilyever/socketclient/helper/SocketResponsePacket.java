// Stand-in for vilyever AndroidSocketClient 3.x: com.vilyever.socketclient.helper.SocketResponsePacket (a received packet).
package com.vilyever.socketclient.helper;

public class SocketResponsePacket {
    private byte[] data;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setData(byte[] data, String charsetName) {
        this.data = data;
        this.message = data == null ? null : new String(data, java.nio.charset.Charset.forName(charsetName));
    }
}
