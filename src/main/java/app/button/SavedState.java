/*
 * Keeps a button's checked flag across view state save and restore, written after the parent state
 * as an int of 1 or 0.
 */
package app.button;

import android.os.Parcel;
import android.os.Parcelable;

import parcelable.SavedStateCreator;

import savedstate.BaseSavedState;

public final class SavedState extends BaseSavedState {
    /**
     * Creates instances from a parcel through the shared creator class; the constructor argument
     * selects its variant.
     */
    public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(7);
    public boolean checked;

    public SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.superState, flags);
        // The write order, parent state first and then the flag, must match the read order in the
        // parcel constructor.
        parcel.writeInt(this.checked ? 1 : 0);
    }

    public SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        loader = loader == null ? SavedState.class.getClassLoader() : loader;
        // Any value other than 1 reads back as unchecked.
        this.checked = source.readInt() == 1;
    }
}
