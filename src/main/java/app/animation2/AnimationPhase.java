package app.animation2;

/**
 * The states an enter or exit animation passes through.
 */
public enum AnimationPhase {
    PreEnter,
    Visible,
    PostExit
}
