package com.sybase.asa.logon;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

public final class LogonImages
{
    /**
     * Unpacks an image stored as a gzip-compressed, serialized int pixel array.
     * Returns null if the data cannot be fully read or decoded.
     */
    private static final Image unpackImage(int width, int height, int dataSize, char[][] imageData, int packedSize) {
        byte[] packedData = new byte[packedSize];
        int count = 0;
        for (int i=0; i < imageData.length; i++) {
            for (int j=0; j < imageData[i].length; j++)
                packedData[count++] = (byte)imageData[i][j];
        }
        try {
            ByteArrayInputStream bin = new ByteArrayInputStream(packedData);
            GZIPInputStream in = new GZIPInputStream(bin);
            byte[] unpackedData = new byte[dataSize];
            int n = 0;
            int start = 0;
            while (dataSize > 0 && n != -1) {
                n = in.read(unpackedData, start, dataSize);
                dataSize -= n;
                start += n;
            }
            if (dataSize == 0) {
                ByteArrayInputStream din = new ByteArrayInputStream(unpackedData);
                ObjectInputStream oin = new ObjectInputStream(din);
                int[] pels = (int[])oin.readObject();
                MemoryImageSource mis = new MemoryImageSource(width, height, pels, 0, width);
                return Toolkit.getDefaultToolkit().createImage(mis);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final Image getDatabase32x32() {
        char[] imageData0 =	("").toCharArray();
        final char[][] packedImageData = new char[][] {
            imageData0,
        };
        return unpackImage(32, 32, 4123, packedImageData, 333);
    }

    public static final Image getIdentification() {
        char[] imageData0 =	("").toCharArray();
        final char[][] packedImageData = new char[][] {
            imageData0,
        };
        return unpackImage(32, 32, 4123, packedImageData, 488);
    }

    public static final Image getProfile() {
        char[] imageData0 =	("").toCharArray();
        final char[][] packedImageData = new char[][] {
            imageData0,
        };
        return unpackImage(32, 32, 4123, packedImageData, 316);
    }
    public static final Image getHost() {
        char[] imageData0 =	("").toCharArray();
        final char[][] packedImageData = new char[][] {
            imageData0,
        };
        return unpackImage(16, 16, 1051, packedImageData, 200);
    }
    public static final Image getHost32x32() {
        char[] imageData0 =	("").toCharArray();
        final char[][] packedImageData = new char[][] {
            imageData0,
        };
        return unpackImage(32, 32, 4123, packedImageData, 506);
    }
    public static final Image getOdbc() {
        char[] imageData0 =	("").toCharArray();
        final char[][] packedImageData = new char[][] {
            imageData0,
        };
        return unpackImage(16, 16, 1051, packedImageData, 209);
    }
    public static final Image getAserunning() {
        char[] imageData0 =	("").toCharArray();
        final char[][] packedImageData = new char[][] {
            imageData0,
        };
        return unpackImage(16, 16, 1051, packedImageData, 261);
    }
    public static final Image getAsestopped() {
        char[] imageData0 =	("").toCharArray();
        final char[][] packedImageData = new char[][] {
            imageData0,
        };
        return unpackImage(16, 16, 1051, packedImageData, 257);
    }
}
