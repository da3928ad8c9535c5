/*
 * Abstract Parcelable base type that declares no members of its own.
 */
package app.dialog.textfield;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
}
