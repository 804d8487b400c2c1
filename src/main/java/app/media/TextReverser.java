/*
 * Applies hx0pjxPxPx_2 transforms around a character reversal. encodeReversed applies x3mP3xh,
 * reverses the text, then applies x3mP3xh again. decodeReversed applies Q0phxh, reverses the text,
 * then returns x30QjQ2 of the bytes.
 */
package app.media;

import com.blankj.utilcode.util.hx0pjxPxPx_2;

/**
 * Reverses text between two encoding passes.
 */
public class TextReverser {

    public static String encodeReversed(String text) {
        byte[] encoded = hx0pjxPxPx_2.x3mP3xh(text);
        StringBuilder txt = new StringBuilder(new String(encoded));
        txt = txt.reverse();
        byte[] reEncoded = hx0pjxPxPx_2.x3mP3xh(txt.toString());
        return new String(reEncoded);
    }


    public static String decodeReversed(String encoded) {
        byte[] decodedBytes = hx0pjxPxPx_2.Q0phxh(encoded);
        StringBuilder txt = new StringBuilder(new String(decodedBytes));
        txt = txt.reverse();
        String reversed = txt.toString();
        return hx0pjxPxPx_2.x30QjQ2(reversed.getBytes());
    }


}
