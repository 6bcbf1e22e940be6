// Stand-in for TakePhoto (com.jph.takephoto.model): one picked or captured image, as a file copied
// into the app's cache (original) and, when compression is on, a re-encoded JPEG (compress path).
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    /** Null when compression was not enabled. */
    public String getCompressPath() {
        return compressPath;
    }
}
