/*
 * Rebuilds app.button.SavedState from a parcel. The form without a loader passes null as the class
 * loader, and newArray returns a SavedState array of the asked size.
 */
package parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.button.SavedState;

/**
 * Parcel creator; kind 7 makes app.button.SavedState.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        return new SavedState(source, loader);
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return new SavedState(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        return new SavedState[size];
    }
}
