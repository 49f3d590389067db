// Stand-in for the KtMvp library's (mvp.ljb.kt) presenter contract: what a view needs to hand itself to its presenter.
package mvp.ljb.kt.contract;

public interface IPresenterContract {

    /** Takes the view; the presenter lets go of it when the view's lifecycle is destroyed. */
    void attachView(IViewContract view);
}
