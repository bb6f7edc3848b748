/*
 * Value type for a fade whose alpha is fixed at zero, so its identity rests on the animation spec
 * alone. toString prints that constant alpha beside the spec, equals compares specs, and hashCode
 * mixes the spec's hash with the constant alpha's.
 */
package app.animation2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FadeAnimation {
    @NotNull
    public final y.u_2<Float> animationSpec;

    public FadeAnimation(@NotNull y.u_2 animationSpec) {
        this.animationSpec = animationSpec;
    }

    // The alpha of this fade is always 0.
    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Fade(alpha=0.0, animationSpec=");
        sb2.append(this.animationSpec);
        sb2.append(')');
        return sb2.toString();
    }

    @Override
    public final int hashCode() {
        // With alpha fixed at 0, the second term is the same for every instance, so hashes differ
        // only through the spec.
        return this.animationSpec.hashCode() + (Float.hashCode(0.0F) * 31);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FadeAnimation)) {
            return false;
        }
        FadeAnimation fadeAnimation = (FadeAnimation) obj;
        // The alpha comparison is always true, so equality reduces to the specs' equals.
        return Float.valueOf(0.0F).equals(Float.valueOf(0.0F)) && this.animationSpec.equals(fadeAnimation.animationSpec);
    }
}
