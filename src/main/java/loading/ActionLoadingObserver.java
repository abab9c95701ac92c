package loading;

import androidx.lifecycle.Observer;

public final class ActionLoadingObserver implements Observer {
	public final ActionLoadingView view;

	@Override
	public final void onChanged(Object t) {
		ActionLoadingView loadingView = this.view;
		if (((ActionLoadingState) t).isLoading) {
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
