/*
 * Static helpers called with entities and byte sequences. They cover decimal encoding of ints into
 * a byte buffer, comparing byte sequences up to their first zero, looking up option flags with a
 * fallback when there are no settings, and small setters that fill fixed slots or int indexes of a
 * GameEntity. The int setters go through NodeAccess, so they need the entity's kind to have been
 * given to CardOps.init first.
 */
import java.util.Vector;

public final class Actions {
    /**
     * Writes the digits of n into the end of buf and returns the index of the first written byte;
     * the text runs from that index to buf.length. For example, n = -305 in a 12-byte buffer puts
     * '5', '0', '3' at 11, 10, 9 and '-' at 8, and returns 8. buf needs room for 11 bytes when n
     * is Integer.MIN_VALUE.
     */
    public static int encodeInt(byte[] buf, int n) {
        int i = buf.length;
        int rest = n;
        // do-while so that n = 0 still writes one '0'.
        do {
            int digit = rest % 10;
            i--;
            // The remainder keeps the sign of a negative n, so it is flipped per digit; n itself
            // is never negated, which would overflow for Integer.MIN_VALUE.
            buf[i] = (byte) ('0' + (digit < 0 ? -digit : digit));
            rest = rest / 10;
        } while (rest != 0);
        if (n < 0) {
            i--;
            buf[i] = (byte) '-';
        }
        return i;
    }

    public static boolean sameBytes(ByteSeq other, ByteSeq s) {
        // Both sequences are measured only up to their first zero byte, so {'a','c','e',0,'z'}
        // matches {'a','c','e'}.
        int length = NodeAccess.significantLength(s.data);
        if (NodeAccess.significantLength(other.data) != length) {
            return false;
        }
        for (int n = 0; n < length; n++) {
            if (other.data[n] != s.data[n]) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEnabled(boolean dflt, byte i, GameEntity settings) {
        // With no settings entity, the caller's default decides.
        if (settings == null) {
            return dflt;
        }
        // Any non-zero entry at index i of the int array in slot 1 counts as enabled, and i must
        // lie inside that array.
        return ((int[]) settings.slots[1])[i] != 0;
    }

    public static void onStateChanged(GameEntity e) {
        CardOps.refresh(e);
    }

    public static void initList(GameEntity e) {
        e.slots[1] = new Vector();
    }

    public static void initPanel(GameEntity e) {
        e.slots[1] = new Vector();
    }

    public static void initText(ByteSeq t, byte b, int a, boolean on, GameEntity e) {
        e.slots[1] = new ByteSeq(t);
        NodeAccess.setInt(0, b, e);
        NodeAccess.setInt(1, a, e);
        NodeAccess.setInt(2, on ? 1 : 0, e);
    }

    public static void initWithValues(int[] v, GameEntity e) {
        // Finds the int array through the slot that CardOps.init recorded for this entity's kind.
        int[] ints = (int[]) e.slots[CardOps.intSlots[e.kind]];
        // Copies only as many values as both arrays hold, so extra values are dropped and missing
        // ones leave the old entries.
        for (int n = 0; n < v.length && n < ints.length; n++) {
            ints[n] = v[n];
        }
    }

    public static void place(int a, int b, GameEntity e) {
        NodeAccess.setInt(0, a, e);
        NodeAccess.setInt(1, b, e);
    }

    public static void bindSource(GameEntity src, GameEntity e) {
        e.slots[3] = src;
    }

    public static void attach(GameEntity owner, GameEntity part) {
        part.slots[3] = owner;
    }

    public static int currentMode() {
        return CardTable.mode;
    }

    public static void openResource(GameEntity lib) {
        lib.slots[3] = new GameEntity((ByteSeq) lib.slots[1], 69);
    }

    public static void releaseNode(GameEntity model) {
        // notifyAll needs the model's monitor. This wakes CardTable.tick, which waits on the same
        // model for at most 200 ms after asking for a repaint.
        synchronized (model) {
            model.notifyAll();
        }
    }

    public static void restoreClip(short x, short y, short w, short h, GameEntity ctx) {
        // Stores the rectangle on ctx, where NodeAccess.drawTree reads it for every node it draws,
        // and also applies it straight to the Graphics in slot 8.
        NodeAccess.setClipRect(x, y, w, h, ctx);
        CardOps.setClip(x, y, w, h, ctx);
    }
}
