package groupadapter;

/** A group of items that an expandable list shows under one header row. */
public interface ItemGroup<T> {
}
