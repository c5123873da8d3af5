/*
 * Checks the reader that a named library opens on its pack: its header fields, the ints of each
 * part, how a payload offset chooses a part, and what a name with no pack leaves behind.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

// cards.0 and cards.1 are one pack of 32 bytes in parts of 20: the header (20, 32), then the ints
// 100, 200, 300 at payload offset 0 and 7, -2, 0x12345678 at offset 12, in the second part.
public class ResourcePackTest {
    /**
     * Builds the library with code 65 and takes its fourth slot as the reader; for a name with no
     * pack that slot is null, and the cast lets null through.
     */
    private static GameEntity reader(String name) {
        return (GameEntity) new GameEntity(CardOps.fromString(name), 65).slots[3];
    }

    @Test
    public void aLibraryOpensItsPackByName() {
        GameEntity reader = reader("cards");
        assertEquals(0, NodeAccess.getInt(0, reader));
        assertEquals(32, NodeAccess.getInt(1, reader));
        // Position starts at 8, just past the two header ints.
        assertEquals(8, NodeAccess.getInt(2, reader));
        assertEquals(20, NodeAccess.getInt(3, reader));
        assertEquals(20, NodeAccess.getInt(4, reader));
        // Code 79 reads the open part's payload: 20 - 8 = 12 bytes, which is three ints.
        GameEntity first = new GameEntity(reader, 79);
        assertEquals(100, NodeAccess.getInt(0, first));
        assertEquals(300, NodeAccess.getInt(2, first));
    }

    @Test
    public void beginReadOpensThePartThatHoldsTheOffset() {
        GameEntity reader = reader("cards");
        // Offset 12 + 8 = byte 20, the start of part 1, so the part index becomes 1 and the part
        // end becomes 32.
        CardOps.beginRead(12, reader);
        assertEquals(1, NodeAccess.getInt(0, reader));
        assertEquals(32, NodeAccess.getInt(3, reader));
        GameEntity ints = new GameEntity(reader, 79);
        assertEquals(7, NodeAccess.getInt(0, ints));
        assertEquals(-2, NodeAccess.getInt(1, ints));
        assertEquals(0x12345678, NodeAccess.getInt(2, ints));
        // Offset 8 maps to byte 16, which is back in part 0.
        CardOps.beginRead(8, reader);
        assertEquals(0, NodeAccess.getInt(0, reader));
        CardOps.beginRead(4, reader);
        // Offset 4 puts the position at 8 + 4 = 12, so the next int read is the second one, 200.
        assertEquals(12, NodeAccess.getInt(2, reader));
        assertEquals(200, CardOps.readInt(reader));
    }

    @Test
    public void aNameWithNoPackLeavesTheReaderWithoutStream() {
        GameEntity reader = reader("gamelib");
        assertNull(reader.slots[3]);
        // With no pack, field 1 stays 0.
        assertEquals(0, NodeAccess.getInt(1, reader));
    }
}
