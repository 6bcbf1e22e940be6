// Stand-in for TakePhoto (com.jph.takephoto.compress): how picked images are compressed — the
// longest side is scaled down to maxPixel and the JPEG quality lowered until it fits maxSize bytes.
package com.jph.takephoto.compress;

public class CompressConfig {
    private int maxPixel = 1200;
    private int maxSize = 200 * 1024;

    public static CompressConfig ofDefaultConfig() {
        return new CompressConfig();
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
