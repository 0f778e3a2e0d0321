/*
 * Plain holder for a signal value plus upload and download speeds.
 */
package com.galvozo.wifisignalmeter;

public class WInfo {
    public int rssi;
    public double upSpeed, downSpeed;

    public WInfo() {
    }

}
