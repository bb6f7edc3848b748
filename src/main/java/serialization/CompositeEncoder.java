/*
 * Declares the writing side of a structured encoder, mirroring the decoder: each write names a
 * descriptor, an element index and a typed value, and endStructure closes the structure.
 * Serializable elements go through a KSerializer, with a separate method that accepts a null
 * value. The byte, short, char, double and inline writes take the project's DescriptorImpl, not a
 * SerialDescriptor. shouldEncodeElementDefault returns a boolean per descriptor and index.
 */
package serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import descriptors.DescriptorImpl;

public interface CompositeEncoder {

    void encodeByteElement(@NotNull DescriptorImpl descriptor, int index, byte value);

    void encodeFloatElement(@NotNull SerialDescriptor descriptor, int index, float value);

    /**
     * Takes two int indices and a descriptor and returns nothing.
     */
    void E(int index, int objectIndex, @NotNull SerialDescriptor descriptor);

    void endStructure(@NotNull SerialDescriptor descriptor);

    <T> void encodeSerializableElement(@NotNull SerialDescriptor descriptor, int index, @NotNull KSerializer serializer, T value);

    void encodeShortElement(@NotNull DescriptorImpl descriptor, int index, short value);

    <T> void encodeNullableSerializableElement(@NotNull SerialDescriptor descriptor, int index, @NotNull KSerializer serializer, @Nullable T value);

    void encodeCharElement(@NotNull DescriptorImpl descriptor, int index, char value);

    void encodeBooleanElement(@NotNull SerialDescriptor descriptor, int index, boolean value);

    void encodeStringElement(@NotNull SerialDescriptor descriptor, int index, @NotNull String value);

    boolean shouldEncodeElementDefault(@NotNull SerialDescriptor descriptor, int index);

    void encodeDoubleElement(@NotNull DescriptorImpl descriptor, int index, double value);

    void encodeLongElement(@NotNull SerialDescriptor descriptor, int index, long value);

    /**
     * Returns an Encoder for writing the inline element at index, instead of writing a value
     * directly.
     */
    @NotNull
    Encoder encodeInlineElement(@NotNull DescriptorImpl descriptor, int index);
}
