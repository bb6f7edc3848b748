package inject;

/** Makes the instances a component needs. */
public interface InstanceFactory {
    Object get();
}
