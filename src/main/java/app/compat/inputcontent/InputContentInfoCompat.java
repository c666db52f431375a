/*
 * Wraps a rich-content item from an input method (a content URI, a clip description and an
 * optional link URI) behind one ContentInfo interface. On API 25 and later each call goes to a
 * platform InputContentInfo. Below that, LegacyInfo just holds the three values, does nothing when
 * asked for permission and unwraps to null.
 */
package app.compat.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

/**
 * Hacky backport of the {@link InputContentInfo} class.
 */
public final class InputContentInfoCompat {

    /**
     * Chosen once by a constructor and never replaced; every getter a caller uses goes through it.
     */
    public final ContentInfo impl;

    public InputContentInfoCompat(Uri contentUri, ClipDescription description,
            Uri linkUri) {
        // InputContentInfo exists only from API 25, so creating it on older releases would fail;
        // those releases fall back to LegacyInfo.
        if (Build.VERSION.SDK_INT >= 25) {
            this.impl = new Api25Info(contentUri, description, linkUri);
        } else {
            this.impl = new LegacyInfo(contentUri, description, linkUri);
        }
    }

    /**
     * Wraps an implementation built elsewhere, such as an Api25Info made from a platform object,
     * without checking the API level.
     */
    public InputContentInfoCompat(ContentInfo impl) {
        this.impl = impl;
    }

    /**
     * unwrap returns the platform object when there is one and null otherwise, so callers must
     * check the result before passing it on.
     */
    public interface ContentInfo {
        Uri getContentUri();
        ClipDescription getDescription();
        Uri getLinkUri();
        void requestPermission();
        Object unwrap();
    }

    public final static class LegacyInfo implements ContentInfo {

        public final Uri contentUri;
        public final ClipDescription description;
        public final Uri linkUri;

        public LegacyInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public Uri getContentUri() {
            return this.contentUri;
        }

        @Override
        public ClipDescription getDescription() {
            return this.description;
        }

        @Override
        public Uri getLinkUri() {
            return this.linkUri;
        }

        /**
         * Older releases have no platform object to ask for access, so this does nothing.
         */
        @Override
        public void requestPermission() {
        }

        @Override
        public Object unwrap() {
            return null;
        }
    }

    public final static class Api25Info implements ContentInfo {

        public final InputContentInfo info;

        /**
         * The argument is cast directly, so anything that is not an InputContentInfo throws
         * ClassCastException here.
         */
        public Api25Info(Object inputContentInfo) {
            this.info = (InputContentInfo) inputContentInfo;
        }

        public Api25Info(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.info = new InputContentInfo(contentUri, description, linkUri);
        }

        @Override
        public Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override
        public Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public void requestPermission() {
            // The platform call asks for temporary read access to the content URI.
            this.info.requestPermission();
        }

        @Override
        public Object unwrap() {
            return this.info;
        }
    }
}
