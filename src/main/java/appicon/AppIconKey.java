package appicon;

import imageload.AppIconModel;

/**
 * An app whose icon the image loader can load, under this package's name.
 */
public interface AppIconKey extends AppIconModel {
}
