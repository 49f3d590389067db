// Stand-in for the KtMvp library's (mvp.ljb.kt) base activity: creates the presenter from getPresenterClass(), attaches
// itself as its view, sets getLayoutId() as content and runs the screen's set-up hooks in order.
package mvp.ljb.kt.act;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import mvp.ljb.kt.contract.IPresenterContract;
import mvp.ljb.kt.contract.IViewContract;
import mvp.ljb.kt.presenter.BaseMvpPresenter;

public abstract class BaseMvpAppCompatActivity<P extends IPresenterContract> extends AppCompatActivity
        implements IViewContract {

    private P mPresenter;

    public abstract Class<P> getPresenterClass();

    public abstract int getLayoutId();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = BaseMvpPresenter.newInstance(getPresenterClass());
        mPresenter.attachView(this);
        setContentView(getLayoutId());
        initData(savedInstanceState);
        initView();
        initViews();
        initData();
        bindEvents();
        observeEvents();
        loadData();
    }

    /** Before the views are set up, with the saved state. */
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    public void initView() {
    }

    public void initViews() {
    }

    /** After the views are set up. */
    public void initData() {
    }

    public void bindEvents() {
    }

    public void observeEvents() {
    }

    public void loadData() {
    }
}
