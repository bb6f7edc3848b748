/*
 * Wraps the details of content that an input method commits to an editor: a content URI, its
 * description and an optional link URI. The constructor picks an implementation by SDK level. On
 * API 25 and later it uses one backed by the platform InputContentInfo; on older releases it uses
 * a plain holder. Callers go through impl, so the rest of the code does not branch on the version.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public final InputContentInfoImpl impl;

    /**
     * Common surface of both implementations; getContentInfo exposes the underlying platform
     * object when one exists.
     */
    public interface InputContentInfoImpl {
        Object getContentInfo();

        Uri getContentUri();

        void requestContentPermission();

        Uri getLinkUri();

        ClipDescription getDescription();
    }

    public static final class InputContentInfoApi25 implements InputContentInfoImpl {
        public final InputContentInfo inputContentInfo;

        public InputContentInfoApi25(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.inputContentInfo = new InputContentInfo(uri, clipDescription, uri2);
        }

        @Override
        public final Uri getContentUri() {
            return this.inputContentInfo.getContentUri();
        }

        @Override
        public final ClipDescription getDescription() {
            return this.inputContentInfo.getDescription();
        }

        @Override
        public final Uri getLinkUri() {
            return this.inputContentInfo.getLinkUri();
        }

        @Override
        public final void requestContentPermission() {
            this.inputContentInfo.requestPermission();
        }

        @Override
        public final Object getContentInfo() {
            return this.inputContentInfo;
        }

        /**
         * Wraps a platform InputContentInfo received as an Object; any other type makes the cast
         * throw ClassCastException.
         */
        public InputContentInfoApi25(Object obj) {
            this.inputContentInfo = (InputContentInfo) obj;
        }
    }

    /**
     * Used below API 25; it only stores the three values handed to its constructor.
     */
    public static final class InputContentInfoLegacy implements InputContentInfoImpl {
        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public InputContentInfoLegacy(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.contentUri = uri;
            this.description = clipDescription;
            this.linkUri = uri2;
        }

        @Override
        public final Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public final Uri getLinkUri() {
            return this.linkUri;
        }

        /**
         * There is no platform object to grant permission on, so this does nothing.
         */
        @Override
        public final void requestContentPermission() {
        }

        @Override
        public final Object getContentInfo() {
            // No platform object exists, so callers get null here.
            return null;
        }
    }

    public InputContentInfoCompat(Uri uri, ClipDescription clipDescription, Uri uri2) {
        // The platform InputContentInfo is only available from API 25.
        if (Build.VERSION.SDK_INT >= 25) {
            this.impl = new InputContentInfoApi25(uri, clipDescription, uri2);
            return;
        }
        this.impl = new InputContentInfoLegacy(uri, clipDescription, uri2);
    }

    /**
     * Wraps an already built API 25 implementation instead of creating a new platform object.
     */
    public InputContentInfoCompat(InputContentInfoApi25 inputContentInfoImpl) {
        this.impl = inputContentInfoImpl;
    }
}
