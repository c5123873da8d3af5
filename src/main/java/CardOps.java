/*
 * Builds and fills GameEntity slot layouts and ByteSeq contents, and handles colours, the
 * dirty-rectangle refresh, reading a resource pack and the Graphics held by the render context.
 * init records, per kind, which slot holds the short array and which holds the int array;
 * NodeAccess.getInt/setInt and setShort rely on those tables. readInt and beginRead share the open
 * stream in slot 3 and the position ints of the pack entity, so beginRead has to position the
 * stream before readInt pulls values from it.
 */
import java.io.IOException;
import java.io.InputStream;
import javax.microedition.lcdui.Graphics;

public final class CardOps {
    // The slot of each kind's int array and short array, recorded by init.
    static final byte[] intSlots = new byte[256];
    /**
     * Indexed by kind, so a kind must be under 256. All entities of one kind share the entry, and
     * the most recent init for that kind wins.
     */
    static final byte[] shortSlots = new byte[256];

    /**
     * Passing -1 for a slot leaves that slot null. Only the short and int slot positions are
     * recorded, not the extra byte slot.
     */
    public static void init(short kind, int slotCount, int shortCount, int shortSlot, int intCount, int intSlot, int extraCount, int extraSlot, GameEntity e) {
        e.slots = new Object[slotCount];
        if (shortSlot != -1) {
            e.slots[shortSlot] = new short[shortCount];
        }
        if (intSlot != -1) {
            e.slots[intSlot] = new int[intCount];
        }
        if (extraSlot != -1) {
            e.slots[extraSlot] = new byte[extraCount];
        }
        e.kind = kind;
        CardOps.shortSlots[kind] = (byte) shortSlot;
        CardOps.intSlots[kind] = (byte) intSlot;
    }

    public static void init(byte[] src, int start, int len, ByteSeq s) {
        // Takes one byte more than len so the copy ends with a zero terminator. For example, len 3
        // gives a 4-byte array whose last byte is 0.
        s.data = new byte[len + 1];
        System.arraycopy(src, start, s.data, 0, len);
        s.data[len] = 0;
    }

    public static ByteSeq fromString(String text) {
        return new ByteSeq(text.getBytes());
    }

    public static ByteSeq fromChar(byte c) {
        return new ByteSeq(new byte[] {c});
    }

    public static void setShort(int i, short v, GameEntity e) {
        ((short[]) e.slots[CardOps.shortSlots[e.kind]])[i] = v;
    }

    public static void clearMarks(GameEntity e) {
        boolean[] first = (boolean[]) e.slots[1];
        boolean[] second = (boolean[]) e.slots[2];
        for (int n = 0; n < first.length; n++) {
            first[n] = false;
        }
        for (int n = 0; n < second.length; n++) {
            second[n] = false;
        }
    }

    public static void clearCounts(GameEntity e) {
        int[] counts = (int[]) e.slots[3];
        for (int n = 0; n < counts.length; n++) {
            counts[n] = 0;
        }
    }

    public static short[] layoutOf(GameEntity settings) {
        short[] size = CardTable.viewportSize(CardTable.renderContext);
        return new short[] {0, 0, size[0], size[1]};
    }

    /**
     * Packs three 0..255 parts as 0xRRGGBB; encode(255, 0, 0) is 0xFF0000. A part above 255 spills
     * into the next field, so encode(0, 256, 0) equals encode(1, 0, 0).
     */
    public static int encode(int r, int g, int b) {
        return (r << 16) | (g << 8) | b;
    }

    /**
     * Reverses encode into the entity's three colour shorts in slot 2. 0xFF0000 becomes {255, 0,
     * 0}.
     */
    public static void applyCode(int rgb, GameEntity e) {
        short[] colour = (short[]) e.slots[2];
        colour[0] = (short) ((rgb >> 16) & 255);
        colour[1] = (short) ((rgb >> 8) & 255);
        colour[2] = (short) (rgb & 255);
    }

    public static void refresh(GameEntity e) {
        CardTable.placeRectangle(e.index, e.direction, e.timer, e.limit, CardTable.renderContext);
    }

    public static void initButton(GameEntity a, GameEntity b, GameEntity c, byte kind, boolean on, int n, GameEntity e) {
        NodeAccess.initControl(a, b, c, kind, on, e);
        NodeAccess.setInt(1, n, e);
    }

    public static void inherit(GameEntity owner, GameEntity e) {
        e.slots[0] = owner;
    }

