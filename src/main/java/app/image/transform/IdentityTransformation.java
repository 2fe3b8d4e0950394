/*
 * A Glide Transformation that returns the given resource unchanged for any width and height, and
 * writes nothing into the disk cache key.
 */
package app.image.transform;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {

    /**
     * This is a raw-typed shared instance, so one object can serve any T.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public Resource<T> transform(Context context, Resource<T> resource, int width, int height) {
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }
}
