package cachekey;

import imageload.AppIconModel;

/**
 * An app whose icon the image loader can load, under this package's name.
 */
public interface DigestKey extends AppIconModel {
}
