package mvp;

/**
 * The base MVP type: presenters and the views they drive both stand under it, and screens name
 * their presenter type by it.
 */
public interface PhotoCompressSelectPresenter {
}
