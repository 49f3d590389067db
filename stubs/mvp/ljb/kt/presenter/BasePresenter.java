// Stand-in for the KtMvp library's (mvp.ljb.kt) presenter that names its model through getServiceClass().
package mvp.ljb.kt.presenter;

import mvp.ljb.kt.contract.IModelContract;
import mvp.ljb.kt.contract.IViewContract;

public abstract class BasePresenter<V extends IViewContract, M extends IModelContract> extends BaseMvpPresenter<V, M> {

    public abstract Class<M> getServiceClass();

    @Override
    public Class<M> getModelClass() {
        return getServiceClass();
    }
}
