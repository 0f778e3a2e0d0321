/*
 * Pins down the plain helpers in Utils with table-driven JUnit checks that need no Android
 * runtime. It covers RSSI-to-percent bands, the two-way channel and frequency maps with -1 for
 * unknown values, the channel span record, and int-to-dotted-IP conversion.
 */
package com.galvozo.wifisignalmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvozo.wifisignalmeter.util.Utils;

import org.junit.Test;

/** The rules under the signal, list, channel and details screens: rssi to percent, channel and frequency, addresses. */
public class UtilsTest {
    @Test
    public void rssiPercentAtItsBandEdges() {
        // At these two strongest values either 99 or 100 is accepted.
        for (int rssi : new int[] {-20, -35}) {
            int percent = Utils.handleRssi(rssi);
            assertTrue(percent + " at " + rssi, percent == 99 || percent == 100);
        }
        // Each pair is an RSSI and the percent expected for it. For example, -55 gives 94 but -56
        // drops to 89, and from -90 downward the result is 0.
        int[][] cases = {{-38, 99}, {-55, 94}, {-56, 89}, {-65, 80}, {-66, 76}, {-80, 20},
                {-81, 18}, {-89, 2}, {-90, 0}, {-100, 0}};
        for (int[] c : cases) {
            assertEquals("at " + c[0], c[1], Utils.handleRssi(c[0]));
        }
    }

    @Test
    public void channelsAndFrequencies() {
        // 2.4 GHz channels step 5 MHz from 2412, except channel 14 at 2484. The 5 GHz channels are
        // 5000 + 5 × channel, so 36 is 5180.
        int[][] pairs = {{1, 2412}, {13, 2472}, {14, 2484}, {36, 5180}, {165, 5825}};
        for (int[] p : pairs) {
            assertEquals(p[1], Utils.getFrequencyByChannel(p[0]));
            assertEquals(p[0], Utils.getChannelByFrequency(p[1]));
        }
        // Frequencies off the channel grid or outside it map to -1. For example, 2407 would be
        // channel 0, which is not a channel.
        for (int frequency : new int[] {2407, 2477, 2500, 5000}) {
            assertEquals("at " + frequency, -1, Utils.getChannelByFrequency(frequency));
        }
        assertEquals(-1, Utils.getFrequencyByChannel(15));

        CInfo one = Utils.getChannelInfoByFrequency(2412);
        assertEquals(1, one.channel);
        // Channel 1 spans 10 MHz on each side of 2412.
        assertEquals(2402, one.getChannelLeft());
        assertEquals(2422, one.getChannelRight());
        assertEquals(CInfo.Ranges.Channel_2G, one.range);
        CInfo high = Utils.getChannelInfoByFrequency(5180);
        assertEquals(36, high.channel);
        // Channel 36 also starts 10 MHz below its centre of 5180.
        assertEquals(5170, high.getChannelLeft());
        assertEquals(CInfo.Ranges.Channel_5G, high.range);
        CInfo none = Utils.getChannelInfoByFrequency(3000);
        assertEquals(-1, none.channel);
        // An unknown frequency gives channel -1 and a null range, not an exception.
        assertNull(none.range);
    }

    @Test
    public void long2ipReadsLowByteFirst() {
        // Worked: 0x0100A8C0 has the bytes C0, A8, 00, 01 from low to high, which are 192, 168, 0
        // and 1.
        assertEquals("192.168.0.1", Utils.long2ip(0x0100A8C0));
        assertEquals("10.0.0.200", Utils.long2ip(0xC800000A)); // high bit set
    }
}
