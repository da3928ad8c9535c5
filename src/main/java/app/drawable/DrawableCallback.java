/*
 * Declares three optional drawable callbacks, for start, end and unavailability; each default does
 * nothing.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableCallback
{
    default void onDrawableStart(Drawable drawable)
    {
    }

    default void onDrawableEnd(Drawable drawable)
    {
    }

    default void onDrawableUnavailable(Drawable drawable)
    {
    }
}
