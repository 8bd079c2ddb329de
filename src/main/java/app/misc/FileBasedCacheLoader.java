package app.misc;

import java.io.File;

/**
 * Implementation of {@link CacheLoader} that loads cache files from the file system.
 */
public class FileBasedCacheLoader implements CacheLoader {
  public final File cacheDir;

  /**
   * Creates a new instance of the cache loader.
   *
   * @param cacheDir directory to use for loading cache files.
   */
  public FileBasedCacheLoader(File cacheDir) {
    this.cacheDir = cacheDir;
  }

  /**
   * @param request the request to load cache file for.
   * @param existing the cache entry (can be null) from the previous invocation.
   * @return the cache entry for the request.
   */
  @Override
  public CacheEntry load(CacheRequest request, CacheEntry existing) {
    // The first load places a new entry under cacheDir. Later loads derive the file path from the
    // previous entry's file.
    if (existing == null) {
      return new FileCacheEntry(request, cacheDir);
    } else {
      // Caching counts as off when the policy disables it or the request asks for no cache.
      boolean nocache = !request.getCachePolicy().isEnabled() || request.isNoCache();
      // existing must be a FileCacheEntry, or the cast throws ClassCastException.
      String replacementCacheFileName = CachePaths.resolve(((FileCacheEntry) existing).getFile().getAbsolutePath(), nocache);
      return new FileCacheEntry(request, new File(replacementCacheFileName));
    }
  }
}
