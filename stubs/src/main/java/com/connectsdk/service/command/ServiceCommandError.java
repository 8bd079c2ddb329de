/* Stand-in for ConnectSDK (not served by Maven Central): a TV on this machine for casting. */
package com.connectsdk.service.command;

/** A failed command, with the HTTP-like code the device answered. */
public class ServiceCommandError extends Exception {
    private final int code;

    public ServiceCommandError(int code, String message) {
        super(message);
        this.code = code;
    }
}
