/*
 * Describes an entry with a fixed icon resource id and name, plus a state that setState can
 * change. equals and hashCode cover all three fields, so changing state changes both results.
 */
package app.wifi2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PayItem {
    public final int iconRes;

    @NotNull
    public final String name;

    @NotNull
    public ItemState state;

    public PayItem(int iconRes, @NotNull String name, @NotNull ItemState state) {
        this.iconRes = iconRes;
        this.name = name;
        this.state = state;
    }

    public final void setState(@NotNull ItemState itemState) {
        this.state = itemState;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PayItem)) {
            return false;
        }
        PayItem payItem = (PayItem) o;
        return this.iconRes == payItem.iconRes && Intrinsics.areEqual(this.name, payItem.name) && this.state == payItem.state;
    }

    public int hashCode() {
        // The state adds its enum hashCode, which is identity-based. The hash is stable within one
        // process but can differ between runs.
        return (((this.iconRes * 31) + this.name.hashCode()) * 31) + this.state.hashCode();
    }

    @NotNull
    public String toString() {
        return "PayItem(iconRes=" + this.iconRes + ", name=" + this.name + ", state=" + this.state + ')';
    }
}
