/*
 * Tests run against one game started in the emulator with its loop paused, so each test calls tick
 * itself and controls exactly when events are applied. settle clears the full-repaint phase and
 * the pending counts so a test starts with nothing queued. paint renders the pending frame into an
 * image after colouring the scene's last node red, so red pixels show exactly which areas were
 * repainted.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.device.DeviceFactory;

public class CardTableTest {
    private static CardTable game;
    private static GameEntity context;

    @BeforeClass
    public static void startGame() throws InterruptedException {
        game = Emulator.start();
        context = CardTable.renderContext;
    }

    /**
     * The node whose colour paint switches to red and back to black.
     */
    private static GameEntity colourNode() {
        return (GameEntity) ((Vector) CardTable.getRootModel().slots[1]).lastElement();
    }

    private static void settle() {
        // Phase 1 and zero counts mean there is no full repaint, no pending clear and no queued
        // rectangle.
        context.phase = 1;
        NodeAccess.setCount(0, 0, context);
        NodeAccess.setCount(3, 0, context);
    }

    // Paints the pending frame into a white image, the scene's colour node red.
    private static Image paint() {
        Image image = Image.createImage(game.canvas.getWidth(), game.canvas.getHeight());
        Graphics g = image.getGraphics();
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        // Turned red only for this paint and then set back to 0, so other tests still see black.
        CardOps.applyCode(CardOps.encode(255, 0, 0), colourNode());
        game.canvas.paint(g);
        CardOps.applyCode(0, colourNode());
        return image;
    }

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void theMidletShowsItsCanvasFullScreenAndPaintsTheFirstFrame() {
        assertSame(game.canvas, Display.getDisplay(game).getCurrent());
        assertEquals(DeviceFactory.getDevice().getDeviceDisplay().getFullWidth(), game.canvas.getWidth());
        assertEquals(DeviceFactory.getDevice().getDeviceDisplay().getFullHeight(), game.canvas.getHeight());
        short[] viewport = CardOps.readRect(context);
        assertEquals(game.canvas.getWidth(), viewport[2]);
        assertEquals(game.canvas.getHeight(), viewport[3]);
        // After the first frame has been painted, no clear is pending any more.
        assertEquals(0, NodeAccess.getCount(0, context));
    }

    @Test
    public void paintMergesNearRectanglesAndDrawsEachRegionClipped() {
        settle();
        // The first and third rectangles lie 20 pixels apart horizontally and overlap vertically,
        // while the second is far away.
        CardTable.placeRectangle((short) 10, (short) 10, (short) 20, (short) 20, context);
        CardTable.placeRectangle((short) 100, (short) 100, (short) 10, (short) 10, context);
        CardTable.placeRectangle((short) 30, (short) 12, (short) 20, (short) 20, context);
        Image image = paint();
        assertEquals(0xFF0000, pixel(image, 10, 10));
        assertEquals(0xFF0000, pixel(image, 49, 31));
        // (45, 10) lies in neither of the first and third rectangles but inside their joint
        // bounding box from 10,10 to 49,31, which shows the two were merged into one region.
        assertEquals(0xFF0000, pixel(image, 45, 10));
        assertEquals(0xFFFFFF, pixel(image, 9, 9));
        assertEquals(0xFFFFFF, pixel(image, 60, 60));
        assertEquals(0xFF0000, pixel(image, 105, 105));
        // (110, 110) is just outside the 10 by 10 rectangle at 100,100, so the clip holds at its
        // edge.
        assertEquals(0xFFFFFF, pixel(image, 110, 110));
        // Painting uses up the queued rectangles.
        assertEquals(0, NodeAccess.getCount(3, context));
    }

    @Test
    public void phaseZeroRepaintsTheWholeViewportAndAPendingClearFillsItBlack() {
        settle();
        // Phase 0 repaints the whole viewport, so both corners turn red without any rectangle
        // being queued.
        context.phase = 0;
        Image image = paint();
        assertEquals(0xFF0000, pixel(image, 0, 0));
        assertEquals(0xFF0000, pixel(image, image.getWidth() - 1, image.getHeight() - 1));
        context.phase = 1;
        // A pending clear (count 0 at 1) wins over the red node and leaves the corners black, and
        // painting resets the count.
        NodeAccess.setCount(0, 1, context);
        image = paint();
        assertEquals(0, pixel(image, 0, 0));
        assertEquals(0, pixel(image, image.getWidth() - 1, image.getHeight() - 1));
        assertEquals(0, NodeAccess.getCount(0, context));
    }

    @Test
    public void keysAndPointerReachTheApplicationThroughTheQueue() {
        GameEntity app = CardTable.root();
        // The key reaches int 1 of the root only when tick empties the queue.
        game.canvas.keyPressed(-6);
        CardTable.tick(game);
        assertEquals(-6, NodeAccess.getInt(1, app));
        game.canvas.keyReleased(-6);
        game.canvas.pointerPressed(5, 6);
        CardTable.tick(game);
        // A release followed by a pointer press clears the key value to 0 within a single tick.
        assertEquals(0, NodeAccess.getInt(1, app));
        short[] pointer = (short[]) app.slots[2];
        assertEquals(5, pointer[0]);
        assertEquals(6, pointer[1]);
        // The third pointer short is 1 while pressed or dragged and 0 after release.
        assertEquals(1, pointer[2]);
        game.canvas.pointerDragged(7, 8);
        CardTable.tick(game);
        assertEquals(7, pointer[0]);
        assertEquals(1, pointer[2]);
        game.canvas.pointerReleased(9, 10);
        CardTable.tick(game);
        assertEquals(10, pointer[1]);
        assertEquals(0, pointer[2]);
    }

    @Test
    public void aResizeSetsTheViewportAndRepaintsAllOfIt() {
        settle();
        CardTable.painted = false;
        // tick applies the resize, repaints the whole new viewport and, once painted, returns to
        // phase 1.
        game.canvas.sizeChanged(100, 80);
        CardTable.tick(game);
        short[] viewport = CardOps.readRect(context);
        assertEquals(100, viewport[2]);
        assertEquals(80, viewport[3]);
        assertTrue(CardTable.painted);
        assertEquals(1, context.phase);
        assertEquals(0, NodeAccess.getCount(0, context));
        // Restores the real size so later tests paint the full canvas.
        game.canvas.sizeChanged(game.canvas.getWidth(), game.canvas.getHeight());
        CardTable.tick(game);
    }

    @Test
    public void hidingTicksOnceAndPausesAndShowingResumesAndRepaints() {
        settle();
        game.canvas.keyPressed(53);
        // Hiding runs one tick before pausing, which is why the key queued just before shows up in
        // the root.
        game.canvas.hideNotify();
        assertEquals(53, NodeAccess.getInt(1, CardTable.root()));
        assertTrue(game.paused);
        CardTable.painted = false;
        // Showing clears paused and repaints, and the next hide ticks once more, so painted and
        // phase 1 prove a frame was drawn.
        game.canvas.showNotify();
        assertFalse(game.paused);
        game.canvas.hideNotify();
        assertTrue(CardTable.painted);
        assertEquals(1, context.phase);
    }
}
