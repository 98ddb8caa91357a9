// Stand-in for the NIM SDK's start options (com.netease.nimlib, not on Maven Central): carries
// nothing, since the stand-in SDK runs no service.
package com.netease.nimlib.sdk;

public class SDKOptions {
}
