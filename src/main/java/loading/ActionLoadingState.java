/*
 * Immutable loading flag. LOADING and IDLE are shared instances, but any new instance with the
 * same flag is equal to them.
 */
package loading;

import java.io.Serializable;

public final class ActionLoadingState implements Serializable {
	public static final ActionLoadingState LOADING = new ActionLoadingState(true);
	public static final ActionLoadingState IDLE = new ActionLoadingState(false);

	public final boolean isLoading;

	public ActionLoadingState(boolean isLoading) {
		this.isLoading = isLoading;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof ActionLoadingState)) return false;

		ActionLoadingState  that = (ActionLoadingState) other;
		return this.isLoading == that.isLoading;
	}

	@Override
	public int hashCode() {
		// Gives 1 for loading and 0 for idle, matching equals.
		int value = this.isLoading ? 1 : 0;
		return value;
	}

	@Override
	public String toString() {
		// For example, LOADING prints as "ActionLoading(isLoading=true)".
		return new StringBuilder("ActionLoading(isLoading=").append(this.isLoading).append(')').toString();
	}
}
