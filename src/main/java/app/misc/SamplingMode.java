/*
 * Three sampling choices: always, adaptively, or never; nothing else attached.
 */
package app.misc;

public enum SamplingMode {
    ALWAYS,
    ADAPTIVE,
    NEVER;
}
