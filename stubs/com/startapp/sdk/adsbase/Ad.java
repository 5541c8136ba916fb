// Stand-in for the ad SDK's Ad: the placeholder ad handed to AdDisplayListener. No network.
package com.startapp.sdk.adsbase;

public class Ad {
}
