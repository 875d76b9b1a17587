/*
 * Feeds small animation JSON snippets through the shape, font-character and animatable-value
 * parsers and checks the models they build. Each snippet is read by the app's JsonReader wrapped
 * around the Lottie moshi reader. A composition reset before each test spans frames 0 to 100 at 30
 * fps, so keyframe progress maps straight onto frames. The parsers also record dash patterns and
 * warnings on that composition.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.GradientType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.Collections;

import okio.Okio;

/** Animation-JSON parsing into the shape models, and keyframe interpolation. */
@RunWith(RobolectricTestRunner.class)
public class LibAnimationJsonTest {

    /**
     * A closed three-vertex path with zero tangents, also reused inside the font-character test's
     * group.
     */
    private static final String PATH = "{\"ty\":\"sh\",\"nm\":\"edge\",\"ind\":1,\"ks\":{\"a\":0,\"k\":"
            + "{\"i\":[[0,0],[0,0],[0,0]],\"o\":[[0,0],[0,0],[0,0]],\"v\":[[0,0],[10,0],[10,10]],\"c\":true}}}";

    private LottieComposition composition;

    @Before
    public void setUp() {
        composition = new LottieComposition();
        // Sets bounds of 100x100, start frame 0, end frame 100 and 30 fps, with empty layers,
        // precomps, images, characters, fonts and markers.
        composition.init(new Rect(0, 0, 100, 100), 0, 100, 30, Collections.emptyList(),
                new LongSparseArray<>(), Collections.emptyMap(), Collections.emptyMap(),
                new SparseArrayCompat<>(), Collections.emptyMap(), Collections.emptyList());
    }

    private static JsonReader reader(String json) {
        return new JsonReader(com.airbnb.lottie.parser.moshi.JsonReader.of(
                Okio.buffer(Okio.source(new ByteArrayInputStream(json.getBytes())))));
    }

    @Test
    public void polystarParsesIntoItsModel() throws Exception {
        ShapePolystar star = (ShapePolystar) ShapeParser.parse(reader("{\"ty\":\"sr\",\"nm\":\"star\",\"sy\":1,"
                + "\"pt\":{\"a\":0,\"k\":5},\"p\":{\"a\":0,\"k\":[10,20]},\"r\":{\"a\":0,\"k\":45},"
                + "\"or\":{\"a\":0,\"k\":30},\"ir\":{\"a\":0,\"k\":15},\"xx\":3}"), composition);
        assertEquals("star", star.getName());
        // sy 1 gives a star, and the unknown key xx is skipped without failing the parse.
        assertEquals(ShapePolystar.Type.STAR, star.getType());
        assertEquals(5f, star.getPoints().getKeyframes().get(0).startValue, 0f);
        assertEquals(45f, star.getRotation().getKeyframes().get(0).startValue, 0f);
        assertEquals(new PointF(10, 20), star.getPosition().getKeyframes().get(0).startValue);
        // There is no is key, so inner roundedness stays null.
        assertNull(star.getInnerRoundedness());
    }

    @Test
    public void gradientStrokeParsesIntoItsModel() throws Exception {
        GradientStrokeData stroke = (GradientStrokeData) ShapeParser.parse(reader("{\"ty\":\"gs\",\"nm\":\"g\","
                + "\"g\":{\"p\":2,\"k\":{\"a\":0,\"k\":[0,1,0,0,1,0,0,1]}},\"o\":{\"a\":0,\"k\":80},\"t\":2,"
                + "\"s\":{\"a\":0,\"k\":[0,0]},\"e\":{\"a\":0,\"k\":[100,0]},\"w\":{\"a\":0,\"k\":4},"
                + "\"lc\":2,\"lj\":3,\"ml\":4,\"d\":[{\"n\":\"d\",\"v\":{\"a\":0,\"k\":6}}]}"), composition);
        // t 2 gives a radial gradient, and p 2 reads the eight numbers as two colour stops.
        assertEquals(GradientType.RADIAL, stroke.gradientType);
        assertEquals(2, stroke.gradientColor.keyframes.get(0).startValue.getSize());
        assertEquals(80, (int) stroke.opacity.keyframes.get(0).startValue);
        // lc 2 and lj 3 map to ROUND caps and BEVEL joins.
        assertEquals(ShapeStroke.LineCap.ROUND, stroke.capType);
        assertEquals(ShapeStroke.LineJoin.BEVEL, stroke.joinType);
        // A lone dash is repeated as the gap.
        assertEquals(2, stroke.lineDashPattern.size());
        // Parsing a dash also flags the composition.
        assertTrue(composition.hasDashPattern());
    }

    @Test
    public void shapePathParsesIntoItsModel() throws Exception {
        ShapePathModel path = (ShapePathModel) ShapeParser.parse(reader(PATH), composition);
        assertEquals("edge", path.getName());
        com.airbnb.lottie.model.content.ShapeData outline = path.getShapePath().keyframes.get(0).startValue;
        // Gives one curve between each pair of vertices plus the closing curve, so 3 curves for 3
        // vertices.
        assertEquals(3, outline.getCurves().size());
        assertTrue(outline.isClosed());
    }

    @Test
    public void fontCharacterParsesWithItsShapeGroups() throws Exception {
        FontCharacter character = FontCharacterParser.parse(reader("{\"ch\":\"AB\",\"size\":12,\"w\":7.5,"
                + "\"style\":\"Regular\",\"fFamily\":\"Arial\",\"data\":{\"shapes\":[{\"ty\":\"gr\","
                + "\"nm\":\"A\",\"it\":[" + PATH + ",{\"ty\":\"zz\"}]}]}}"), composition);
        // Only the first character of ch is kept, so AB becomes A.
        assertEquals('A', character.character);
        assertEquals(7.5, character.width, 0);
        assertEquals("Arial", character.fontFamily);
        // The unknown item is dropped from the group.
        assertEquals(1, character.shapes.get(0).items.size());
        // The path inside the group parses as a ShapePathModel, as it does at top level.
        assertTrue(character.shapes.get(0).items.get(0) instanceof ShapePathModel);
    }

    @Test
    public void keyframesInterpolateAndHold() throws Exception {
        KeyframeAnimation<Integer, Integer> opacity = AnimatableValueParser.parseInteger(reader(
                "{\"a\":1,\"k\":[{\"t\":0,\"s\":[0],\"e\":[100]},{\"t\":50,\"s\":[100],\"h\":1},{\"t\":100}]}"),
                composition).createAnimation();
        // Progress 0.25 is frame 25, halfway from t 0 to t 50, so the value between 0 and 100 is
        // 50.
        opacity.setProgress(0.25f);
        assertEquals(50, (int) opacity.getValue());
        // Progress 0.75 is frame 75, inside the hold keyframe that starts at t 50 and keeps 100
        // until t 100.
        opacity.setProgress(0.75f);
        assertEquals(100, (int) opacity.getValue());
    }

    @Test
    public void mergePathsWarnsOnTheComposition() throws Exception {
        ShapeParser.parse(reader("{\"ty\":\"mm\",\"mm\":1}"), composition);
        // Merge paths add one warning to the composition, and the parse still returns normally.
        assertEquals(1, composition.getWarnings().size());
    }
}
