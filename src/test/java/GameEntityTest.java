/*
 * Builds entities of every kind in the live emulator game and checks the kind each constructor
 * reports. It also checks the contents of a few kinds: the 52-card deck, a hand taken from a list,
 * the option flags of a settings entity, and the black node that a screen adds under the root.
 * Construction can replace the static root and current node, so the test saves and restores them.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import org.junit.BeforeClass;
import org.junit.Test;

public class GameEntityTest {
    @BeforeClass
    public static void startGame() throws InterruptedException {
        Emulator.start();
    }

    @Test
    public void everyConstructorBuildsItsKind() {
        GameEntity app = CardTable.root();
        GameEntity node = CardTable.currentNode;
        // Kind 42 is left out of the loop and checked on its own just below.
        for (int kind = 0; kind <= 202; kind++) {
            if (kind != 42) {
                assertNotNull("kind " + kind, new GameEntity(kind).slots);
            }
        }
        assertEquals(42, new GameEntity(42).kind);
        // Constructing all these kinds may have replaced the root and current node, so both are
        // put back before the remaining constructors and later tests use them.
        CardTable.mainEntity = app;
        CardTable.currentNode = node;
        // The kinds that this constructor keeps as given. Any other kind passed to it gives 26, as
        // the next assertion shows.
        int[] placed = {3, 5, 17, 19, 24, 49, 53, 66, 70, 79, 94, 109, 113, 120, 137, 140, 158, 181, 187, 199};
        for (int n = 0; n < placed.length; n++) {
            assertEquals(placed[n], new GameEntity(2, 3, placed[n]).kind);
        }
        assertEquals(26, new GameEntity(2, 3, 1).kind);
        int[] owned = {6, 112, 106, 63, 183, 128, 82, 190, 18, 149, 125, 169, 4, 147, 178, 132, 138, 86, 197};
        for (int n = 0; n < owned.length; n++) {
            assertEquals(owned[n], new GameEntity(app, owned[n]).kind);
        }
        // Any kind missing from the owned list gives 110 with this constructor.
        assertEquals(110, new GameEntity(app, 1).kind);
        ByteSeq word = CardOps.fromString("ace");
        GameEntity a = new GameEntity(1);
        assertEquals(98, new GameEntity(new int[] {1, 2, 3, 4, 5}, 98).kind);
        assertEquals(121, new GameEntity(new int[] {1}, 1).kind);
        assertEquals(84, new GameEntity((byte) 1, 84).kind);
        assertEquals(14, new GameEntity((byte) 1, 14).kind);
        assertEquals(195, new GameEntity((byte) 1, 195).kind);
        // Any other kind given to this constructor becomes 202.
        assertEquals(202, new GameEntity((byte) 1, 1).kind);
        assertEquals(32, new GameEntity(word, (byte) 1, 2).kind);
        assertEquals(152, new GameEntity(word, word).kind);
        assertEquals(40, new GameEntity(a, a, a, (byte) 1, 40).kind);
        assertEquals(170, new GameEntity(a, a, a, (byte) 1, 170).kind);
        assertEquals(191, new GameEntity(a, a, a, (byte) 1, 191).kind);
        // The assertion checks the state rather than the kind: these arguments give state 1.
        assertEquals(1, new GameEntity(a, a, a, (byte) 7, 103).state);
        assertEquals(30, new GameEntity(a, a, a, (byte) 1, 1).kind);
        assertEquals(201, new GameEntity(a, a, a, (byte) 1, true, 201).kind);
        assertEquals(30, new GameEntity(a, a, a, (byte) 1, true, 1).kind);
        assertEquals(100, new GameEntity(a, a, a, 100).kind);
        assertEquals(123, new GameEntity(a, a, a, 1).kind);
        assertEquals(35, new GameEntity(a, a, a, 1, true).kind);
        assertEquals(124, new GameEntity(word, word, word, word, word, a, 1).kind);
        assertEquals(201, new GameEntity(a, a, a, (byte) 1, true, 2, 3).kind);
        assertEquals(61, new GameEntity(4, 1).kind);
        assertEquals(171, new GameEntity(1, 2, 3, 171).kind);
        assertEquals(97, new GameEntity(1, 2, 3, 97).kind);
        assertEquals(79, new GameEntity(1, 2, 3, 79).kind);
        assertEquals(80, new GameEntity(1, 2, 3, 1).kind);
        assertEquals(52, new GameEntity(a, a, a, 1, 2, 3, 4).kind);
        assertEquals(36, new GameEntity(word, new GameEntity[2], 1, 2).kind);
        assertEquals(110, new GameEntity(a, true).kind);
        assertEquals(159, new GameEntity(a, a, a, 1, 2).kind);
        assertEquals(87, new GameEntity(a, a, a, word, 1).kind);
        assertEquals(52, new GameEntity(a, a, a, 1, 2, word, 3).kind);
        assertEquals(180, new GameEntity(a, a, a, (byte) 1, 2, 3).kind);
    }

    @Test
    public void theDeckHoldsFiftyTwoDifferentCards() {
        Frame deck = (Frame) new GameEntity(105).slots[1];
        assertEquals(52, deck.length);
        boolean[] seen = new boolean[64];
        for (int n = 0; n < 52; n++) {
            int card = deck.bytes[n];
            // The low four bits stay at 12 or below and only the low six bits are ever set, so the
            // deck holds up to 13 values in each of four groups, and the seen array rejects any
            // repeat.
            assertTrue((card & 15) <= 12);
            assertEquals(0, card & ~0x3F);
            assertFalse(seen[card]);
            seen[card] = true;
        }
    }

    @Test
    public void aHandTakesFourConsecutiveElementsOfAList() {
        // A 6-element list; every element is replaced below with a new entity so each can be told
        // apart.
        GameEntity list = new GameEntity(6, 118);
        for (int n = 0; n < 6; n++) {
            ((Vector) list.slots[1]).setElementAt(new GameEntity(2, 3, n), n);
        }
        // With start 1, the hand holds elements 1 to 4 of the list, stored in reverse order from
        // slot 11 down to slot 8.
        GameEntity hand = new GameEntity(list, 1, 0);
        assertSame(NodeAccess.elementAt(1, list), hand.slots[11]);
        assertSame(NodeAccess.elementAt(2, list), hand.slots[10]);
        assertSame(NodeAccess.elementAt(3, list), hand.slots[9]);
        assertSame(NodeAccess.elementAt(4, list), hand.slots[8]);
    }

    @Test
    public void settingsEnableTheirOptions() {
        GameEntity settings = new GameEntity(72);
        // A fresh settings entity turns options 8 and 2 on and 3 and 0 off whatever the default
        // is, while a null settings entity gives back the default.
        assertTrue(Actions.isEnabled(false, (byte) 8, settings));
        assertTrue(Actions.isEnabled(false, (byte) 2, settings));
        assertFalse(Actions.isEnabled(true, (byte) 3, settings));
        assertFalse(Actions.isEnabled(true, (byte) 0, settings));
        assertTrue(Actions.isEnabled(true, (byte) 0, null));
    }

    @Test
    public void aScreenPutsAShownBlackNodeUnderTheApplication() {
        GameEntity context = CardTable.renderContext;
        NodeAccess.setCount(3, 0, context);
        Vector children = (Vector) CardTable.root().slots[1];
        int before = children.size();
        // Each screen adds two children under the root. The last of them is a shown black node
        // covering the whole viewport.
        new GameEntity(16);
        assertEquals(before + 2, children.size());
        GameEntity colour = (GameEntity) children.lastElement();
        assertEquals(1, colour.state);
        assertEquals(0, ((short[]) colour.slots[2])[0] | ((short[]) colour.slots[2])[1] | ((short[]) colour.slots[2])[2]);
        short[] viewport = CardOps.readRect(context);
        assertEquals(viewport[2], colour.timer);
        assertEquals(viewport[3], colour.limit);
        // The screen also queued its node's rectangle, so the newest entry in the width array
        // (slot 6) and height array (slot 3) matches the node's size. The count is reset
        // afterwards so no repaint stays pending.
        int last = NodeAccess.getCount(3, context) - 1;
        assertEquals(colour.timer, ((short[]) context.slots[6])[last]);
        assertEquals(colour.limit, ((short[]) context.slots[3])[last]);
        NodeAccess.setCount(3, 0, context);
    }
}
