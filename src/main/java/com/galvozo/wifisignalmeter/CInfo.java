/*
 * Describes one Wi-Fi channel by number, width and band, with the band defaulting to Channel_2G,
 * and gives its lower and upper frequency edges around the channel's frequency.
 */
package com.galvozo.wifisignalmeter;

import com.galvozo.wifisignalmeter.util.Utils;

import java.io.Serializable;

public class CInfo implements Serializable{

    public int channel;
    public int channelWidth;
    public Ranges range;


    /**
     * Integer division halves the width, so an odd width loses half a unit on each edge.
     */
    public int getChannelLeft() {
        return Utils.getFrequencyByChannel(channel) - channelWidth / 2;
    }

    public int getChannelRight() {
        return Utils.getFrequencyByChannel(channel) + channelWidth / 2;
    }

    public enum Ranges {
        Channel_2G(),Channel_5G();
    }

    public CInfo() {
        range = Ranges.Channel_2G;
    }
}
