/**
 * Declares a final, memberless class that cannot be subclassed and carries no state.
 */
public final class Branch {
}
