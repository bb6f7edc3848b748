package factory;

/** Constructs a new, empty instance of a type. */
public interface InstanceConstructor {

    Object construct();
}
