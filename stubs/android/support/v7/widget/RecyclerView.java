// Replacement for the support library's RecyclerView: a scrolling grid that creates and binds one
// view per adapter item, in the layout manager's number of columns.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ScrollView;

import unnamed.ItemAnimator;

public class RecyclerView extends ScrollView {
    private final GridLayout grid;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        grid = new GridLayout(context);
        addView(grid);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        grid.setColumnCount(layoutManager.spanCount);
    }

    public void setItemAnimator(ItemAnimator itemAnimator) {
    }

    public void setAdapter(a adapter) {
        grid.removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            w holder = adapter.a(grid, 0);
            adapter.a(holder, position);
            grid.addView(holder.itemView);
        }
    }

    /**
     * the adapter: a() is the item count, a(ViewGroup, int) creates a holder, a(w, int) binds it
     */
    public abstract static class a {
        public abstract int a();

        public abstract w a(ViewGroup parent, int viewType);

        public abstract void a(w holder, int position);
    }

    /**
     * the view holder
     */
    public abstract static class w {
        public final View itemView;

        public w(View itemView) {
            this.itemView = itemView;
        }
    }
}
