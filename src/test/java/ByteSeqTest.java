/*
 * Checks the ByteSeq constructors for numbers, byte arrays and slices, and its equals. Every check
 * reads the text only up to the first zero byte, through NodeAccess.significantLength, which is
 * how the main code measures byte sequences.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ByteSeqTest {
    private static String text(ByteSeq s) {
        return new String(s.data, 0, NodeAccess.significantLength(s.data));
    }

    @Test
    public void numbersBecomeTheirDecimalDigits() {
        assertEquals("0", text(new ByteSeq(0)));
        assertEquals("40213", text(new ByteSeq(40213)));
        // The most negative int, whose negation would overflow, still gives all of its digits.
        assertEquals("-2147483648", text(new ByteSeq(Integer.MIN_VALUE)));
        assertEquals("-32768", text(new ByteSeq(Short.MIN_VALUE)));
        assertEquals("-7", text(new ByteSeq((byte) -7)));
        // Two digits are followed by a terminating zero at index 2.
        assertEquals(0, new ByteSeq(12).data[2]);
    }

    @Test
    public void bytesStopAtTheFirstZeroAndSlicesCopyTheirRange() {
        ByteSeq word = new ByteSeq(new byte[] {'a', 'c', 'e', 0, 'x'});
        assertEquals("ace", text(word));
        // A slice starting at 1 with length 2 takes "ce" from the word.
        assertEquals("ce", text(new ByteSeq(word, 1, 2)));
        assertEquals("ace", text(new ByteSeq(word)));
    }

    @Test
    public void equalsComparesOnlySignificantBytes() {
        ByteSeq ace = new ByteSeq(new byte[] {'a', 'c', 'e'});
        // Bytes after the first zero do not take part in equality.
        assertTrue(ace.equals(new ByteSeq(new byte[] {'a', 'c', 'e', 0, 'z'})));
        assertFalse(ace.equals(new ByteSeq(new byte[] {'a', 'c'})));
        assertFalse(ace.equals(new ByteSeq(new byte[] {'a', 'c', 'f'})));
        // An object that is not a ByteSeq, even a String with the same letters, is never equal.
        assertFalse(ace.equals("ace"));
    }
}
