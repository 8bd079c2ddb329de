/* Stand-in for ConnectSDK (not served by Maven Central): a TV on this machine for casting. */
package com.connectsdk.service;

/** The protocol through which a device is reached; the stand-in TV has one, "DLNA". */
public class DeviceService {
    public enum PairingType { NONE, FIRST_SCREEN, PIN_CODE, MIXED }

    private final String serviceName;

    public DeviceService(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceName() { return serviceName; }
}
