/*
 * Serializable record of one scanned network that SigAda shows and hands to IntUtils; its CInfo
 * field must be Serializable as well. The constants are security labels.
 */
package com.galvozo.wifisignalmeter;

import java.io.Serializable;

public class WSigInfo implements Serializable {
    public static final String NONE = "NONE";
    public static final String WPA = "WPA/WPA2 PSK";
    public static final String WEP = "WEP";

    public String SSID;
    public String BSSID;
    public String security;
    public CInfo cInfo;
    public int frequency;

    public String ip;
    public boolean isMine;

    public int level;

}
