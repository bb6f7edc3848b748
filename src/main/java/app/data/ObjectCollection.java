package app.data;

import java.util.ArrayList;

/**
 * A list of objects backed by an array; ObjectList takes all its list behaviour from here.
 */
public class ObjectCollection extends ArrayList<Object> {
}
