// Stand-in for the KtMvp library's (mvp.ljb.kt) base fragment: creates the presenter from getPresenterClass(), attaches
// itself as its view, inflates getLayoutId() and calls initViews() once the view exists.
package mvp.ljb.kt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import mvp.ljb.kt.contract.IPresenterContract;
import mvp.ljb.kt.contract.IViewContract;
import mvp.ljb.kt.presenter.BaseMvpPresenter;

public abstract class BaseMvpFragment<P extends IPresenterContract> extends Fragment implements IViewContract {

    private P mPresenter;

    public abstract Class<P> getPresenterClass();

    public abstract int getLayoutId();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = BaseMvpPresenter.newInstance(getPresenterClass());
        mPresenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public void initViews() {
    }

    /** Called by the presenter once a load has finished. */
    public void onRefreshComplete() {
    }
}
