// Stand-in for vilyever AndroidSocketClient 3.x: com.vilyever.socketclient.helper.SocketClientReceivingDelegate.
package com.vilyever.socketclient.helper;

import com.vilyever.socketclient.SocketClient;

public interface SocketClientReceivingDelegate {
    void onReceivePacketBegin(SocketClient client, SocketResponsePacket packet);

    void onReceivePacketEnd(SocketClient client, SocketResponsePacket packet);

    void onReceivePacketCancel(SocketClient client, SocketResponsePacket packet);

    void onReceivingPacketInProgress(SocketClient client, SocketResponsePacket packet, float progress, int receivedLength);
}
