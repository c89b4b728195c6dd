package com.brineria.gameworks_payment_java.utility;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

public class Utility {

    /**
     * A CRC32 of the device's build fields, the same for each call on one device.
     */
    public static String GetFakeDeviceCRC() {
        String device = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        CRC32 crc = new CRC32();
        crc.update(device.getBytes(StandardCharsets.UTF_8));
        return Long.toString(crc.getValue());
    }

}