    /**
     * Stores e in the first empty cell of the target's array. If every cell is taken, e is not
     * stored, but int 0 of the target is still set to kind.
     */
    public static void connect(GameEntity target, int kind, GameEntity e) {
        GameEntity[] cells = (GameEntity[]) target.slots[1];
        for (int n = 0; n < cells.length; n++) {
            if (cells[n] == null) {
                cells[n] = e;
                break;
            }
        }
        NodeAccess.setInt(0, kind, target);
    }

    public static void setRule(int k, int v, GameEntity app) {
        ((int[]) app.slots[3])[k] = v;
    }

    public static GameEntity activeScreen() {
        return (GameEntity) CardTable.mainEntity.slots[6];
    }

    /**
     * Fills the 4-byte buffer in slot 1 from the stream in slot 3, looping because a read may
     * return fewer bytes. An early end becomes a RuntimeException.
     */
    public static int readInt(GameEntity e) {
        byte[] buf = (byte[]) e.slots[1];
        InputStream in = (InputStream) e.slots[3];
        try {
            int got = 0;
            while (got < 4) {
                int n = in.read(buf, got, 4 - got);
                if (n < 0) {
                    throw new IOException("end of pack");
                }
                got += n;
            }
        } catch (IOException ex) {
            throw new RuntimeException(ex.toString());
        }
        // Big-endian. The bytes 0x00 0x00 0x01 0x02 give 258.
        return (buf[0] & 255) << 24 | (buf[1] & 255) << 16 | (buf[2] & 255) << 8 | buf[3] & 255;
    }

    /**
     * Positions the pack at offset + 8. The pack is split into resources of int 4 bytes each. Int
     * 0 is the open part, ints 2 and 3 are the current position and the end of that part, and int
     * 1 is the total size.
     */
    public static void beginRead(int offset, GameEntity e) {
        int target = 8 + offset;
        int partSize = NodeAccess.getInt(4, e);
        int part = target / partSize;
        // A stream can only move forward, so it is reopened when the target lies in another part
        // or behind the current position.
        if (part != NodeAccess.getInt(0, e) || target < NodeAccess.getInt(2, e)) {
            try {
                ((InputStream) e.slots[3]).close();
            } catch (IOException ex) {
            }
            NodeAccess.openStream(part, e);
            // A freshly opened part starts at part * partSize. For example, offset 100 with
            // partSize 50 gives target 108 and part 2, which starts at 100, so 8 bytes are then
            // skipped.
            NodeAccess.setInt(2, part * partSize, e);
            NodeAccess.setInt(3, Math.min((part + 1) * partSize, NodeAccess.getInt(1, e)), e);
        }
        InputStream in = (InputStream) e.slots[3];
        try {
            long left = target - NodeAccess.getInt(2, e);
            // skip may move less than asked, so it is repeated. A skip of zero bytes is treated as
            // the end of the pack.
            while (left > 0) {
                long skipped = in.skip(left);
                if (skipped <= 0) {
                    throw new IOException("end of pack");
                }
                left -= skipped;
            }
        } catch (IOException ex) {
            throw new RuntimeException(ex.toString());
        }
        NodeAccess.setInt(2, target, e);
    }

    /**
     * Gives the render context its rectangle buffers: 16 area ints in slot 1, the 4-short viewport
     * in slot 2, and four 16-entry short arrays in slots 3 to 6, which CardTable.placeRectangle
     * fills with h, x, y and w.
     */
    public static void setupSlots(GameEntity ctx) {
        ctx.slots[1] = new int[16];
        ctx.slots[2] = new short[4];
        for (int n = 3; n <= 6; n++) {
            ctx.slots[n] = new short[16];
        }
        // Count 0 starts at 1 and count 3, the number of placed rectangles, starts at 0. The tests
        // show that a count 0 of 1 fills the next painted frame black.
        NodeAccess.setCount(0, 1, ctx);
        NodeAccess.setCount(2, 32 * 32, ctx);
        NodeAccess.setCount(3, 0, ctx);
    }

    public static short[] readRect(GameEntity ctx) {
        return (short[]) ctx.slots[2];
    }

    public static void setClip(short x, short y, short w, short h, GameEntity ctx) {
        ((Graphics) ctx.slots[8]).setClip(x, y, w, h);
    }

    public static void setColor(short r, short g, short b, GameEntity ctx) {
        ((Graphics) ctx.slots[8]).setColor(r, g, b);
    }

    public static short[] newColor(int r, int g, int b) {
        return new short[] {(short) r, (short) g, (short) b};
    }
}
