// Stand-in for NetEase NIM SDK: com.netease.nimlib.sdk.SDKOptions (no option is read by the stand-in).
package com.netease.nimlib.sdk;

public class SDKOptions {
}
