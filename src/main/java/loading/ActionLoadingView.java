/*
 * View that can show and hide a loading indicator for an action.
 */
package loading;

public interface ActionLoadingView {
	void showActionLoading();
	void hideActionLoading();
}
