import org.microemu.app.Headless;

// Starts CardTable once in MicroEmulator's own J2SE device, as org.microemu.app.Headless does, with the
// system class loader so that the tests see the MIDlet's statics; the loop is paused so that tests tick.
public final class Emulator {
    public static CardTable start() throws InterruptedException {
        if (CardTable.game == null) {
            Headless.main(new String[] {"--appclassloader", "system", "CardTable"});
            // Paused at once so the loop never ticks and the tests drive tick themselves. The
            // sleep gives the first frame time to paint. Statics survive between test classes, so
            // startup happens once.
            CardTable.game.paused = true;
            Thread.sleep(300);
        }
        return CardTable.game;
    }
}
