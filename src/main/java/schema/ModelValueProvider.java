/*
 * On every invoke, returns SchemaHashing.hashOf(model, model.parameters). This class stores no
 * result, so each call reads the model's current parameters.
 */
package schema;

import functions.NullaryFunction;

import schemaimpl.SchemaHashing;

public final class ModelValueProvider implements NullaryFunction {

    public final SchemaModel model;

    public ModelValueProvider(SchemaModel model) {
        this.model = model;
    }

    @Override
    public final Object invoke() {
        return SchemaHashing.hashOf(model, model.parameters);
    }
}
