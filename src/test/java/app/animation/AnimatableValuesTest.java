/*
 * Robolectric tests of the keyframe model. One checks which animation AnimatablePathValue builds
 * for a still point and for a moving one. The other checks how a keyframe with two interpolators
 * maps its frames to progress within a composition.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.view.animation.LinearInterpolator;

import app.animation2.Keyframe;
import app.keyframes.PathKeyframeAnimation;
import app.keyframes.PointKeyframeAnimation;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class AnimatableValuesTest {

    @Test
    public void staticPositionMovesPointToPointElseAlongPath() {
        Keyframe<PointF> still = new Keyframe<>(new PointF(1, 2));
        // Moves from (0,0) to (5,5) over frames 0 to 10 with no composition, unlike the one-point
        // keyframe above.
        Keyframe<PointF> moving = new Keyframe<>(null, new PointF(0, 0), new PointF(5, 5), new LinearInterpolator(), 0f, 10f);

        assertTrue(new AnimatablePathValue(Collections.singletonList(still)).createAnimation() instanceof PointKeyframeAnimation);
        assertTrue(new AnimatablePathValue(Collections.singletonList(moving)).createAnimation() instanceof PathKeyframeAnimation);
    }

    @Test
    public void splitInterpolatorKeyframeEndsAtItsEndFrame() {
        // Frames 10 to 50: about 40 frames long (Lottie ends it just short of 50).
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":10,\"op\":50,\"w\":10,\"h\":10,\"layers\":[]}", null).getValue();
        // Frames 30 to 40 in a composition from 10 to 50 give progress (30-10)/40 = 0.5 and
        // (40-10)/40 = 0.75.
        Keyframe<PointF> keyframe = new Keyframe<>(composition, new PointF(0, 0), new PointF(5, 5),
                new LinearInterpolator(), new LinearInterpolator(), 30f, 40f);

        assertEquals(0.5f, keyframe.getStartProgress(), 0.001f);
        assertEquals(0.75f, keyframe.getEndProgress(), 0.001f);
        // 0.8 lies past the end progress 0.75, so the keyframe does not hold it.
        assertFalse(keyframe.containsProgress(0.8f));
    }
}
