/* Stand-in for ConnectSDK (not served by Maven Central): a TV on this machine for casting. */
package com.connectsdk.service.capability;

/** A capability the stand-in TV does not offer (getCapability answers null). */
public interface MouseControl {
}
