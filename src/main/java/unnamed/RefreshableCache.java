/*
 * Contract for caches that reload their contents from a backing source.
 */
package unnamed;

interface RefreshableCache
{
    void refresh();
}
