/*
 * Turns a JSON reader's scope stack into a path string starting with "$", writing a bracketed
 * index for array scopes 1 and 2 and a dot plus name for object scopes 3 to 5; other scope values
 * add nothing.
 */
package app.core;

public final class JsonPathBuilder {


    public static String buildPath(int stackSize, int[] stackScopes, String[] stackNames,
                                   int[] stackIndices) {
        StringBuilder path = new StringBuilder();


        path.append('$');

        for (int i = 0; i < stackSize; i++) {
            switch (stackScopes[i]) {
                // array scopes: index in brackets
                case 1:
                case 2:
                    path.append('[').append(stackIndices[i]).append(']');
                break;
                // object scopes: dot and member name
                case 3:
                case 4:
                case 5:
                    path.append('.');
                // A null name still leaves the dot: scopes {1, 3} with index 2 and name "id" give
                // "$[2].id", and with a null name "$[2].".
                if (stackNames[i] != null) {
                    path.append(stackNames[i]);
                }
                break;
            }
        }
        return path.toString();
    }
}
