/*
 * Reads and writes little-endian primitives at one shared cursor over a byte array supplied by the
 * caller. Each write stores the least significant byte first and moves position forward by the
 * value's width. Each read rebuilds the value from bytes in the same order, so a value written and
 * then read at the same offset comes back unchanged. The array starts null, so setBuffer or
 * resetBuffer must be called before any read or write; both also rewind position to zero.
 */
package com.netease.nrtc.util.buffer;

/**
 * Little-endian reader and writer over a byte array.
 */

public final class ByteBuffer {

    /**
     * Backing array, replaced as a whole by setBuffer and resetBuffer and never resized; an access
     * past its end throws ArrayIndexOutOfBoundsException.
     */
    private byte[] buffer;

    /**
     * Index of the next byte to read or write; after writing from zero it equals the number of
     * bytes written, which is what copyTo relies on.
     */
    public int position;

    public ByteBuffer() {
    }

    public final ByteBuffer writeByte(byte b) {
        buffer[position++] = b;
        return this;
    }

    public final byte readByte() {
        return buffer[position++];
    }

    public final void setBuffer(byte[] newBuffer) {
        buffer = newBuffer;
        position = 0;
    }

    public final void resetBuffer(byte[] newBuffer) {
        buffer = newBuffer;
        position = 0;
    }

    /**
     * Copies the first position bytes only when they fit in desBuffer, otherwise copies nothing;
     * it returns position either way, so a caller can compare the result with desBuffer.length to
     * tell whether the copy happened.
     */
    public final int copyTo(byte[] desBuffer) {
        if (position <= desBuffer.length) {
            System.arraycopy(buffer, 0, desBuffer, 0, position);
        }
        return position;
    }

    public final ByteBuffer writeShort(short shortValue) {
        // Indices are checked before position moves: with only one byte left, the low byte is
        // stored, the next store throws, and position stays unchanged. For example, 0x1234 is
        // stored as 0x34 and then 0x12.
        buffer[position + 0] = (byte) (shortValue >> 0);
        buffer[position + 1] = (byte) (shortValue >> 8);
        position += 2;
        return this;
    }


    public final ByteBuffer writeInt(int intValue) {
        buffer[position + 0] = (byte) (intValue >> 0);
        buffer[position + 1] = (byte) (intValue >> 8);
        buffer[position + 2] = (byte) (intValue >> 16);
        buffer[position + 3] = (byte) (intValue >> 24);
        position += 4;
        return this;
    }

    public final ByteBuffer writeLong(long longValue) {
        buffer[position + 0] = (byte) (longValue >> 0);
        buffer[position + 1] = (byte) (longValue >> 8);
        buffer[position + 2] = (byte) (longValue >> 16);
        buffer[position + 3] = (byte) (longValue >> 24);
        buffer[position + 4] = (byte) (longValue >> 32);
        buffer[position + 5] = (byte) (longValue >> 40);
        buffer[position + 6] = (byte) (longValue >> 48);
        buffer[position + 7] = (byte) (longValue >> 56);
        position += 8;
        return this;
    }

    /**
     * Takes bytes from the start of byteArray, so byteArrayLength must not exceed either that
     * array or the space left after position.
     */
    public final ByteBuffer writeBytes(byte[] byteArray, int byteArrayLength) {
        System.arraycopy(byteArray, 0, buffer, position, byteArrayLength);
        position += byteArrayLength;
        return this;
    }

    public final short readShort() {
        // Masking with 0xFF stops a negative byte from sign-extending over the other byte; bytes
        // 0x34, 0x12 give 0x1234.
        short shortValue = (short) (((buffer[position + 0] & 0x00FF) << 0) |
                ((buffer[position + 1] & 0x00FF) << 8));
        position += 2;
        return shortValue;
    }

    public final int readInt() {
        int intValue = ((buffer[position + 0] & 0x000000FF) << 0) |
                ((buffer[position + 1] & 0x000000FF) << 8) |
                ((buffer[position + 2] & 0x000000FF) << 16) |
                ((buffer[position + 3] & 0x000000FF) << 24);
        position += 4;
        return intValue;
    }

    public final long readLong() {
        // The mask must be a long literal: an int shift only uses the low five bits of its count,
        // so with an int mask bytes 4 to 7 would land at the wrong positions.
        long intValue = ((buffer[position + 0] & 0x00000000000000FFL) << 0) |
                ((buffer[position + 1] & 0x00000000000000FFL) << 8) |
                ((buffer[position + 2] & 0x00000000000000FFL) << 16) |
                ((buffer[position + 3] & 0x00000000000000FFL) << 24) |
                ((buffer[position + 4] & 0x00000000000000FFL) << 32) |
                ((buffer[position + 5] & 0x00000000000000FFL) << 40) |
                ((buffer[position + 6] & 0x00000000000000FFL) << 48) |
                ((buffer[position + 7] & 0x00000000000000FFL) << 56);
        position += 8;
        return intValue;
    }

    /**
     * Always fills desBuffer from index 0, whatever the source position is.
     */
    public final void readBytes(byte[] desBuffer, int desLength) {
        System.arraycopy(buffer, position, desBuffer, 0, desLength);
        position += desLength;
    }

}
