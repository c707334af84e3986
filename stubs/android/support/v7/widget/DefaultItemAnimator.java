// Replacement for the support library's item animator: the grid replacement draws no animations.
package android.support.v7.widget;

public class DefaultItemAnimator {
}
