/*
 * Holds a drawable resource id, a name and an ItemState, all public and writable. equals and
 * hashCode cover all three, so changing any field alters both results.
 */
package app.wifi2;

import androidx.annotation.DrawableRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ScanItem {

    @DrawableRes
    public int scanIconRes;

    @NotNull
    public String scanName;

    @NotNull
    public ItemState scanState;

    public ScanItem(@DrawableRes int scanIconRes, @NotNull String scanName, @NotNull ItemState scanState) {
        this.scanIconRes = scanIconRes;
        this.scanName = scanName;
        this.scanState = scanState;
    }

    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScanItem)) {
            return false;
        }
        ScanItem scanItem = (ScanItem) o;
        // The enum state is compared with ==, which matches enum equality because each constant is
        // a single instance.
        return scanIconRes == scanItem.scanIconRes && Intrinsics.areEqual(scanName, scanItem.scanName) && scanState == scanItem.scanState;
    }

    public int hashCode() {
        return (((scanIconRes * 31) + scanName.hashCode()) * 31) + scanState.hashCode();
    }

    @NotNull
    public String toString() {
        return "ScanItem(scanIconRes=" + scanIconRes + ", scanName=" + scanName + ", scanState=" + scanState + ')';
    }
}
