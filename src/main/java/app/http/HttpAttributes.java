/*
 * Holds one shared, typed key for storing a body's TypeDescriptor in an attribute store.
 */
package app.http;

import org.jetbrains.annotations.NotNull;

import typeinfo.TypeDescriptor;

import util.AttributeKey;

public final class HttpAttributes {
    @NotNull
    public static final AttributeKey<TypeDescriptor> BODY_TYPE_KEY = new AttributeKey<>("BodyTypeAttributeKey");
}
