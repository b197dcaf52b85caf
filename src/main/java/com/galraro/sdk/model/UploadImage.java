package com.galraro.sdk.model;

/**
 * Representing a wrapper for an uploaded [ByteArray] together with its [fileName].
 */
public final class UploadImage {

    /**
     * The array is stored and returned as is, so changes show in both places.
     */
    private final byte[] bytes;

    private final String fileName;

    public UploadImage(byte[] bytes, String fileName) {
        this.bytes = bytes;
        this.fileName = fileName;
    }

    public final byte[] getBytes() {
        return this.bytes;
    }

    public final String getFileName() {
        return this.fileName;
    }
}
