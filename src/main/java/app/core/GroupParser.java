package app.core;

import com.airbnb.lottie.LottieComposition;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a shape group ("gr") after its type: name, hidden flag and its items ("it").
 */
public final class GroupParser {

    private static final JsonReader.NameSelector NAMES = JsonReader.NameSelector.of("nm", "hd", "it");

    private GroupParser() {
    }

    public static ShapeGroup parse(JsonReader reader, LottieComposition composition) throws JsonParseException {
        String name = null;
        boolean hidden = false;
        List<ContentModel> items = new ArrayList<>();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    hidden = reader.nextBoolean();
                    break;
                case 2:
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ContentModel item = ShapeParser.parse(reader, composition);
                        if (item != null) {
                            items.add(item);
                        }
                    }
                    reader.endArray();
                    break;
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new ShapeGroup(name, items, hidden);
    }
}
