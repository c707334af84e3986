// Replacement for the support library's item animator: the grid replacement draws no animations.
package unnamed;

public class ItemAnimator {
}
