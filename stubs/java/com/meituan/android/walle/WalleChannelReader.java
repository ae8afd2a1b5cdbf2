// Stand-in for Walle WalleChannelReader, written for this project.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Walle-style channel lookup: finds the ZIP end record, follows it to the APK Signing Block just
 * before the central directory, and returns the "channel" value of the JSON pair with CHANNEL_ID;
 * any failure falls back to the default.
 */
public final class WalleChannelReader {
    private static final int CHANNEL_ID = 0x71777777;

    /** Reads the channel from the APK Signing Block's Walle pair, or gives the default. */
    public static String getChannel(Context context, String defaultChannel) {
        try (RandomAccessFile file = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            int n = (int) Math.min(file.length(), 22 + 0xffff);
            ByteBuffer tail = read(file, file.length() - n, n);
            for (int i = n - 22; i >= 0; i--) {
                if (tail.getInt(i) != 0x06054b50) continue;
                long cd = tail.getInt(i + 16) & 0xffffffffL;
                ByteBuffer footer = read(file, cd - 24, 24);
                if (!"APK Sig Block 42".equals(new String(footer.array(), 8, 16, StandardCharsets.US_ASCII))) break;
                long size = footer.getLong(0);
                ByteBuffer pairs = read(file, cd - size, (int) size - 24);
                while (pairs.remaining() >= 12) {
                    int length = (int) pairs.getLong() - 4, id = pairs.getInt();
                    if (id == CHANNEL_ID) {
                        return new JSONObject(new String(pairs.array(), pairs.position(), length, StandardCharsets.UTF_8)).getString("channel");
                    }
                    pairs.position(pairs.position() + length);
                }
                break;
            }
        } catch (Exception ignored) {
        }
        return defaultChannel;
    }

    private static ByteBuffer read(RandomAccessFile file, long offset, int length) throws Exception {
        byte[] bytes = new byte[length];
        file.seek(offset);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
