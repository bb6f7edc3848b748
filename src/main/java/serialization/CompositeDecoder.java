/*
 * Declares the reading side of a structured decoder, where each element is addressed by a
 * descriptor plus an int index. decodeElementIndex yields an int for a descriptor, and the typed
 * reads take a descriptor and index and return one primitive, string or inline Decoder.
 * endStructure takes the descriptor when reading finishes. The short, byte, char, inline and
 * double reads require the project's DescriptorImpl, not a plain SerialDescriptor.
 */
package serialization;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import descriptors.DescriptorImpl;
import modules.ModuleRegistry;

public interface CompositeDecoder {

    /**
     * Reads a nested element at index through the given deserializer, receiving any previous
     * value. Only this variant is marked as possibly returning null.
     */
    @Nullable
    <T> T C(@NotNull SerialDescriptor descriptor, int index, @NotNull KSerializer deserializer, @Nullable T previousValue);

    <T> T D(@NotNull SerialDescriptor descriptor, int index, @NotNull KSerializer deserializer, @Nullable T previousValue);

    @NotNull
    ModuleRegistry serializersModule();

    void endStructure(@NotNull SerialDescriptor descriptor);

    long decodeLongElement(@NotNull SerialDescriptor descriptor, int index);

    int decodeIntElement(@NotNull SerialDescriptor descriptor, int index);

    short decodeShortElement(@NotNull DescriptorImpl descriptor, int index);

    @NotNull
    String decodeStringElement(@NotNull SerialDescriptor descriptor, int index);

    byte decodeByteElement(@NotNull DescriptorImpl descriptor, int index);

    char decodeCharElement(@NotNull DescriptorImpl descriptor, int index);

    /**
     * Returns a Decoder for the inline element at index rather than a decoded value.
     */
    @NotNull
    Decoder decodeInlineElement(@NotNull DescriptorImpl descriptor, int index);

    int decodeElementIndex(@NotNull SerialDescriptor descriptor);

    float decodeFloatElement(@NotNull SerialDescriptor descriptor, int index);

    double decodeDoubleElement(@NotNull DescriptorImpl descriptor, int index);

    boolean decodeBooleanElement(@NotNull SerialDescriptor descriptor, int index);
}
