/*
 * Reads the fields of a merge paths object: a name, a mode and a hidden flag. The reader must
 * already be inside the object, because this code calls neither beginObject nor endObject. The
 * caller opens and closes the object.
 */
package app.core;

import com.airbnb.lottie.model.content.MergePaths;

/**
 * Reads a merge paths item ("mm") after its type: name, mode (lottie's MergePathsMode ids).
 */
public final class MergePathsParser {

    private static final JsonReader.NameSelector NAMES = JsonReader.NameSelector.of("nm", "mm", "hd");

    /** Paths merged by a boolean operation. */
    public static final class MergePathsModel implements ContentModel {
        public final String name;
        public final MergePaths.MergePathsMode mode;
        public final boolean hidden;

        MergePathsModel(String name, MergePaths.MergePathsMode mode, boolean hidden) {
            this.name = name;
            this.mode = mode;
            this.hidden = hidden;
        }
    }

    private MergePathsParser() {
    }

    public static MergePathsModel parse(JsonReader reader) throws JsonParseException {
        String name = null;
        MergePaths.MergePathsMode mode = null;
        boolean hidden = false;
        // A key that is absent keeps its default, so the name and mode stay null and hidden stays
        // false.
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    name = reader.nextString();
                    break;
                case 1:
                    // The numeric mode id is mapped through lottie's MergePathsMode.forId.
                    mode = MergePaths.MergePathsMode.forId(reader.nextInt());
                    break;
                case 2:
                    hidden = reader.nextBoolean();
                    break;
                default:
                    // Unknown keys are consumed as a name and then a value, so the loop stays
                    // aligned.
                    reader.skipName();
                    reader.skipValue();
            }
        }
        return new MergePathsModel(name, mode, hidden);
    }
}
