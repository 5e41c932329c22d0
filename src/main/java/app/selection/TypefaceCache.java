package app.selection;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public abstract class TypefaceCache {

    /**
     * Keyed by asset path. HashMap is unsynchronized, so use this from one thread.
     */
    public static final HashMap<String, Typeface> typefaceCache = new HashMap<>();

    /**
     * Loads a typeface from the assets. The typeface is also cached for later use.
     *
     * @param context The context.
     * @param fontPath The path to the font file in the assets directory.
     * @return The typeface, or null if it could not be loaded
     */
    public static Typeface loadTypeface(final Context context, final String fontPath) {

        // Use the cached version if it exists
        Typeface typeface = typefaceCache.get(fontPath);

        // If not in the cache try and load it, and add it to the cache.
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
                typefaceCache.put(fontPath, typeface);
            } catch (Exception e) {
                // A failed load is not cached, so a missing font is retried on every call.
                return null;
            }
        }

        return typeface;
    }

}
