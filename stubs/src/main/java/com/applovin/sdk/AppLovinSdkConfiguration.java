// Stand-in for AppLovin SDK: the configuration handed to the init listener.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
