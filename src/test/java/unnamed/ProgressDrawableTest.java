/*
 * Robolectric test that draws a ProgressDrawable on a canvas that records each drawArc call. It
 * checks the arc drawn at level 50 (its oval, start angle, sweep, stroke width and colour) and
 * that in indeterminate mode the start angle moves forward by the speed on each draw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.galmelix.reverse.video.maker.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressDrawableTest {

    /** records each arc as left, top, right, bottom, start, sweep, stroke width, and its colour */
    private static final class ArcCanvas extends Canvas {
        final List<float[]> arcs = new ArrayList<>();
        final List<Integer> colors = new ArrayList<>();

        @Override
        public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
            // Only arcs are recorded; other drawing calls go to the plain Canvas and are not
            // checked.
            arcs.add(new float[]{oval.left, oval.top, oval.right, oval.bottom, startAngle, sweepAngle,
                    paint.getStrokeWidth()});
            colors.add(paint.getColor());
        }
    }

    @Test
    public void drawsLevelPercentOfARingThatTurnsWhileIndeterminate() {
        ProgressDrawable drawable = new ProgressDrawable(RuntimeEnvironment.getApplication(), R.drawable.progress_ring);
        drawable.setStrokeWidth(5);
        drawable.setRadius(25);
        drawable.setSpeed(5);
        drawable.setBounds(0, 0, 100, 100);
        drawable.setLevel(50);
        ArcCanvas canvas = new ArcCanvas();

        drawable.draw(canvas);
        drawable.setIndeterminate(true);
        drawable.draw(canvas);
        drawable.draw(canvas);

        // A centre of (50, 50) in the 100 by 100 bounds with radius 25 gives the oval 25..75;
        // level 50 gives a 180-degree sweep from -90, so the level is read as a percent of the
        // full ring.
        assertEquals(List.of(25f, 25f, 75f, 75f, -90f, 180f, 5f), asList(canvas.arcs.get(0)));
        assertEquals(0xFFFFC107, (int) canvas.colors.get(0));
        assertEquals(-90f, canvas.arcs.get(1)[4], 0);
        // The first indeterminate draw still starts at -90 and the next at -85, so the angle moves
        // by speed 5 after each draw.
        assertEquals(-85f, canvas.arcs.get(2)[4], 0);
    }

    /**
     * A float[] cannot be boxed by List.of, so the values are copied into a List<Float> for
     * equality with the expected list.
     */
    private static List<Float> asList(float[] values) {
        List<Float> list = new ArrayList<>();
        for (float value : values) {
            list.add(value);
        }
        return list;
    }
}
