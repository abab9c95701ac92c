/*
 * Groups a list of WiFiResultChild under a header made of an id, a drawable icon, a title and a
 * functionName int. functionName goes through FunctionName for checking, hashing and printing.
 * Every field is final, and equality covers all five.
 */
package app.wifi2;

import androidx.annotation.DrawableRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WiFiResultParent {
    public final int functionIcon;
    public final int functionName;
    public final long id;

    @NotNull
    public final String parentTitle;

    /**
     * The reference is final, but the list passed in is kept as is, so later changes to it show up
     * here and in hashCode.
     */
    @NotNull
    public final List<WiFiResultChild> wifiChild;

    public WiFiResultParent(long id, @DrawableRes int functionIcon, @NotNull String parentTitle, int functionName, @NotNull List<WiFiResultChild> wifiChild) {
        Intrinsics.checkNotNullParameter(parentTitle, "parentTitle");
        FunctionName.checkNotNull(functionName, "functionName");
        Intrinsics.checkNotNullParameter(wifiChild, "wifiChild");
        this.id = id;
        this.functionIcon = functionIcon;
        this.parentTitle = parentTitle;
        this.functionName = functionName;
        this.wifiChild = wifiChild;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WiFiResultParent)) {
            return false;
        }
        WiFiResultParent wiFiResultParent = (WiFiResultParent) other;
        // wifiChild is compared with List.equals, which uses WiFiResultChild.equals on ids only.
        // Two parents whose children have the same kinds in the same order are therefore equal
        // even when the payloads differ.
        return this.id == wiFiResultParent.id && this.functionIcon == wiFiResultParent.functionIcon && Intrinsics.areEqual(this.parentTitle, wiFiResultParent.parentTitle) && 
        this.functionName == wiFiResultParent.functionName && Intrinsics.areEqual(this.wifiChild, wiFiResultParent.wifiChild);
    }

    public int hashCode() {
        // Folds the long id into an int as Long.hashCode does, then combines the fields with
        // factor 31. functionName adds its ordinal.
        return (((((((((int) (this.id ^ (this.id >>> 32))) * 31) + this.functionIcon) * 31) + this.parentTitle.hashCode()) * 31) + FunctionName.ordinal(this.functionName)) * 31) + this.wifiChild.hashCode();
    }

    @NotNull
    public String toString() {
        // functionName is printed through FunctionName.name instead of as its raw int.
        return "WiFiResultParent(id=" + this.id + ", functionIcon=" + this.functionIcon + ", parentTitle=" + this.parentTitle + ", functionName=" + FunctionName.name(this.functionName) + ", wifiChild=" + this.wifiChild + ')';
    }
}
