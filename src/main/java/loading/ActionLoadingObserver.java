/*
 * LiveData observer that shows or hides loading on its view each time the state changes. A null
 * view makes every change a no-op.
 */
package loading;

import androidx.lifecycle.Observer;

public final class ActionLoadingObserver implements Observer<ActionLoadingState> {
	public final ActionLoadingView view;

	@Override
	public final void onChanged(ActionLoadingState state) {
		ActionLoadingView loadingView = this.view;
		// A null state throws NullPointerException here, before the view is checked.
		if (state.isLoading) {
			if(loadingView != null){
				loadingView.showActionLoading();
			}
		} else {
			if(loadingView != null){
				loadingView.hideActionLoading();
			}
		}
	}

	public ActionLoadingObserver(ActionLoadingView view) {
		this.view = view;
	}
}
