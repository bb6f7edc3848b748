/*
 * Turns an Integer index into the text elementNames[i] + ": " + the element's getName(). Mode 0
 * reads a SchemaModel owner; any other mode reads a GeneratedSchema. For example, elementNames[1]
 * = "id" with an element named "Int" gives "id: Int".
 */
package schema;

import functions.UnaryFunction;

import schemaimpl.GeneratedSchema;

public final class IndexedLabelMapper implements UnaryFunction {

    public final int mode;

    public final Object owner;

    public IndexedLabelMapper(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                // obj must be a non-null Integer within the bounds of both arrays, or the cast,
                // the unboxing or the indexing throws.
                int index = ((Integer)obj).intValue();
                SchemaModel model = (SchemaModel)owner;
                return (new StringBuilder()).append(model.elementNames[index]).append(": ").append(model.elements[index].getName()).toString();
            default:
                int index2 = ((Integer)obj).intValue();
                GeneratedSchema collection = (GeneratedSchema)owner;
                return (new StringBuilder()).append(collection.elementNames[index2]).append(": ").append(collection.getElement(index2).getName()).toString();
        }
    }
}
