// Stand-in for Glide's DiskLruCacheFactory.CacheDirectoryGetter (gives the cache directory) under the name the merged code uses.
package app.util;

import java.io.File;

public interface CacheDirectoryGetter {
    File getCacheDirectory();
}
