/*
 * Builds small AWT images for the logon code from pixel data embedded in string literals. Each
 * public getter wraps its literal in a one-row char array and passes it to unpackImage, along with
 * the width, the height, the expected unpacked byte count and the packed byte count. unpackImage
 * turns the chars into bytes, gunzips them, deserializes an int pixel array and hands it to the
 * default Toolkit. No state is kept, so every call decodes again and returns a new Image.
 */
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
        // packedSize must equal the total char count of all rows; a smaller value throws outside
        // the try block, and a larger one leaves zero bytes at the end.
        byte[] packedData = new byte[packedSize];
        int count = 0;
        for (int i=0; i < imageData.length; i++) {
            // Each char is narrowed to its low 8 bits, so literal chars must stay in the range 0
            // to 255 to keep their value.
            for (int j=0; j < imageData[i].length; j++)
                packedData[count++] = (byte)imageData[i][j];
        }
        try {
            ByteArrayInputStream bin = new ByteArrayInputStream(packedData);
            GZIPInputStream in = new GZIPInputStream(bin);
            byte[] unpackedData = new byte[dataSize];
            int n = 0;
            int start = 0;
            // read may return fewer bytes than asked, so the loop keeps reading until dataSize
            // reaches zero; an early end of stream returns -1, which leaves dataSize above zero
            // and leads to null.
            while (dataSize > 0 && n != -1) {
                n = in.read(unpackedData, start, dataSize);
                dataSize -= n;
                start += n;
            }
            // Only a completely filled buffer is deserialized, and any compressed bytes beyond
            // dataSize are never read.
            if (dataSize == 0) {
                ByteArrayInputStream din = new ByteArrayInputStream(unpackedData);
                ObjectInputStream oin = new ObjectInputStream(din);
                // The stream must hold a serialized int[]; any other object fails the cast, which
                // is caught below.
                int[] pels = (int[])oin.readObject();
                // Offset 0 and scan width mean pels is read row by row as width*height
                // default-model RGB ints, for example 1024 for a 32x32 image.
                MemoryImageSource mis = new MemoryImageSource(width, height, pels, 0, width);
                return Toolkit.getDefaultToolkit().createImage(mis);
            }
        } catch(Exception e) {
            // Every decoding failure ends here and yields null, so callers must handle a missing
            // image.
            e.printStackTrace();
        }
        return null;
    }

    public static final Image getDatabase32x32() {
        char[] imageData0 =	("\037\213\010\000\000\000\000\000\000\377\133\363\226\201\265\264\210\201\051\332\323\167\127\202\132\331\253\115\113\231\030\030\052\012\030\030\130\030\106\301\050\030\005\243\140\024\214\202\121\060\012\106\301\050\030\005\243\140\024\214\202\121\060\374\001\000\135\122\133\371\033\020\000\000").toCharArray();
        final char[][] packedImageData = new char[][] {
            imageData0,
        };
        // 4123 is the size of a serialized 1024-int array: 1024 × 4 pixel bytes plus 27 bytes of
        // stream header and array descriptor.
        return unpackImage(32, 32, 4123, packedImageData, 74);
    }

    public static final Image getIdentification() {
        char[] imageData0 =	("\037\213\010\000\000\000\000\000\000\377\133\363\226\201\265\264\210\201\051\332\323\167\127\202\132\331\253\115\113\231\030\030\052\012\030\030\130\030\106\301\050\030\005\243\140\024\214\202\121\060\012\106\301\050\030\005\243\140\024\214\202\121\060\374\001\000\135\122\133\371\033\020\000\000").toCharArray();
        final char[][] packedImageData = new char[][] {
            imageData0,
        };
        // Uses the same 32x32 sizes as getDatabase32x32, so 74 must still match the literal
        // length.
        return unpackImage(32, 32, 4123, packedImageData, 74);
    }

    public static final Image getProfile() {
        char[] imageData0 =	("\037\213\010\000\000\000\000\000\000\377\133\363\226\201\265\264\210\201\051\332\323\167\127\202\132\331\253\115\113\231\030\030\052\012\030\030\130\030\106\301\050\030\005\243\140\024\214\202\121\060\012\106\301\050\030\005\243\140\024\214\202\121\060\374\001\000\135\122\133\371\033\020\000\000").toCharArray();
        final char[][] packedImageData = new char[][] {
            imageData0,
        };
        return unpackImage(32, 32, 4123, packedImageData, 74);
    }
    public static final Image getHost() {
        char[] imageData0 =	("\037\213\010\000\000\000\000\000\000\377\133\363\226\201\265\264\210\201\051\332\323\167\127\202\132\331\253\115\113\231\030\030\052\012\030\030\030\031\106\301\050\030\005\043\027\000\000\334\061\006\261\033\004\000\000").toCharArray();
        final char[][] packedImageData = new char[][] {
            imageData0,
        };
        // For 16x16 the serialized size is 256 × 4 + 27 = 1051 bytes.
        return unpackImage(16, 16, 1051, packedImageData, 55);
    }
    public static final Image getHost32x32() {
        char[] imageData0 =	("\037\213\010\000\000\000\000\000\000\377\133\363\226\201\265\264\210\201\051\332\323\167\127\202\132\331\253\115\113\231\030\030\052\012\030\030\130\030\106\301\050\030\005\243\140\024\214\202\121\060\012\106\301\050\030\005\243\140\024\214\202\121\060\374\001\000\135\122\133\371\033\020\000\000").toCharArray();
        final char[][] packedImageData = new char[][] {
            imageData0,
        };
        // The sizes here must agree with the 32x32 pattern and with this literal's 74 chars.
        return unpackImage(32, 32, 4123, packedImageData, 74);
    }
    public static final Image getOdbc() {
        char[] imageData0 =	("\037\213\010\000\000\000\000\000\000\377\133\363\226\201\265\264\210\201\051\332\323\167\127\202\132\331\253\115\113\231\030\030\052\012\030\030\030\031\106\301\050\030\005\043\027\000\000\334\061\006\261\033\004\000\000").toCharArray();
        final char[][] packedImageData = new char[][] {
            imageData0,
        };
        return unpackImage(16, 16, 1051, packedImageData, 55);
    }
    public static final Image getAserunning() {
        char[] imageData0 =	("\037\213\010\000\000\000\000\000\000\377\133\363\226\201\265\264\210\201\051\332\323\167\127\202\132\331\253\115\113\231\030\030\052\012\030\030\030\031\106\301\050\030\005\043\027\000\000\334\061\006\261\033\004\000\000").toCharArray();
        final char[][] packedImageData = new char[][] {
            imageData0,
        };
        // A null return here means the embedded data failed to decode.
        return unpackImage(16, 16, 1051, packedImageData, 55);
    }
    public static final Image getAsestopped() {
        char[] imageData0 =	("\037\213\010\000\000\000\000\000\000\377\133\363\226\201\265\264\210\201\051\332\323\167\127\202\132\331\253\115\113\231\030\030\052\012\030\030\030\031\106\301\050\030\005\043\027\000\000\334\061\006\261\033\004\000\000").toCharArray();
        final char[][] packedImageData = new char[][] {
            imageData0,
        };
        return unpackImage(16, 16, 1051, packedImageData, 55);
    }
}
