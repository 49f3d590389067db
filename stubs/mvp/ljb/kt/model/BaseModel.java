// Stand-in for the KtMvp library's (mvp.ljb.kt) base model: the open class the project's models and repositories extend.
package mvp.ljb.kt.model;

import mvp.ljb.kt.contract.IModelContract;

public class BaseModel implements IModelContract {
}
